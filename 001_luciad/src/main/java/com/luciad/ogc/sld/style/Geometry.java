package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

/**
 * <p>
 * Object representing the geometry to style.
 * </p>
 */
public class Geometry extends Geometries {

  /**
   * Creates a default geometry
   */
  public Geometry() { 
  }

  /**
   * Creates a geometry with a single geometry.
   *
   * @param aGeometry the geometry to initialize the structure with.
   */
  public Geometry( ILcdOGCExpression aGeometry ) {
    // A property name goes into the first (PropertyName) slot, any other expression into the
    // second (Function) slot; the other slot stays unset.
    if ( aGeometry instanceof TLcdOGCPropertyName ) {
      setFirstGeometry( ( TLcdOGCPropertyName ) aGeometry );
    } else {
      setSecondGeometry( aGeometry );
    }
  }
  /**
   * Creates a geometry with a single geometry.
   *
   * @param aGeometry the geometry to initialize the structure with.
   */
  public Geometry( TLcdOGCPropertyName aGeometry ) {
    // A geometry reference goes into the first geometry slot; the second stays unset.
    setFirstGeometry( aGeometry );
  }

  public Geometry( TLcdDataType aDataType ) {
    super( aDataType );
  }
}
