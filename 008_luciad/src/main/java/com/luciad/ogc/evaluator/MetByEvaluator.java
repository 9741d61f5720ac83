/*
 * Tests whether the left period begins exactly where the right period ends. Both sides must be
 * periods, otherwise the result is FALSE. For example, 10..20 against 0..10 gives true.
 */
package com.luciad.ogc.evaluator;

import com.luciad.shape.TimeBounds;

class MetByEvaluator implements Evaluator {

  final Evaluator left;
  final Evaluator right;

  MetByEvaluator(Evaluator left, Evaluator right) {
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
      return left.getBeginTime() == right.getEndTime();
    }
  }
}
