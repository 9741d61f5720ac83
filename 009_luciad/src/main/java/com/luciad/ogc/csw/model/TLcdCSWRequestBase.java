/*
 * Holds the service name and the version that a RequestBaseType data object carries, each read and
 * written as a String through its own property.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * Generated-style data object of the CSW model type RequestBaseType.
 */
public class TLcdCSWRequestBase extends TLcdDataObject {

  /**
   * Bound by positions 0 and 1 of RequestBaseType's declared properties, so swapping their
   * declaration order would swap what getService and getVersion return.
   */
  public static final TLcdDataProperty SERVICE_PROPERTY = TLcdCSWDataTypes.RequestBaseType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty VERSION_PROPERTY = TLcdCSWDataTypes.RequestBaseType.getDeclaredProperties().get( 1 );

  public TLcdCSWRequestBase() {
    this( TLcdCSWDataTypes.RequestBaseType );
  }

  public TLcdCSWRequestBase( TLcdDataType aType ) {
    super( aType );
  }

  public String getService() {
    return (String) getValue( SERVICE_PROPERTY );
  }

  public void setService( String aValue ) {
    setValue( SERVICE_PROPERTY, aValue );
  }

  public String getVersion() {
    return (String) getValue( VERSION_PROPERTY );
  }

  public void setVersion( String aValue ) {
    setValue( VERSION_PROPERTY, aValue );
  }
}
