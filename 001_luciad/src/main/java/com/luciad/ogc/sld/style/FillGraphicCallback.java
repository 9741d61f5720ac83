package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

/**
 * Converter which hands the built fill graphic to the polygon symbolizer builder.
 */
class FillGraphicCallback implements Converter {

  final PolygonSymbolizerBuilder builder;

  FillGraphicCallback(PolygonSymbolizerBuilder builder) {
    this.builder = builder;
  }

  /**
   * Converter function which takes the built graphic and returns the polygon builder.
   *
   * @param graphic is the built graphic
   * @return the polygon symbolizer builder
   */
  public PolygonSymbolizerBuilder fillGraphic(Graphic graphic) {
    // Assigns the field directly, bypassing the call-once and exclusion checks of fillGraphic.
    builder.fillGraphic = graphic;
    return builder;
  }

  @Override
  public Object apply(Object o) {
    // Anything other than a Graphic throws ClassCastException.
    return fillGraphic((Graphic) o);
  }
}
