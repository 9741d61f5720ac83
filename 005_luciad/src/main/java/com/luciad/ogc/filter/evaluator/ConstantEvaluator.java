/*
 * Evaluator that returns one stored value for every object, namely the constructor argument after
 * OperandUtil.unwrapOperand.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.internal.ogc.filter.evaluator.LazyLiteralValue;
import com.luciad.internal.ogc.filter.evaluator.OperandUtil;
import com.luciad.internal.ogc.filter.evaluator.ResolvableEvaluator;

final class ConstantEvaluator implements ResolvableEvaluator,
                                         ILcdEvaluator {

  private final Object value;

  ConstantEvaluator(Object aValue) {
    value = OperandUtil.unwrapOperand(aValue);
  }

  @Override
  public Object getValue(Object aObject) {
    return value;
  }

  @Override
  public boolean isResolved() {
    return false;
  }

  @Override
  public ILcdEvaluator resolve() {
    // Only String values are rewrapped, in a new evaluator holding a LazyLiteralValue; any other
    // value makes resolve return this same instance.
    if (value instanceof String) {
      return new ConstantEvaluator(new LazyLiteralValue(value));
    }
    return this;
  }
}
