package com.luciad.ogc.evaluator;

import java.util.List;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * Evaluates the logical OR of its operands; the result is null when an operand is unknown and none is true.
 *
 */
class OrEvaluator implements Evaluator {

  final List operands;

  OrEvaluator(List operands) {
    this.operands = operands;
  }

  @Override
  public Object evaluate(Object object) {
    boolean unknown = false;
    // TRUE returns at once even after a null, so TRUE outranks unknown. An empty operand list
    // yields FALSE.
    for (Object c : operands) {
      Object b = ((Evaluator) c).evaluate(object);
      if (b == null) {
        unknown = true;
      } else if (TRUE.equals(b)) {
        return TRUE;
      }
    }
    return unknown ? null : FALSE;
  }

  @Override
  public String toString() {
    return "Binary logic (OR) evaluator";
  }
}
