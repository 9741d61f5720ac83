/*
 * Tests whether the left period overlaps the start of the right one. The left period must begin
 * before the right one, end after the right begin, and end before the right end. Both sides must
 * be periods, otherwise FALSE. For example, 0..10 against 5..15 gives true.
 */
package com.luciad.ogc.evaluator;

import com.luciad.shape.TimeBounds;

class TOverlapsEvaluator implements Evaluator {

  final Evaluator left;
  final Evaluator right;

  TOverlapsEvaluator(Evaluator left, Evaluator right) {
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
      return (left.getBeginTime() < right.getBeginTime() &&
              left.getEndTime() > right.getBeginTime() &&
              left.getEndTime() < right.getEndTime());
    }
  }
}
