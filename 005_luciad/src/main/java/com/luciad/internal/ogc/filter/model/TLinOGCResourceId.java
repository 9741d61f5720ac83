/*
 * Typed data object for a resource identifier: a rid, a previous rid, a version, and a start and
 * end date. Each value lives in a slot of ResourceIdType and is cast to its Java type on read.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import javax.xml.datatype.XMLGregorianCalendar;

public class TLinOGCResourceId extends TLinOGCAbstractId {

  /**
   * Slots are fetched by position, so indices 0 to 4 must follow the declared property order of
   * ResourceIdType. A different order would make each accessor read another field.
   */
  public static final TLcdDataProperty END_DATE_PROPERTY = TLinOGCFilter2DataTypes.ResourceIdType.getDeclaredProperties().get(0);
  public static final TLcdDataProperty PREVIOUS_RID_PROPERTY = TLinOGCFilter2DataTypes.ResourceIdType.getDeclaredProperties().get(1);
  public static final TLcdDataProperty RID_PROPERTY = TLinOGCFilter2DataTypes.ResourceIdType.getDeclaredProperties().get(2);
  public static final TLcdDataProperty START_DATE_PROPERTY = TLinOGCFilter2DataTypes.ResourceIdType.getDeclaredProperties().get(3);
  public static final TLcdDataProperty VERSION_PROPERTY = TLinOGCFilter2DataTypes.ResourceIdType.getDeclaredProperties().get(4);

  public TLinOGCResourceId() {
    this(TLinOGCFilter2DataTypes.ResourceIdType);
  }

  public TLinOGCResourceId(TLcdDataType aType) {
    super(aType);
  }

  public XMLGregorianCalendar getEndDate() {
    return (XMLGregorianCalendar) getValue(END_DATE_PROPERTY);
  }

  public void setEndDate(XMLGregorianCalendar aValue) {
    setValue(END_DATE_PROPERTY, aValue);
  }

  public String getPreviousRid() {
    return (String) getValue(PREVIOUS_RID_PROPERTY);
  }

  public void setPreviousRid(String aValue) {
    setValue(PREVIOUS_RID_PROPERTY, aValue);
  }

  public String getRid() {
    return (String) getValue(RID_PROPERTY);
  }

  public void setRid(String aValue) {
    setValue(RID_PROPERTY, aValue);
  }

  public XMLGregorianCalendar getStartDate() {
    return (XMLGregorianCalendar) getValue(START_DATE_PROPERTY);
  }

  public void setStartDate(XMLGregorianCalendar aValue) {
    setValue(START_DATE_PROPERTY, aValue);
  }

  /**
   * The version is untyped here, so callers must cast the returned object themselves.
   */
  public Object getVersion() {
    return getValue(VERSION_PROPERTY);
  }

  public void setVersion(Object aValue) {
    setValue(VERSION_PROPERTY, aValue);
  }

}
