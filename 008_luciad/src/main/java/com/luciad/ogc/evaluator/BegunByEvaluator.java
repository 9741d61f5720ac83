/*
 * Tests whether the left period starts where the right operand starts while ending later, giving
 * Boolean TRUE or FALSE. The left side must be a period. A right instant only has to equal the
 * left begin time. A right side that is neither a period nor a date gives FALSE.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.FilterValues;
import com.luciad.shape.TimeBounds;

import java.util.Date;

class BegunByEvaluator implements Evaluator {

  final Evaluator left;
  final Evaluator right;

  BegunByEvaluator(Evaluator left, Evaluator right) {
    this.left = left;
    this.right = right;
  }

  @Override
  public Object evaluate(Object input) {
    TimeBounds left = TemporalOperatorCompiler.asPeriod(this.left.evaluate(input));
    TimeBounds right = TemporalOperatorCompiler.asPeriod(this.right.evaluate(input));

    if (left == null) {
      return Boolean.FALSE;
    } else if (left != null && right != null) {
      // Left 0..20 against right 0..10 gives true. Left 0..10 against right 0..10 gives false,
      // because the end test is strict.
      return left.getBeginTime() == right.getBeginTime() && left.getEndTime() > right.getEndTime();
    } else {
      Date time = FilterValues.toDate(FilterValues.normalizeValue(this.right.evaluate(input)));
      if (time == null) {
        return Boolean.FALSE;
      }
      return time.getTime() == left.getBeginTime();
    }
  }
}
