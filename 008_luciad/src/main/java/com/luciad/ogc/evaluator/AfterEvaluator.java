/*
 * Decides whether the left operand lies strictly after the right one in time, giving Boolean TRUE
 * or FALSE, or null when the left side is neither a period nor a date. Each side is first read as
 * a period through asPeriod and otherwise as a single normalized date. A left collection is
 * reduced to its earliest date.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.FilterValues;
import com.luciad.shape.TimeBounds;

import java.util.Collection;
import java.util.Date;

class AfterEvaluator implements Evaluator {
  final Evaluator left;
  final Evaluator right;

  AfterEvaluator(Evaluator left, Evaluator right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public Object evaluate(Object input) {
    TimeBounds left = TemporalOperatorCompiler.asPeriod(this.left.evaluate(input));
    if (left != null) {
      TimeBounds right = TemporalOperatorCompiler.asPeriod(this.right.evaluate(input));
      if (right != null) {
        // Begin is compared with end using a strict test, so periods that touch do not count: a
        // left begin of 10 against a right end of 10 gives false.
        return left.getBeginTime() > right.getEndTime();
      } else {
        Date time = FilterValues.toDate(FilterValues.normalizeValue(this.right.evaluate(input)));
        if (time != null) {
          return left.getBeginTime() > time.getTime();
        }
        return false;
      }
    } else {
      Object lval = FilterValues.normalizeValue(this.left.evaluate(input));
      Date time = FilterValues.toDate(lval);
      // A collection is only scanned when it cannot be read as one date. minDate returns null for
      // an empty collection, which leads to the null result below.
      if (time == null && lval instanceof Collection) {
        time = TemporalOperatorCompiler.minDate((Collection<?>) lval);
      }

      if (time != null) {
        TimeBounds right = TemporalOperatorCompiler.asPeriod(this.right.evaluate(input));
        if (right != null) {
          return time.getTime() > right.getEndTime();
        } else {
          Date dur = FilterValues.toDate(FilterValues.normalizeValue(this.right.evaluate(input)));
          return dur != null && time.getTime() > dur.getTime();
        }
      } else {
        return null;
      }
    }
  }
}
