/*
 * Converter that appends a symbolizer straight to a StyleBuilder's list, bypassing addSymbolizer,
 * and returns that builder; the cast in convert rejects arguments that are not SldElementBase.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.sld.style.SldElementBase;

class SymbolizerCollector implements com.luciad.internal.ogc.filter.util.Converter {
  final StyleBuilder builder;

  SymbolizerCollector(StyleBuilder builder) {
    this.builder = builder;
  }

  public StyleBuilder add(SldElementBase symbolizer) {
    builder.symbolizers.add(symbolizer);
    return builder;
  }

  @Override
  public Object convert(Object arg) {
    return add((SldElementBase) arg);
  }
}
