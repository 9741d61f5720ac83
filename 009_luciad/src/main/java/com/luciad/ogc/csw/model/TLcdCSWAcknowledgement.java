/*
 * Acknowledgement model that holds a time stamp, an echoed request and a request id in the generic
 * data-object property store, each with a typed getter and setter. No getter supplies a default,
 * so each one returns the stored value as it is.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.net.URI;

import javax.xml.datatype.XMLGregorianCalendar;

public class TLcdCSWAcknowledgement extends TLcdDataObject {

  /**
   * The three constants are bound by position to indices 0 to 2 of the declared properties of the
   * acknowledgement type.
   */
  public static final TLcdDataProperty TIME_STAMP_PROPERTY = TLcdCSWDataTypes.AcknowledgementType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty ECHOED_REQUEST_PROPERTY = TLcdCSWDataTypes.AcknowledgementType.getDeclaredProperties().get( 1 );
  public static final TLcdDataProperty REQUEST_ID_PROPERTY = TLcdCSWDataTypes.AcknowledgementType.getDeclaredProperties().get( 2 );

  /**
   * Creates an instance of TLcdCSWAcknowledgement.
   */
  public TLcdCSWAcknowledgement() {
    this( TLcdCSWDataTypes.AcknowledgementType );
  }

  public TLcdCSWAcknowledgement( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * The time stamp is kept as an XMLGregorianCalendar, the standard Java type for XML date-time
   * values.
   */
  public XMLGregorianCalendar getTimeStamp() {
    return (XMLGregorianCalendar) getValue( TIME_STAMP_PROPERTY );
  }

  public void setTimeStamp( XMLGregorianCalendar aValue ) {
    setValue( TIME_STAMP_PROPERTY, aValue );
  }

  /**
   * The echoed request is a separate data object stored as one property value.
   */
  public TLcdCSWEchoedRequest getEchoedRequest() {
    return (TLcdCSWEchoedRequest) getValue( ECHOED_REQUEST_PROPERTY );
  }

  public void setEchoedRequest( TLcdCSWEchoedRequest aValue ) {
    setValue( ECHOED_REQUEST_PROPERTY, aValue );
  }

  public URI getRequestId() {
    return (URI) getValue( REQUEST_ID_PROPERTY );
  }

  public void setRequestId( URI aValue ) {
    setValue( REQUEST_ID_PROPERTY, aValue );
  }

}
