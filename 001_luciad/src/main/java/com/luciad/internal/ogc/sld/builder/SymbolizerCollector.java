package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.sld.style.Symbolizer;

/**
 * Adds directly to the builder's list instead of calling addSymbolizer. List order is kept the
 * same way.
 */
class SymbolizerCollector implements com.luciad.internal.ogc.filter.function.Transformer {
  final StyleBuilder builder;

  SymbolizerCollector(StyleBuilder builder) {
    this.builder = builder;
  }

  public StyleBuilder add(Symbolizer symbolizer) {
    builder.symbolizers.add(symbolizer);
    return builder;
  }

  @Override
  public Object transform(Object arg) {
    return add((Symbolizer) arg);
  }
}
