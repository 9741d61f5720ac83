/*
 * Stores a color, a label, an opacity and a width on a data object of the color map entry data
 * type, each under its own declared property. The two numeric values fall back to fixed defaults
 * when nothing is stored.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;

import java.awt.Color;

abstract class Fill extends TLcdDataObject {

  /**
   * The four properties are taken by index 0 to 3 in declaration order, so reordering the type's
   * properties would change which value each accessor touches.
   */
  static final TLcdDataProperty PROP_COLOR =
          SldDataTypes.colorMapEntryType.getDeclaredProperties().get( 0 );

  static final TLcdDataProperty PROP_LABEL =
          SldDataTypes.colorMapEntryType.getDeclaredProperties().get( 1 );

  static final TLcdDataProperty PROP_OPACITY =
          SldDataTypes.colorMapEntryType.getDeclaredProperties().get( 2 );

  static final TLcdDataProperty PROP_WIDTH =
          SldDataTypes.colorMapEntryType.getDeclaredProperties().get( 3 );

  public Fill() {
    this( SldDataTypes.colorMapEntryType );
  }

  public Fill( TLcdDataType aDataType ) {
    super( aDataType );
  }

  public Color getColor() {
    return (Color) getValue( PROP_COLOR );
  }

  public void setColor( Color aColor ) {
    setValue( PROP_COLOR, aColor );
  }

  public String getLabel() {
    return (String) getValue( PROP_LABEL );
  }

  public void setLabel( String aLabel ) {
    setValue( PROP_LABEL, aLabel );
  }

  public double getOpacity() {
    // An unset opacity reads as 1.0, so a caller cannot tell an unset value from an explicit 1.0;
    // after setOpacity(0.4) this returns 0.4.
    Double v = (Double) getValue( PROP_OPACITY );
    return v == null ? TLcdXMLBuiltInDatatypeConverter.parseDouble( "1.0" ) : v;
  }

  public void setOpacity( double aOpacity ) {
    setValue( PROP_OPACITY, Double.valueOf( aOpacity ) );
  }

  public double getWidth() {
    Double v = (Double) getValue( PROP_WIDTH );
    // An unset width reads as 0.0, which is indistinguishable from an explicit zero width.
    return v == null ? TLcdXMLBuiltInDatatypeConverter.parseDouble( "0.0" ) : v;
  }

  public void setWidth( double aWidth ) {
    setValue( PROP_WIDTH, Double.valueOf( aWidth ) );
  }
}
