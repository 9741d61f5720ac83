/*
 * Stores a built PointPlacement in its TextSymbolizerBuilder and returns that builder, so calls
 * chain back to it.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class PointPlacementSetter implements Converter {
  final TextSymbolizerBuilder builder;

  PointPlacementSetter( TextSymbolizerBuilder builder ) {
    this.builder = builder;
  }

  public TextSymbolizerBuilder applyPointPlacement( PointPlacement pointPlacement ) {
    // Once this is set, the line placement setters and further point placement calls fail their
    // checks.
    builder.pointPlacement = pointPlacement;
    return builder;
  }

  @Override
  public Object convert( Object object ) {
    return applyPointPlacement( (PointPlacement) object );
  }
}
