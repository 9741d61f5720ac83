package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.evaluation.Evaluator;
import com.luciad.ogc.sld.style.function.TrimStripOffPosition;

class TrimEvaluator implements Evaluator {

  private final Evaluator source;
  private final char padChar;
  private final TrimStripOffPosition trimType;

  public TrimEvaluator(Evaluator aSource, String aPad, TrimStripOffPosition aPosition) {
    source = aSource;
    // Only the first character of the pad string is stripped. A null or empty pad means a space.
    padChar = (aPad == null || aPad.isEmpty()) ? ' ' : aPad.charAt(0);
    // Without a position, only leading characters are stripped.
    trimType = (aPosition == null) ? TrimStripOffPosition.LEADING : aPosition;
  }

  @Override
  public Object evaluate(Object feature) {
    String src = source.evaluate(feature).toString();
    if (src != null) {
      int len = src.length();
      int st = 0;
      if ((TrimStripOffPosition.LEADING == trimType) ||
          (TrimStripOffPosition.BOTH == trimType)) {
        while (st < len && src.charAt(st) == padChar) {
          st++;
        }
      }
      if ((TrimStripOffPosition.TRAILING == trimType) ||
          (TrimStripOffPosition.BOTH == trimType)) {
        // The st < len guard stops the trailing scan at the leading cut, so a string made only of
        // pad characters becomes "".
        while (st < len && src.charAt(len - 1) == padChar) {
          len--;
        }
      }
      // The source string is returned unchanged when nothing was stripped.
      return ((st > 0) || (len < src.length())) ? src.substring(st, len) : src;
    }
    return null;
  }
}
