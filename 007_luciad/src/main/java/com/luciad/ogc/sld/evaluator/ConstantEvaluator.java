package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.evaluation.Evaluator;

/**
 * Ignores the feature and always returns the same value, which may be null.
 */
class ConstantEvaluator implements Evaluator {

  private final String value;

  ConstantEvaluator(String value) {
    this.value = value;
  }

  @Override
  public Object evaluate(Object pSource) {
    return value;
  }
}
