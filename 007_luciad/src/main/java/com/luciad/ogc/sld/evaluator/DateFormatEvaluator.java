/*
 * Formats a date-like value from a source evaluator with a SimpleDateFormat pattern fixed at
 * construction. getValue first turns GML 3.1 and 3.2 time instants, XML and Gregorian calendars,
 * Dates and ISO 8601 strings into a Date, then formats it. Values it cannot interpret are logged
 * through the DateFormatFactory logger and returned as their toString text.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.format.gml31.model.TLcdGML31TimeInstant;
import com.luciad.format.gml32.model.TLcdGML32TimeInstant;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

class DateFormatEvaluator implements ILcdEvaluator {

  private final DateFormat format;
  private final com.luciad.text.TLcdISO8601DateFormat parser = new com.luciad.text.TLcdISO8601DateFormat();
  private final ILcdEvaluator source;

  public DateFormatEvaluator(ILcdEvaluator source, String formatString) {
    this.source = source;
    // An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException, so
    // the failure happens when the evaluator is built rather than for each feature.
    format = new SimpleDateFormat(formatString);
  }

  @Override
  public Object getValue(Object feature) {
    Object value = source.getValue(feature);
    if (value == null) {
      return null;
    }

    // First check for common data types.
    Date date = null;
    if (value instanceof TLcdGML32TimeInstant) {
      // Only a time position holding an XMLGregorianCalendar yields a date; any other leaves date
      // null and goes to the toString fallback below.
      date = toDate(((TLcdGML32TimeInstant) value).getTimePosition().getValueObject());
    } else if (value instanceof TLcdGML31TimeInstant) {
      date = toDate(((TLcdGML31TimeInstant) value).getTimePosition().getValueObject());
    } else if (value instanceof XMLGregorianCalendar) {
      date = ((XMLGregorianCalendar) value).toGregorianCalendar().getTime();
    } else if (value instanceof GregorianCalendar) {
      date = ((GregorianCalendar) value).getTime();
    } else if (value instanceof Date) {
      date = (Date) value;
    } else if (value instanceof String) {
      try {
        date = (Date) parser.parseObject((String) value);
      } catch (ParseException exc) {
        DateFormatFactory.logger.warn("Could not parse String property value " + value + " as a date; using the String value as fallback.", exc);
        // An unparsable string returns early, unformatted, after the warning.
        return value.toString();
      }
    }

    if (date != null) {
      return format.format(date);
    } else {
      DateFormatFactory.logger.warn("Could not interpret property value " + value + " as a date; using the property's toString() value as fallback.");
      return value.toString();
    }
  }

  /**
   * Returns null for anything that is not an XMLGregorianCalendar, including null.
   */
  private Date toDate(Object value) {
    Date date = null;
    if (value instanceof XMLGregorianCalendar) {
      date = ((XMLGregorianCalendar) value).toGregorianCalendar().getTime();
    }
    return date;
  }
}
