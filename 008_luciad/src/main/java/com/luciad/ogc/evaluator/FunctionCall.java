/*
 * Pairs a function provider with its compiled argument evaluators so the pair can travel through
 * the evaluator factory as a Filter.
 */
package com.luciad.ogc.evaluator;

import com.luciad.ogc.filter.Filter;

class FunctionCall implements Filter {
  final BaseEvaluatorProvider function;
  final Evaluator[] arguments;

  FunctionCall(BaseEvaluatorProvider function, Evaluator[] arguments) {
    this.function = function;
    this.arguments = arguments;
  }
}
