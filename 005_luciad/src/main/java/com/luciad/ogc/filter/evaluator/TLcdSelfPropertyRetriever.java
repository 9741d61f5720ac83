package com.luciad.ogc.filter.evaluator;

import com.luciad.internal.ogc.filter.evaluator.TLinDataPropertyBasedRetrieverProvider;

/**
 * Retrieves the object, possibly wrapped in another object.
 */
public class TLcdSelfPropertyRetriever implements ILcdPropertyRetriever {

  private final Class propertyClass;

  /**
   * Constructor taking the property class to report
   *
   * @param aClass The class to report
   */
  public TLcdSelfPropertyRetriever(Class aClass) {
    // Only reported by getPropertyClass; it does not affect what retrieveProperty returns.
    propertyClass = aClass;
  }

  /**
   * Default constructor
   */
  public TLcdSelfPropertyRetriever() {
    this(Object.class);
  }

  @Override
  public Object retrieveProperty(Object aObject) {
    // Only one level of ParentWrapper is removed; any other object is returned as is.
    if (aObject instanceof TLinDataPropertyBasedRetrieverProvider.ParentWrapper) {
      return ((TLinDataPropertyBasedRetrieverProvider.ParentWrapper) aObject).getValue();
    } else {
      return aObject;
    }
  }

  @Override
  public Class getPropertyClass() {
    return propertyClass;
  }
}
