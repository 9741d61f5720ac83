/*
 * Models a data object of FilterDataModel.resourceIdType that holds a start date, an end date, a
 * format string, a parse pattern and an untyped operand value. Each value is read and written
 * through the generic data-object value store. The five property handles are taken by position
 * from the type's declared properties, so every getter and setter depends on that declared order
 * staying fixed. Equality and hashing are delegated to DataObjects, so they follow the stored
 * values rather than object identity.
 */
package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjects;
import com.luciad.ogc.filter.Condition;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A resource id, as held by a {@link ResourceIdsOperator}.
 */
public final class DateFunction extends TLcdDataObject implements Condition {

  /**
   * Indexes 0 to 4 must line up with the declared property order of resourceIdType; if that order
   * changes, each accessor silently reads another value.
   */
  public static final TLcdDataProperty startDate = FilterDataModel.resourceIdType.getDeclaredProperties().get(0);
  public static final TLcdDataProperty format = FilterDataModel.resourceIdType.getDeclaredProperties().get(1);
  public static final TLcdDataProperty parsePattern = FilterDataModel.resourceIdType.getDeclaredProperties().get(2);
  public static final TLcdDataProperty endDate = FilterDataModel.resourceIdType.getDeclaredProperties().get(3);
  public static final TLcdDataProperty operandValue = FilterDataModel.resourceIdType.getDeclaredProperties().get(4);

  public DateFunction() {
    super(FilterDataModel.resourceIdType);
  }

  /**
   * Sets only the parse pattern; the other getters return whatever the store holds before any
   * setter is called.
   */
  public DateFunction(String aParsePattern) {
    this();
    setParsePattern(aParsePattern);
  }

  public XMLGregorianCalendar getStartDate() {
    return (XMLGregorianCalendar) getValue(DateFunction.startDate);
  }

  public void setStartDate(XMLGregorianCalendar startDate) {
    setValue(DateFunction.startDate, startDate);
  }

  public String getFormat() {
    return (String) getValue(DateFunction.format);
  }

  public void setFormat(String format) {
    setValue(DateFunction.format, format);
  }

  public String getParsePattern() {
    return (String) getValue(DateFunction.parsePattern);
  }

  public void setParsePattern(String parsePattern) {
    setValue(DateFunction.parsePattern, parsePattern);
  }

  public XMLGregorianCalendar getEndDate() {
    return (XMLGregorianCalendar) getValue(endDate);
  }

  public void setEndDate(XMLGregorianCalendar endDate) {
    setValue(DateFunction.endDate, endDate);
  }

  /**
   * The value is untyped, so callers must cast the result themselves.
   */
  public Object getOperandValue() {
    return getValue(operandValue);
  }

  public void setOperandValue(Object operandValue) {
    setValue(DateFunction.operandValue, operandValue);
  }

  @Override
  public boolean equals(Object obj) {
    return DataObjects.areEqual(this, obj);
  }

  @Override
  public int hashCode() {
    return DataObjects.hashCodeOf(this);
  }
}
