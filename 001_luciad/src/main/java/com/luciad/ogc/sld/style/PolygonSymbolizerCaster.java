/*
 * Narrows a built element to PolygonSymbolizer2 for PolygonSymbolizer2.builder(); other types
 * throw ClassCastException.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class PolygonSymbolizerCaster implements Converter<PolygonSymbolizer2, SldElementBase> {

  @Override
  public PolygonSymbolizer2 convert(SldElementBase symbolizer) {
    return (PolygonSymbolizer2) symbolizer;
  }
}
