/*
 * Tests whether the period held in the left field ends where the other operand ends, giving
 * Boolean TRUE or FALSE. That period is required, otherwise the result is FALSE. A second period
 * must also start strictly later. An instant, or a collection holding one distinct date, only has
 * to equal the end time.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.FilterValues;
import com.luciad.shape.TimeBounds;

import java.util.Collection;
import java.util.Date;

class EndsEvaluator implements Evaluator {

  final Evaluator left;
  final Evaluator right;

  EndsEvaluator(Evaluator left, Evaluator right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public Object evaluate(Object input) {
    TimeBounds left = TemporalOperatorCompiler.asPeriod(this.left.evaluate(input));
    if (left == null) {
      return Boolean.FALSE;
    }
    TimeBounds right = TemporalOperatorCompiler.asPeriod(this.right.evaluate(input));
    if (right != null) {
      // With the left field at 0..20, a right period of 5..20 gives true and one of 0..20 gives
      // false.
      return right.getBeginTime() > left.getBeginTime() && right.getEndTime() == left.getEndTime();
    } else {
      Object rval = FilterValues.normalizeValue(this.right.evaluate(input));
      Date time = FilterValues.toDate(rval);
      if (time == null && rval instanceof Collection) {
        time = TemporalOperatorCompiler.singleDate((Collection<?>) rval);
      }
      // A collection of several distinct dates makes time null here, so the result is false.
      return (time != null) && (time.getTime() == left.getEndTime());
    }
  }
}
