/*
 * Extracts a substring using a 1-based start and an optional length, both evaluated for each
 * feature; a missing start means 1 and a missing length means the rest of the string.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

class SubstringEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator source;
  private final ILcdEvaluator start;
  private final ILcdEvaluator length;

  public SubstringEvaluator(ILcdEvaluator aSource, ILcdEvaluator aStart, ILcdEvaluator aLength) {
    source = aSource;
    start = aStart;
    length = aLength;
  }

  @Override
  public Object getValue(Object feature) {
    // A null source value throws NullPointerException here.
    String src = source.getValue(feature).toString();
    int startIndex = 1;
    if (start != null) {
      startIndex = toInt(start.getValue(feature));
      if (startIndex <= 0) {
        return "";
      }
    }
    // Counts the characters from startIndex to the end. For "hello" with start 2 this gives 4, and
    // a length of 3 narrows the result to "ell"; a start past the end gives "".
    int sLength = src.length() - startIndex + 1;
    if (length != null) {
      int fLength = toInt(length.getValue(feature));
      if (fLength < sLength) {
        sLength = fLength;
      }
    }
    if (sLength <= 0) {
      return "";
    }
    return src.substring(startIndex - 1, startIndex + sLength - 1);
  }

  private int toInt(Object value) {
    // A value that is neither String nor Number counts as 1; a non-numeric string throws
    // NumberFormatException.
    int i = 1;
    if (value instanceof String) {
      i = Integer.parseInt((String) value);
    } else if (value instanceof Number) {
      i = ((Number) value).intValue();
    }
    return i;
  }
}
