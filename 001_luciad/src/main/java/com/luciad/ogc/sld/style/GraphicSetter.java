/*
 * Returns a finished Graphic to its PointSymbolizerBuilder: apply casts the object, stores it in
 * the builder's graphic field and returns that builder.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class GraphicSetter implements Converter {

  final PointSymbolizerBuilder builder;

  GraphicSetter(PointSymbolizerBuilder aBuilder) {
    builder = aBuilder;
  }

  public PointSymbolizerBuilder setGraphic(Graphic aGraphic) {
    builder.graphic = aGraphic;
    return builder;
  }

  @Override
  public Object apply(Object aObject) {
    return setGraphic((Graphic) aObject);
  }
}
