/*
 * Tests whether the left operand starts exactly where the right period starts, giving Boolean TRUE
 * or FALSE. The right side must be a period. A left period must also end strictly earlier than the
 * right one. A left instant, or a collection holding one distinct date, only has to match the
 * right begin time.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.FilterValues;
import com.luciad.shape.TimeBounds;

import java.util.Collection;
import java.util.Date;

class BeginsEvaluator implements Evaluator {

  final Evaluator left;
  final Evaluator right;

  BeginsEvaluator(Evaluator left, Evaluator right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public Object evaluate(Object input) {
    TimeBounds left = TemporalOperatorCompiler.asPeriod(this.left.evaluate(input));
    TimeBounds right = TemporalOperatorCompiler.asPeriod(this.right.evaluate(input));

    if (right == null) {
      // Without a right period there is no begin time to compare, so the result is FALSE.
      return Boolean.FALSE;
    } else if (left != null) {
      return left.getBeginTime() == right.getBeginTime() && left.getEndTime() < right.getEndTime();
    } else {
      Object rval = FilterValues.normalizeValue(this.left.evaluate(input));
      Date value = FilterValues.toDate(rval);
      if (value == null && rval instanceof Collection) {
        // singleDate yields null unless all dates in the collection are equal, so [5, 5] matches a
        // begin of 5 but [5, 6] gives false.
        value = TemporalOperatorCompiler.singleDate((Collection<?>) rval);
      }
      return value != null && value.getTime() == right.getBeginTime();
    }
  }
}
