package com.luciad.ogc.filter.evaluator;

/**
 * Retrieves a property value from an object.
 */
public interface ILcdPropertyRetriever {

  /**
   * Returns the property value of the given object.
   */
  Object retrieveProperty(Object aObject);

  /**
   * Returns the class of the values this retriever returns.
   */
  Class getPropertyClass();
}
