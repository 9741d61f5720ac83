/*
 * Returns the string fixed at construction for every source and ignores the feature; a null string
 * stays null.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

class ConstantEvaluator implements ILcdEvaluator {

  private final String value;

  ConstantEvaluator(String value) {
    this.value = value;
  }

  @Override
  public Object getValue(Object pSource) {
    return value;
  }
}
