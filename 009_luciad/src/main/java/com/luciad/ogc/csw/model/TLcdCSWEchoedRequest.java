/*
 * Wraps the one declared property of EchoedRequestType as an untyped Object with no cast, so any
 * object can be stored and the caller must check its type on read.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * Generated-style data object of the CSW model type EchoedRequestType.
 */
public class TLcdCSWEchoedRequest extends TLcdDataObject {

  public static final TLcdDataProperty ANY_PROPERTY = TLcdCSWDataTypes.EchoedRequestType.getDeclaredProperties().get( 0 );

  public TLcdCSWEchoedRequest() {
    this( TLcdCSWDataTypes.EchoedRequestType );
  }

  public TLcdCSWEchoedRequest( TLcdDataType aType ) {
    super( aType );
  }

  public Object getAny() {
    return getValue( ANY_PROPERTY );
  }

  public void setAny( Object aValue ) {
    setValue( ANY_PROPERTY, aValue );
  }
}
