package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.sld.style.SldElementBase;

/**
 * Adapts addSymbolizer to a Converter. convert casts its argument, so a non-Symbolizer throws
 * ClassCastException.
 */
class SymbolizerAdder implements com.luciad.internal.ogc.filter.util.Converter {
  final StyleBuilder builder;

  SymbolizerAdder(StyleBuilder builder) {
    this.builder = builder;
  }

  public StyleBuilder add(SldElementBase symbolizer) {
    builder.addSymbolizer(symbolizer);
    return builder;
  }

  @Override
  public Object convert(Object arg) {
    return add((SldElementBase) arg);
  }
}
