/*
 * Tests whether two temporal values are equal. When the left side is a period, the right must be a
 * period with the same bounds, compared as TimeInterval objects. Otherwise both sides are read as
 * dates and compared by millisecond value. A left collection counts only when it holds one
 * distinct date.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.FilterValues;
import com.luciad.shape.TimeBounds;
import com.luciad.shape.TimeInterval;

import java.util.Collection;
import java.util.Date;

class TEqualsEvaluator implements Evaluator {

  final Evaluator left;
  final Evaluator right;

  TEqualsEvaluator(Evaluator left, Evaluator right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public Object evaluate(Object input) {
    TimeBounds left = TemporalOperatorCompiler.asPeriod(this.left.evaluate(input));
    if (left != null) {
      TimeBounds right = TemporalOperatorCompiler.asPeriod(this.right.evaluate(input));
      // Both sides are wrapped in TimeInterval so that equals compares bounds, not whatever
      // TimeBounds implementation each side has.
      return right != null && new TimeInterval(left).equals(new TimeInterval(right));
    } else {
      Object lval = FilterValues.normalizeValue(this.left.evaluate(input));
      Date time = FilterValues.toDate(lval);
      if (time == null && lval instanceof Collection) {
        time = TemporalOperatorCompiler.singleDate((Collection<?>) lval);
      }
      Object rval = FilterValues.normalizeValue(this.right.evaluate(input));
      // The right side is read only as a single date, so a right collection gives false here.
      Date time2 = FilterValues.toDate(rval);
      return time != null && time2 != null &&
             time.getTime() == time2.getTime();
    }
  }
}
