/*
 * Returns the length of the text form of an operand's value.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

class LengthEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator operand;

  public LengthEvaluator(ILcdEvaluator operand) {
    this.operand = operand;
  }

  @Override
  public Object getValue(Object context) {
    // Example: 12.5 becomes "12.5", giving 4. A null value gives 0.
    Object opValue = operand.getValue(context);
    if (opValue != null) {
      return opValue.toString().length();
    }
    return 0;
  }
}
