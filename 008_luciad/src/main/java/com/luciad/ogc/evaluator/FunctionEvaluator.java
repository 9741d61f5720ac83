/*
 * Runs a compiled function call. Each argument evaluator is evaluated against the same input, and
 * the resulting values, the input and the context are handed to the function provider.
 */
package com.luciad.ogc.evaluator;

class FunctionEvaluator implements Evaluator {

  final FunctionCallCompiler factory;
  final FunctionCall call;
  final EvaluatorContext context;
  final Object[] argumentValues;

  FunctionEvaluator(FunctionCallCompiler factory, FunctionCall filter, EvaluatorContext context) {
    this.factory = factory;
    this.call = filter;
    this.context = context;
    argumentValues = new Object[filter.arguments.length];
  }

  @Override
  public Object evaluate(Object input) {
    // The same argumentValues array is refilled on every call and passed to apply, so one instance
    // shares it across evaluations.
    for (int i = 0; i < argumentValues.length; i++) {
      argumentValues[i] = call.arguments[i].evaluate(input);
    }
    return call.function.apply(argumentValues, input, context);
  }
}
