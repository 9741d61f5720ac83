/*
 * Converter for PolygonSymbolizer.newBuilder; apply casts the element to PolygonSymbolizer and
 * throws ClassCastException for any other type.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class PolygonSymbolizerFactory implements Converter<PolygonSymbolizer, SldElementBase> {

  @Override
  public PolygonSymbolizer apply(SldElementBase aElement) {
    return (PolygonSymbolizer) aElement;
  }
}
