/*
 * Stores a built Graphic in its TextSymbolizerBuilder and returns that builder, so calls can
 * chain.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class GraphicSetter2 implements Converter {
  final TextSymbolizerBuilder builder;

  GraphicSetter2( TextSymbolizerBuilder builder ) {
    this.builder = builder;
  }

  public TextSymbolizerBuilder applyGraphic( Graphic graphic ) {
    // Once this is set, graphicBuilder fails its call-once check.
    builder.graphic = graphic;
    return builder;
  }

  @Override
  public Object convert( Object object ) {
    return applyGraphic( (Graphic) object );
  }
}
