/* Stand-in for the core SDK class TLcdISO8601DateFormat, written from its callers in this project. */
package com.luciad.text;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats dates as ISO 8601 date-times in UTC ({@code 2020-01-31T12:00:00.000Z}) and parses ISO 8601
 * dates and date-times (partial dates, optional seconds, fraction and zone; no zone means UTC).
 */
public class TLcdISO8601DateFormat extends Format {

  private static final DateTimeFormatter OUTPUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
  private static final Pattern ISO = Pattern.compile(
      "(-?\\d{4})(?:-?(\\d{2})(?:-?(\\d{2})(?:[T ](\\d{2})(?::?(\\d{2})(?::?(\\d{2})(?:[.,](\\d+))?)?)?)?)?)?" +
      "(Z|[+-]\\d{2}(?::?\\d{2})?)?");

  @Override
  public StringBuffer format(Object aObject, StringBuffer aBuffer, FieldPosition aPosition) {
    Instant instant;
    if (aObject instanceof Date) {
      instant = ((Date) aObject).toInstant();
    } else if (aObject instanceof Calendar) {
      instant = ((Calendar) aObject).toInstant();
    } else if (aObject instanceof Number) {
      instant = Instant.ofEpochMilli(((Number) aObject).longValue());
    } else {
      throw new IllegalArgumentException("Cannot format " + aObject + " as a date");
    }
    return aBuffer.append(OUTPUT.format(instant));
  }

  public String format(Date aDate) {
    return format((Object) aDate);
  }

  @Override
  public Object parseObject(String aSource, ParsePosition aPosition) {
    Matcher matcher = ISO.matcher(aSource);
    matcher.region(aPosition.getIndex(), aSource.length());
    if (!matcher.lookingAt()) {
      aPosition.setErrorIndex(aPosition.getIndex());
      return null;
    }
    try {
      int year = Integer.parseInt(matcher.group(1));
      int month = matcher.group(2) == null ? 1 : Integer.parseInt(matcher.group(2));
      int day = matcher.group(3) == null ? 1 : Integer.parseInt(matcher.group(3));
      int hour = matcher.group(4) == null ? 0 : Integer.parseInt(matcher.group(4));
      int minute = matcher.group(5) == null ? 0 : Integer.parseInt(matcher.group(5));
      int second = matcher.group(6) == null ? 0 : Integer.parseInt(matcher.group(6));
      int nanos = 0;
      if (matcher.group(7) != null) {
        String fraction = (matcher.group(7) + "000000000").substring(0, 9);
        nanos = Integer.parseInt(fraction);
      }
      ZoneOffset offset = ZoneOffset.UTC;
      String zone = matcher.group(8);
      if (zone != null && !zone.equals("Z")) {
        String z = zone.replace(":", "");
        int hours = Integer.parseInt(z.substring(1, 3));
        int minutes = z.length() > 3 ? Integer.parseInt(z.substring(3, 5)) : 0;
        int sign = z.charAt(0) == '-' ? -1 : 1;
        offset = ZoneOffset.ofHoursMinutes(sign * hours, sign * minutes);
      }
      LocalDateTime local = LocalDateTime.of(LocalDate.of(year, month, day), java.time.LocalTime.of(hour, minute, second, nanos));
      aPosition.setIndex(matcher.end());
      return Date.from(OffsetDateTime.of(local, offset).toInstant());
    } catch (RuntimeException e) {
      aPosition.setErrorIndex(aPosition.getIndex());
      return null;
    }
  }
}
