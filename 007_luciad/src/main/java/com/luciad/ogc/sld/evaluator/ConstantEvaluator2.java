/*
 * Returns a fixed string, whatever context it is given.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

class ConstantEvaluator2 implements ILcdEvaluator {

  private final String value;

  ConstantEvaluator2(String value) {
    this.value = value;
  }

  @Override
  public Object getValue(Object context) {
    return value;
  }
}
