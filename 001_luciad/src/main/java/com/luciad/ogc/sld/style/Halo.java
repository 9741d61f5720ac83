/*
 * Holds a halo radius range, a halo fill element and a halo opacity on a data object of the
 * contrast enhancement data type, using declared properties 0, 1 and 2 in that order.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;

abstract class Halo extends TLcdDataObject {

  static final TLcdDataProperty PROP_HALO_RADIUS =
          SldDataTypes.contrastEnhancementType.getDeclaredProperties().get( 0 );

  static final TLcdDataProperty PROP_HALO_FILL =
          SldDataTypes.contrastEnhancementType.getDeclaredProperties().get( 1 );

  static final TLcdDataProperty PROP_HALO_OPACITY =
          SldDataTypes.contrastEnhancementType.getDeclaredProperties().get( 2 );

  public Halo() {
    this( SldDataTypes.contrastEnhancementType );
  }

  public Halo( TLcdDataType aDataType ) {
    super( aDataType );
  }

  /**
   * The radius is held as a range object, not as a single number.
   */
  public ValueRange getHaloRadius() {
    return (ValueRange) getValue( PROP_HALO_RADIUS );
  }

  public void setHaloRadius( ValueRange aHaloRadius ) {
    setValue( PROP_HALO_RADIUS, aHaloRadius );
  }

  public DefaultElement getHaloFill() {
    return (DefaultElement) getValue( PROP_HALO_FILL );
  }

  public void setHaloFill( DefaultElement aHaloFill ) {
    setValue( PROP_HALO_FILL, aHaloFill );
  }

  public double getHaloOpacity() {
    // An unset opacity falls back to 1.0, so an explicit 1.0 and no value read the same; after
    // setHaloOpacity(0.5) this returns 0.5.
    Double v = (Double) getValue( PROP_HALO_OPACITY );
    return v == null ? TLcdXMLBuiltInDatatypeConverter.parseDouble( "1.0" ) : v;
  }

  public void setHaloOpacity( double aHaloOpacity ) {
    setValue( PROP_HALO_OPACITY, Double.valueOf( aHaloOpacity ) );
  }
}
