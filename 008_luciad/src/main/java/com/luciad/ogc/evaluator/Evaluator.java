package com.luciad.ogc.evaluator;

/**
 * Evaluates expression based on the input object
 */
@Deprecated
public interface Evaluator {

  /**
   * Evaluates the expression for the given input object.
   *
   * @param object The object used to evaluate this expression
   *
   * @return      The result of the evaluation which type depends of the filter
   */
  Object evaluate(Object object);

}
