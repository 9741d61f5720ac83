/*
 * Holds the timestamp of a RequestStatusType data object as an XMLGregorianCalendar, through its
 * single declared property at position 0.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Generated-style data object of the CSW model type RequestStatusType.
 */
public class TLcdCSWRequestStatus extends TLcdDataObject {

  public static final TLcdDataProperty TIMESTAMP_PROPERTY = TLcdCSWDataTypes.RequestStatusType.getDeclaredProperties().get( 0 );

  public TLcdCSWRequestStatus() {
    this( TLcdCSWDataTypes.RequestStatusType );
  }

  public TLcdCSWRequestStatus( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Casts the stored value, so anything other than an XMLGregorianCalendar or null in this
   * property throws ClassCastException here.
   */
  public XMLGregorianCalendar getTimestamp() {
    return (XMLGregorianCalendar) getValue( TIMESTAMP_PROPERTY );
  }

  public void setTimestamp( XMLGregorianCalendar aValue ) {
    setValue( TIMESTAMP_PROPERTY, aValue );
  }
}
