package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

/**
 * Converter which casts the built element to a RasterSymbolizer.
 */
class RasterSymbolizerCallback implements Converter {

  public RasterSymbolizer cast(SldElementBase input) {
    return (RasterSymbolizer) input;
  }

  @Override
  public Object apply(Object o) {
    // Throws ClassCastException if the built element is not a RasterSymbolizer.
    return cast((SldElementBase) o);
  }
}
