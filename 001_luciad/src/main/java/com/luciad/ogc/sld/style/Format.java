/*
 * Holds a nested data object and a format string on a data object of the external graphic data
 * type, reading and writing each through its own declared property.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

abstract class Format extends TLcdDataObject {

  /**
   * Index 0 holds the nested data and index 1 the format string.
   */
  static final TLcdDataProperty PROP_DATA =
          SldDataTypes.externalGraphicType.getDeclaredProperties().get( 0 );

  static final TLcdDataProperty PROP_FORMAT =
          SldDataTypes.externalGraphicType.getDeclaredProperties().get( 1 );

  public Format() {
    this( SldDataTypes.externalGraphicType );
  }

  public Format( TLcdDataType aDataType ) {
    super( aDataType );
  }

  /**
   * Package-private, so only code in this package reads or replaces the nested data object.
   */
  ILcdDataObject getData() {
    return (ILcdDataObject) getValue( PROP_DATA );
  }

  void setData( ILcdDataObject aData ) {
    setValue( PROP_DATA, aData );
  }

  public String getFormat() {
    return (String) getValue( PROP_FORMAT );
  }

  public void setFormat( String aFormat ) {
    setValue( PROP_FORMAT, aFormat );
  }
}
