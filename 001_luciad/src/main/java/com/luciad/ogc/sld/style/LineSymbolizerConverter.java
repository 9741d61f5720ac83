/*
 * Casts the built element back to LineSymbolizer; any other element type throws
 * ClassCastException.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class LineSymbolizerConverter implements Converter<LineSymbolizer, SldElementBase> {
  @Override
  public LineSymbolizer convert(SldElementBase input) {
    return (LineSymbolizer) input;
  }
}
