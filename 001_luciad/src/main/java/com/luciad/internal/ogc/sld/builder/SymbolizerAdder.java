package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.sld.style.Symbolizer;

/**
 * Adapts addSymbolizer to a Transformer. transform casts its argument, so a non-Symbolizer throws
 * ClassCastException.
 */
class SymbolizerAdder implements com.luciad.internal.ogc.filter.function.Transformer {
  final StyleBuilder builder;

  SymbolizerAdder(StyleBuilder builder) {
    this.builder = builder;
  }

  public StyleBuilder add(Symbolizer symbolizer) {
    builder.addSymbolizer(symbolizer);
    return builder;
  }

  @Override
  public Object transform(Object arg) {
    return add((Symbolizer) arg);
  }
}
