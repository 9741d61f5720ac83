/* Stand-in for the core SDK class ParsingFormatAdapter, written from its callers in this project. */
package com.luciad.internal.samples.common.text;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Wraps a format so that parsing must use the whole text: {@link #parseObject(String, ParsePosition)}
 * fails (returns null) when text remains after the parsed part.
 */
public class ParsingFormatAdapter extends Format {

  private final Format fDelegate;

  public ParsingFormatAdapter(Format aDelegate) {
    fDelegate = aDelegate;
  }

  @Override
  public StringBuffer format(Object aObject, StringBuffer aBuffer, FieldPosition aPosition) {
    return fDelegate.format(aObject, aBuffer, aPosition);
  }

  @Override
  public Object parseObject(String aSource, ParsePosition aPosition) {
    int start = aPosition.getIndex();
    Object result = fDelegate.parseObject(aSource.trim(), aPosition);
    if (result == null || aPosition.getIndex() != aSource.trim().length()) {
      aPosition.setIndex(start);
      if (aPosition.getErrorIndex() < 0) {
        aPosition.setErrorIndex(start);
      }
      return null;
    }
    return result;
  }
}
