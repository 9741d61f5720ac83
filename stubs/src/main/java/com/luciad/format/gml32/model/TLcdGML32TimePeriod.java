/* Stand-in for the core SDK class TLcdGML32TimePeriod, written from its callers in this project. */
package com.luciad.format.gml32.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.shape.ILcdTimeBounds;
import com.luciad.text.TLcdISO8601DateFormat;

import java.text.ParsePosition;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A GML 3.2 time period: a begin and an end, each a time position or a time instant. As time
 * bounds (what the filter evaluator reads of a temporal operand) an unknown begin or end is open.
 */
public class TLcdGML32TimePeriod extends TLcdGML32AbstractTimeGeometricPrimitive implements ILcdTimeBounds {

  public static final TLcdDataProperty BEGIN_PROPERTY = TLcdGML32DataTypes.TimePeriodType.getProperty("begin");
  public static final TLcdDataProperty END_PROPERTY = TLcdGML32DataTypes.TimePeriodType.getProperty("end");

  public TLcdGML32TimePeriod() {
    this(TLcdGML32DataTypes.TimePeriodType);
  }

  public TLcdGML32TimePeriod(TLcdDataType aType) {
    super(aType);
  }

  public TLcdGML32TimePeriod(ILcdDataObject aBegin, ILcdDataObject aEnd) {
    this();
    setBegin(aBegin);
    setEnd(aEnd);
  }

  public ILcdDataObject getBegin() {
    return (ILcdDataObject) getValue(BEGIN_PROPERTY);
  }

  public void setBegin(ILcdDataObject aBegin) {
    setValue(BEGIN_PROPERTY, aBegin);
  }

  public ILcdDataObject getEnd() {
    return (ILcdDataObject) getValue(END_PROPERTY);
  }

  public void setEnd(ILcdDataObject aEnd) {
    setValue(END_PROPERTY, aEnd);
  }

  @Override
  public long getBeginTime() {
    Long time = toTime(getBegin());
    return time == null ? Long.MIN_VALUE : time;
  }

  @Override
  public long getEndTime() {
    Long time = toTime(getEnd());
    return time == null ? Long.MAX_VALUE : time;
  }

  /** The time of a time position or instant in ms since the epoch (UTC when no zone is given), else null. */
  private static Long toTime(ILcdDataObject aBoundary) {
    TLcdGML32TimePosition position = aBoundary instanceof TLcdGML32TimeInstant ? ((TLcdGML32TimeInstant) aBoundary).getTimePosition() :
                                     aBoundary instanceof TLcdGML32TimePosition ? (TLcdGML32TimePosition) aBoundary : null;
    if (position == null) {
      return null;
    }
    if (position.getIndeterminatePosition() == ELcdGML32TimeIndeterminateValue.NOW) {
      return System.currentTimeMillis();
    }
    Object value = position.getValueObject();
    if (value instanceof XMLGregorianCalendar) {
      XMLGregorianCalendar calendar = (XMLGregorianCalendar) value;
      return calendar.getTimezone() == DatatypeConstants.FIELD_UNDEFINED ?
             calendar.toGregorianCalendar(TimeZone.getTimeZone("UTC"), null, null).getTimeInMillis() :
             calendar.toGregorianCalendar().getTimeInMillis();
    }
    if (value instanceof Date) {
      return ((Date) value).getTime();
    }
    Object date = value instanceof String ? new TLcdISO8601DateFormat().parseObject((String) value, new ParsePosition(0)) : null;
    return date instanceof Date ? ((Date) date).getTime() : null;
  }
}
