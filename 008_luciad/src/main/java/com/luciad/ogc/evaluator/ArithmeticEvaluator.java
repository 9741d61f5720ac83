/*
 * Combines the results of two operand evaluators for one feature using a binary operation, after
 * normalizing each value. A null on either side yields null. In temporal mode, date-like values
 * are turned into epoch milliseconds, the operation is applied to longs, and the result is wrapped
 * as a Date. Otherwise both values must be numeric and are passed to the operation as Numbers; any
 * other pair logs a warning and yields null.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.FilterValues;

import java.util.Date;
import java.util.Objects;
import java.util.function.BiFunction;

/**
 * Evaluates arithmetic expressions
 */
class ArithmeticEvaluator implements Evaluator {

  final Evaluator leftOperand;
  final Evaluator rightOperand;
  final String symbol;
  final boolean temporal;
  /**
   * The operation is untyped: it receives Longs in the temporal branch and Numbers in the numeric
   * branch, so it has to handle both.
   */
  final BiFunction operation;

  ArithmeticEvaluator(Evaluator leftOperand, Evaluator rightOperand, String symbol, boolean temporal, BiFunction operation) {
    this.leftOperand = leftOperand;
    this.rightOperand = rightOperand;
    this.symbol = symbol;
    this.temporal = temporal;
    this.operation = operation;
  }

  @Override
  public Object evaluate(Object feature) {
    final Object left = FilterValues.normalizeValue(leftOperand.evaluate(feature));
    final Object right = FilterValues.normalizeValue(rightOperand.evaluate(feature));
    ValueEvaluatorFactory.LOG.debug(() -> "Evaluating expression: " + Objects.toString(left) + symbol + Objects.toString(right));
    if ((left == null) || (right == null)) {
      return null;
    } else if (temporal && ValueEvaluatorFactory.isNumericPair(left, right)) {
      Number lv = FilterValues.isDateLike(left) ? FilterValues.toDate(left).getTime() : FilterValues.toNumber(left);
      Number rv = FilterValues.isDateLike(right) ? FilterValues.toDate(right).getTime() : FilterValues.toNumber(right);
      // The operation's result is cast to Number before it becomes a Date, so a non-Number result
      // throws ClassCastException here.
      return new Date(((Number) operation.apply(lv.longValue(), rv.longValue())).longValue());
    } else if (FilterValues.isNumeric(left) && FilterValues.isNumeric(right)) {
      Number lv = FilterValues.toNumber(left);
      Number rv = FilterValues.toNumber(right);
      return operation.apply(lv, rv);
    } else {
      // Non-numeric operands are not an error: the expression quietly evaluates to null after this
      // warning.
      ValueEvaluatorFactory.LOG.warn(() -> "Cannot evaluate expression " + Objects.toString(left) + symbol + Objects.toString(right) + " because the values are not numeric. Will evaluate to null.");
      return null;
    }
  }

  @Override
  public String toString() {
    return "Numeric evaluator for [" + symbol + "]";
  }
}
