/*
 * Strips a pad character from the start, the end or both ends of the source's string value, like
 * String.trim but with a chosen character; a null source value gives null.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.sld.expression.Alignment;

import java.util.Objects;

class TrimEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator source;
  private final char padChar;
  private final Alignment trimType;

  public TrimEvaluator(ILcdEvaluator aSource, String aPad, Alignment aPosition) {
    source = aSource;
    // Only the first character of the pad string counts; a null or empty pad means a space, and a
    // null alignment means leading.
    padChar = (aPad == null || aPad.isEmpty()) ? ' ' : aPad.charAt(0);
    trimType = (aPosition == null) ? Alignment.LEADING : aPosition;
  }

  @Override
  public Object getValue(Object feature) {
    String src = Objects.toString(source.getValue(feature), null);
    if (src != null) {
      int len = src.length();
      int st = 0;
      if ((Alignment.LEADING == trimType) ||
          (Alignment.BOTH == trimType)) {
        while (st < len && src.charAt(st) == padChar) {
          st++;
        }
      }
      if ((Alignment.TRAILING == trimType) ||
          (Alignment.BOTH == trimType)) {
        // The st < len guard keeps the two scans from crossing, so an all-pad string becomes
        // empty; for example, "xxaxx" trimmed of x on BOTH sides gives "a".
        while (st < len && src.charAt(len - 1) == padChar) {
          len--;
        }
      }
      return ((st > 0) || (len < src.length())) ? src.substring(st, len) : src;
    }
    return null;
  }
}
