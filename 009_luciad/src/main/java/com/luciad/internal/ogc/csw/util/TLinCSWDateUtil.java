package com.luciad.internal.ogc.csw.util;

import com.luciad.text.TLcdISO8601DateFormat;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

public class TLinCSWDateUtil {

  /**
   * Stays null if creating the factory failed. duration and
   * createGregorianCalendarForISO8601String then throw NullPointerException, while now() builds
   * its own factory and throws RuntimeException instead.
   */
  private static DatatypeFactory datatypeFactory;

  static {
    try {
      datatypeFactory = DatatypeFactory.newInstance();
    } catch (DatatypeConfigurationException e) {
      datatypeFactory = null;
      TLcdLoggerFactory.getLogger(TLinCSWDateUtil.class).warn("Could not create DatatypeFactory", e);
    }
  }

  /**
   * ms is a length of time in milliseconds. For example, 90000 gives a duration of 1 minute 30
   * seconds.
   */
  public static Duration duration(final long ms) {
    return datatypeFactory.newDuration(ms);
  }

  /**
   * Returns a GregorianCalendar XML date of the current time.
   * @return the current date at the current time.
   */
  public static XMLGregorianCalendar now() {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(new Date());

    try {
      return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
    } catch (DatatypeConfigurationException aE) {
      throw new RuntimeException(aE);
    }
  }

  /**
   * Reformats a ISO8601 date to its full ISO8601 form.
   * @param aISO8601Date ISO8601 date
   * @return full ISO8601 date string
   */
  public static String formatToFullISO8601(String aISO8601Date) {
    // Makes a round trip through Date, so a string that cannot be parsed throws RuntimeException
    // rather than coming back unchanged.
    return createISO8601StringForGregorianCalendar(createGregorianCalendarForISO8601String(aISO8601Date));
  }

  /**
   * Converts a ISO8601 date to GregorianCalendar.
   * @param aISO8601Date ISO8601 date
   * @return GregorianCalendar date
   */
  public static XMLGregorianCalendar createGregorianCalendarForISO8601String(String aISO8601Date) {
    TLcdISO8601DateFormat dateFormat = new TLcdISO8601DateFormat();
    try {
      Date date = (Date) dateFormat.parseObject(aISO8601Date);
      GregorianCalendar gregorianCalendar = new GregorianCalendar();
      gregorianCalendar.setTime(date);

      return datatypeFactory.newXMLGregorianCalendar(gregorianCalendar);
    } catch (ParseException aE) {
      // Wrapped so that callers do not have to handle the checked ParseException.
      throw new RuntimeException(aE);
    }
  }

  /**
   * Converts a GregorianCalendar date to an ISO8601 date string.
   * @param aGregorianCalendar GregorianCalendar date
   * @return ISO8601 date string, or {@code null} if no date is given
   */
  public static String createISO8601StringForGregorianCalendar(XMLGregorianCalendar aGregorianCalendar) {
    // A null calendar gives null instead of throwing.
    if (aGregorianCalendar != null && aGregorianCalendar.toGregorianCalendar() != null) {
      Date date = aGregorianCalendar.toGregorianCalendar().getTime();
      return new TLcdISO8601DateFormat().format(date);
    } else {
      return null;
    }
  }
}
