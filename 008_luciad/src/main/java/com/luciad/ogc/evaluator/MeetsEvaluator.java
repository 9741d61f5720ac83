/*
 * Tests whether the left period ends exactly where the right period begins. Both sides must be
 * periods, otherwise the result is FALSE. For example, 0..10 against 10..20 gives true, and 0..10
 * against 11..20 gives false.
 */
package com.luciad.ogc.evaluator;

import com.luciad.shape.TimeBounds;

class MeetsEvaluator implements Evaluator {

  final Evaluator left;
  final Evaluator right;

  MeetsEvaluator(Evaluator left, Evaluator right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public Object evaluate(Object input) {
    TimeBounds left = TemporalOperatorCompiler.asPeriod(this.left.evaluate(input));
    TimeBounds right = TemporalOperatorCompiler.asPeriod(this.right.evaluate(input));
    if (left == null || right == null) {
      return Boolean.FALSE;
    } else {
      return left.getEndTime() == right.getBeginTime();
    }
  }
}
