/*
 * Plain holder pairing an evaluator function with its argument evaluators, whose fields
 * FunctionCallEvaluatorFactory reads directly.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;

class FunctionCallExpression
    implements ILcdGenericExpression {
  final ILcdEvaluatorFunction function;
  final ILcdEvaluator[] arguments;

  FunctionCallExpression(ILcdEvaluatorFunction aEvaluatorFunction, ILcdEvaluator[] aEvaluators) {
    function = aEvaluatorFunction;
    arguments = aEvaluators;
  }

}
