/*
 * Tests whether the left period strictly contains the right operand, giving Boolean TRUE or FALSE.
 * The left side must be a period. A right period must begin after the left begin and end before
 * the left end. A right instant must lie strictly between the left bounds.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.FilterValues;
import com.luciad.shape.TimeBounds;

import java.util.Date;

class TContainsEvaluator implements Evaluator {

  final Evaluator left;
  final Evaluator right;

  TContainsEvaluator(Evaluator left, Evaluator right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public Object evaluate(Object input) {
    TimeBounds left = TemporalOperatorCompiler.asPeriod(this.left.evaluate(input));
    TimeBounds right = TemporalOperatorCompiler.asPeriod(this.right.evaluate(input));

    if (left == null) {
      return Boolean.FALSE;
    } else {
      if (right != null) {
        // Shared bounds fail: left 0..20 contains right 5..10, but not 0..10.
        return left.getBeginTime() < right.getBeginTime() && left.getEndTime() > right.getEndTime();
      } else {
        Date time = FilterValues.toDate(FilterValues.normalizeValue(this.right.evaluate(input)));
        if (time == null) {
          return Boolean.FALSE;
        }
        // With left 0..20, an instant at 0 or 20 gives false, and one at 10 gives true.
        return left.getBeginTime() < time.getTime() && left.getEndTime() > time.getTime();
      }
    }
  }
}
