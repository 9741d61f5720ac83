/*
 * Tests whether the left operand falls strictly inside the right period. The right side must be a
 * period, otherwise the result is FALSE. A left period, a left instant, or every date of a left
 * collection must lie strictly between the right begin and end. A left value that fits none of
 * these yields null.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.FilterValues;
import com.luciad.shape.TimeBounds;

import java.util.Collection;
import java.util.Date;
import java.util.stream.Collectors;

class DuringEvaluator implements Evaluator {

  final Evaluator left;
  final Evaluator right;

  DuringEvaluator(Evaluator left, Evaluator right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public Object evaluate(Object input) {
    TimeBounds left = TemporalOperatorCompiler.asPeriod(this.left.evaluate(input));
    TimeBounds right = TemporalOperatorCompiler.asPeriod(this.right.evaluate(input));

    if (right == null) {
      return Boolean.FALSE;
    } else if (left != null) {
      // Shared bounds do not count: left 10..15 inside right 10..20 gives false, because the begin
      // times are equal.
      return left.getBeginTime() > right.getBeginTime() && left.getEndTime() < right.getEndTime();
    } else {
      Object lval = FilterValues.normalizeValue(this.left.evaluate(input));
      Date time = FilterValues.toDate(lval);
      if (time != null) {
        // Right 10..20 with a left date of 10 gives false, and with 15 gives true.
        return (time.getTime() > right.getBeginTime() &&
                time.getTime() < right.getEndTime());
      } else if (lval instanceof Collection) {
        // Every element is converted first, then the loop stops at the first date outside the
        // period. An empty collection never enters the loop and yields TRUE.
        Collection<Date> dates = (Collection<Date>) TemporalOperatorCompiler.dateStream((Collection<?>) lval).collect(Collectors.toList());
        for (Date date : dates) {
          if ((date.getTime() > right.getBeginTime() &&
               date.getTime() < right.getEndTime())) {
            continue;
          } else {
            return Boolean.FALSE;
          }
        }
        return Boolean.TRUE;
      }
      return null;
    }
  }
}
