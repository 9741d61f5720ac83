/*
 * Evaluates both strings for each feature and searches for the needle's text in the haystack's
 * text, from the front or from the back as the DrawOrder says.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.sld.expression.DrawOrder;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

/**
 * Evaluates to the 1-based position of one string within another, or 0 when it is not found.
 */
class StringPositionEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator haystack;
  private final ILcdEvaluator needle;
  private final DrawOrder direction;

  public StringPositionEvaluator(ILcdEvaluator haystack, ILcdEvaluator needle, DrawOrder direction) {
    this.haystack = haystack;
    this.needle = needle;
    this.direction = direction;
  }

  @Override
  public Object getValue(Object feature) {
    Object haystack = this.haystack.getValue(feature);
    Object needle = this.needle.getValue(feature);
    if (haystack == null || needle == null) {
      // A null on either side, a miss (indexOf gives -1, plus 1 is 0) or an unknown direction all
      // give 0. For example, needle "b" in "abcb" gives 2 front to back and 4 back to front.
      return 0;
    }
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
