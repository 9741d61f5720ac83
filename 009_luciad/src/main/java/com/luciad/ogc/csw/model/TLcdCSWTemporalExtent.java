/*
 * Keeps a begin and an end date-time, each stored not as a bare calendar but inside a small data
 * object of a per-property type. Setters wrap the calendar in a new instance of that type and
 * getters unwrap it again. The constructor that takes both values runs the two setters in turn.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSimpleDataObjectUtil;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The temporal extent of a CSW 3.0 record: a begin and an end date-time, each kept in a
 * simple-content data object that also carries the inclusive flag.
 */
public class TLcdCSWTemporalExtent extends TLcdDataObject {

  public static final TLcdDataProperty BEGIN_PROPERTY = TLcdCSWDataTypes.TemporalExtentType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty END_PROPERTY = TLcdCSWDataTypes.TemporalExtentType.getDeclaredProperties().get( 1 );

  public TLcdCSWTemporalExtent() {
    this( TLcdCSWDataTypes.TemporalExtentType );
  }

  public TLcdCSWTemporalExtent( TLcdDataType aType ) {
    super( aType );
  }

  public TLcdCSWTemporalExtent( XMLGregorianCalendar aBegin, XMLGregorianCalendar aEnd ) {
    this();
    setBegin( aBegin );
    setEnd( aEnd );
  }

  public XMLGregorianCalendar getBegin() {
    return unwrap( getValue( BEGIN_PROPERTY ) );
  }

  public void setBegin( XMLGregorianCalendar aValue ) {
    setValue( BEGIN_PROPERTY, wrap( TLcdCSWDataTypes.TemporalExtentType_begin, aValue ) );
  }

  public XMLGregorianCalendar getEnd() {
    return unwrap( getValue( END_PROPERTY ) );
  }

  public void setEnd( XMLGregorianCalendar aValue ) {
    setValue( END_PROPERTY, wrap( TLcdCSWDataTypes.TemporalExtentType_end, aValue ) );
  }

  /**
   * Returns null for a null calendar, so the property is cleared. Otherwise it creates a fresh
   * wrapper on each call, so nothing held by the previous wrapper carries over.
   */
  private static ILcdDataObject wrap( TLcdDataType aType, XMLGregorianCalendar aValue ) {
    if ( aValue == null ) {
      return null;
    }
    ILcdDataObject result = aType.newInstance();
    TLinXMLSimpleDataObjectUtil.setValue( result, aValue );
    return result;
  }

  /**
   * Accepts a wrapper, a bare calendar or null, so values stored without a wrapper still read
   * back; any other type throws ClassCastException.
   */
  private static XMLGregorianCalendar unwrap( Object aValue ) {
    if ( aValue instanceof ILcdDataObject ) {
      return (XMLGregorianCalendar) TLinXMLSimpleDataObjectUtil.getValue( (ILcdDataObject) aValue );
    }
    return (XMLGregorianCalendar) aValue;
  }
}
