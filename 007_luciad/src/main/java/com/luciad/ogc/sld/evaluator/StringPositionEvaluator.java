package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.sld.style.function.StringPositionSearchDirection;

import com.luciad.ogc.expression.evaluation.Evaluator;

/**
 * Evaluates to the 1-based position of one string within another, or 0 when it is not found.
 */
class StringPositionEvaluator implements Evaluator {

  private final Evaluator haystack;
  private final Evaluator needle;
  private final StringPositionSearchDirection direction;

  public StringPositionEvaluator(Evaluator haystack, Evaluator needle, StringPositionSearchDirection direction) {
    this.haystack = haystack;
    this.needle = needle;
    this.direction = direction;
  }

  @Override
  public Object evaluate(Object feature) {
    Object haystack = this.haystack.evaluate(feature);
    Object needle = this.needle.evaluate(feature);
    // A null haystack or needle is reported as not found (0) rather than failing.
    if (haystack == null || needle == null) {
      return 0;
    }
    // Java index methods return -1 when the needle is absent, so adding 1 maps "not found" to 0.
    // For "abcabc" and "bc", back to front gives 5 and front to back gives 2.
    switch (direction) {
      case BACK_TO_FRONT:
        return haystack.toString().lastIndexOf(needle.toString()) + 1;
      case FRONT_TO_BACK:
        return haystack.toString().indexOf(needle.toString()) + 1;
      default:
        return 0;
    }
  }
}
