package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluation.Evaluator;

/**
 * Gives the character count of the operand's string form.
 */
class LengthEvaluator implements Evaluator {

  private final Evaluator operand;

  public LengthEvaluator(Evaluator operand) {
    this.operand = operand;
  }

  @Override
  public Object evaluate(Object context) {
    Object opValue = operand.evaluate(context);
    if (opValue != null) {
      // Counts UTF-16 chars of toString, so a number 12.5 gives 4.
      int result = opValue.toString().length();
      return result;
    }
    // A null operand counts as length 0.
    return 0;
  }
}
