package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.evaluation.Evaluator;

/**
 * Evaluates to a substring from a 1-based start with an optional length, e.g. "abcdef" with start
 * 2 and length 3 gives "bcd".
 */
class SubstringEvaluator implements Evaluator {

  private final Evaluator source;
  private final Evaluator start;
  private final Evaluator length;

  public SubstringEvaluator(Evaluator aSource, Evaluator aStart, Evaluator aLength) {
    source = aSource;
    start = aStart;
    length = aLength;
  }

  @Override
  public Object evaluate(Object feature) {
    String src = source.evaluate(feature).toString();
    int startIndex = 1;
    if (start != null) {
      startIndex = toInt(start.evaluate(feature));
      // Start positions below 1 give an empty string.
      if (startIndex <= 0) {
        return "";
      }
    }
    // Without a length, the rest of the string from the start is taken. A given length only ever
    // shortens it.
    int sLength = src.length() - startIndex + 1;
    if (length != null) {
      int fLength = toInt(length.evaluate(feature));
      if (sLength <= 0) {
        return "";
      }
      if (fLength < sLength) {
        sLength = fLength;
      }
    }
    return src.substring(startIndex - 1, startIndex + sLength - 1);
  }

  private int toInt(Object value) {
    // Values that are neither String nor Number count as 1.
    int i = 1;
    if (value instanceof String) {
      i = Integer.parseInt((String) value);
    } else if (value instanceof Number) {
      i = ((Number) value).intValue();
    }
    return i;
  }
}
