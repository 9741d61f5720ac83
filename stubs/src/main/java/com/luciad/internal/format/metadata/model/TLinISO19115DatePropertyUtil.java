/* Stand-in for the core SDK class TLinISO19115DatePropertyUtil, written from its callers in this project. */
package com.luciad.internal.format.metadata.model;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Converts the value objects that ISO 19115 date properties hold into calendars.
 */
public final class TLinISO19115DatePropertyUtil {

  private TLinISO19115DatePropertyUtil() {
  }

  /**
   * Returns the value as a calendar: a calendar as is, a java.util date or calendar converted, a
   * string parsed as an ISO 8601 date or date-time; null for null.
   */
  public static XMLGregorianCalendar valueObjectToCalendar(Object aValueObject) {
    if (aValueObject == null || aValueObject instanceof XMLGregorianCalendar) {
      return (XMLGregorianCalendar) aValueObject;
    }
    try {
      DatatypeFactory factory = DatatypeFactory.newInstance();
      if (aValueObject instanceof GregorianCalendar) {
        return factory.newXMLGregorianCalendar((GregorianCalendar) aValueObject);
      }
      if (aValueObject instanceof Date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime((Date) aValueObject);
        return factory.newXMLGregorianCalendar(calendar);
      }
      return factory.newXMLGregorianCalendar(aValueObject.toString().trim());
    } catch (DatatypeConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }
}
