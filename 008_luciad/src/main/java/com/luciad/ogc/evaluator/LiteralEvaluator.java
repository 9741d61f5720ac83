package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.ParentWrapper;

/**
 * This class is simple implementation of an evaluator that simply
 * returns the object it is given, with the exception of
 * a wrapped {@link ParentWrapper}, in which case the underlying
 * object is resolved and returned.
 * </p>
 * It lends itself well when dealing with literals.
 */
public class LiteralEvaluator implements PropertyRetriever {

  private final Class valueType;

  public LiteralEvaluator(Class aValueType) {
    valueType = aValueType;
  }

  public LiteralEvaluator() {
    this(Object.class);
  }

  @Override
  public Object retrieve(Object aFeature) {
    // A ParentWrapper is unwrapped one level only. Any other value, including null, is returned
    // unchanged.
    if (aFeature instanceof ParentWrapper) {
      return ((ParentWrapper)aFeature).getValue();
    }
    return aFeature;
  }

  @Override
  public Class getResultType() {
    // The declared type is reported as given and is never checked against the values returned.
    return valueType;
  }

}
