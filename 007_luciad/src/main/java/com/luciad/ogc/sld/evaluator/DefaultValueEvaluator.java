package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.evaluation.Evaluator;

class DefaultValueEvaluator implements Evaluator {

  private final Evaluator delegate;
  private final String defaultValue;

  DefaultValueEvaluator(Evaluator delegate, String defaultValue) {
    this.delegate = delegate;
    this.defaultValue = defaultValue;
  }

  @Override
  public Object evaluate(Object pSource) {
    // Catches Throwable, errors included, and logs only at trace level. A null result from the
    // delegate is returned as is.
    try {
      return delegate.evaluate(pSource);
    } catch (Throwable t) {
      SldFunctionFactory.logger.trace("Function could not be evaluated, returning default value", t);
      return defaultValue;
    }
  }
}
