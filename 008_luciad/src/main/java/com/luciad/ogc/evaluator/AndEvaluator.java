package com.luciad.ogc.evaluator;

import java.util.List;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * Evaluates the logical AND of its operands; the result is null when an operand is unknown and none is false.
 *
 */
class AndEvaluator implements Evaluator {

  final List operands;

  AndEvaluator(List operands) {
    this.operands = operands;
  }

  @Override
  public Object evaluate(Object object) {
    boolean unknown = false;
    // FALSE returns at once even after a null, so FALSE outranks unknown. An empty operand list
    // yields TRUE.
    for (Object c : operands) {
      Object b = ((Evaluator) c).evaluate(object);
      if (b == null) {
        unknown = true;
      } else if (FALSE.equals(b)) {
        return FALSE;
      }
    }
    return unknown ? null : TRUE;
  }

  @Override
  public String toString() {
    return "Binary logic (AND) evaluator";
  }
}
