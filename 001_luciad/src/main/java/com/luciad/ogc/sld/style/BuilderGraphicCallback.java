/*
 * Adapts a LineSymbolizerBuilder to the Converter interface: converting a Graphic stores it
 * directly in that builder's graphic field and returns the builder, so that chaining continues
 * there.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class BuilderGraphicCallback implements Converter {
  final LineSymbolizerBuilder builder;

  BuilderGraphicCallback(LineSymbolizerBuilder builder) {
    this.builder = builder;
  }

  public LineSymbolizerBuilder setGraphic(Graphic graphic) {
    builder.graphic = graphic;
    return builder;
  }

  @Override
  public Object convert(Object input) {
    return setGraphic((Graphic) input);
  }

}
