package com.luciad.ogc.filter.evaluator;

/**
 * Evaluates a built filter expression for an object.
 */
public interface ILcdEvaluator {

  /**
   * Returns the value of the expression for the given object: a Boolean for a condition, any
   * value for an expression, or null when the value is unknown.
   *
   * @param aObject the object to evaluate the expression for
   * @return the value of the expression
   */
  Object getValue(Object aObject);
}
