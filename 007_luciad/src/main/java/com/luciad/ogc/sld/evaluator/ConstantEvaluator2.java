package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluation.Evaluator;

/**
 * Returns the same string for every context.
 */
class ConstantEvaluator2 implements Evaluator {

  private final String value;

  ConstantEvaluator2(String value) {
    this.value = value;
  }

  @Override
  public Object evaluate(Object context) {
    return value;
  }
}
