/*
 * Tests whether the right period overlaps the start of the left one. The left period must begin
 * strictly inside the right period and end strictly after it. Both sides must be periods,
 * otherwise the result is FALSE. For example, left 5..15 against right 0..10 gives true.
 */
package com.luciad.ogc.evaluator;

import com.luciad.shape.TimeBounds;

class OverlappedByEvaluator implements Evaluator {

  final Evaluator left;
  final Evaluator right;

  OverlappedByEvaluator(Evaluator left, Evaluator right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public Object evaluate(Object input) {
    TimeBounds left = TemporalOperatorCompiler.asPeriod(this.left.evaluate(input));
    TimeBounds right = TemporalOperatorCompiler.asPeriod(this.right.evaluate(input));
    if (right == null || left == null) {
      return Boolean.FALSE;
    } else {
      return left.getBeginTime() > right.getBeginTime() && left.getBeginTime() < right.getEndTime() && left.getEndTime() > right.getEndTime();
    }
  }
}
