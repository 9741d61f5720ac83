/*
 * Represents a point placement mapping whose label, symbolizer and rule hold a rotation
 * expression, a displacement and an anchor range. The no-argument constructor fills in a zero
 * literal and fresh default parts. The builder starts from those defaults and overrides only the
 * parts set on it.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;

/**
 * A PointPlacement describes how to place a point label.
 */
public class PointPlacement extends Mapping {


  public PointPlacement() {
    super();
    initDefaults();
  }

  private void initDefaults() {
    setLabel( new Expression( TLcdOGCFilterFactory.literal( Float.valueOf( 0 ) ) ) );
    setSymbolizer( new Displacement() );
    setRule( new OpacityRange() );
  }

  public PointPlacement( Expression aName, Displacement aDisplacement, OpacityRange aPoint ) {
    super();
    setLabel( aName );
    setSymbolizer( aDisplacement );
    setRule( aPoint );
  }

  /**
   * Unlike the no-argument constructor, this one sets no defaults.
   */
  public PointPlacement( TLcdDataType aDataType ) {
    super( aDataType );
  }

  public static PointPlacementBuilder<PointPlacement> builder() {
    return new PointPlacementBuilder<PointPlacement>( new IdentityFactory() );
  }
}
