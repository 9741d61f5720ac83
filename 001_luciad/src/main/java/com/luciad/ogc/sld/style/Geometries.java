/*
 * Stores two geometry references on a data object of the geometry data type: the first as a
 * property name and the second as any expression. Each sits under its own declared property,
 * picked by index 0 and 1.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

abstract class Geometries extends TLcdDataObject {

  static final TLcdDataProperty PROP_FIRST_GEOMETRY =
          SldDataTypes.geometryType.getDeclaredProperties().get( 0 );

  static final TLcdDataProperty PROP_SECOND_GEOMETRY =
          SldDataTypes.geometryType.getDeclaredProperties().get( 1 );

  public Geometries() {
    this( SldDataTypes.geometryType );
  }

  public Geometries( TLcdDataType aDataType ) {
    super( aDataType );
  }

  /**
   * The first geometry is a TLcdOGCPropertyName and the second a ILcdOGCExpression. The two setters are
   * not interchangeable.
   */
  public TLcdOGCPropertyName getFirstGeometry() {
    // The cast throws ClassCastException if the stored value is not a property name; the typed
    // setter always stores one, but a generic write under the same property could store anything.
    return (TLcdOGCPropertyName) getValue( PROP_FIRST_GEOMETRY );
  }

  public void setFirstGeometry( TLcdOGCPropertyName aFirstGeometry ) {
    setValue( PROP_FIRST_GEOMETRY, aFirstGeometry );
  }

  public ILcdOGCExpression getSecondGeometry() {
    return (ILcdOGCExpression) getValue( PROP_SECOND_GEOMETRY );
  }

  public void setSecondGeometry( ILcdOGCExpression aSecondGeometry ) {
    setValue( PROP_SECOND_GEOMETRY, aSecondGeometry );
  }
}
