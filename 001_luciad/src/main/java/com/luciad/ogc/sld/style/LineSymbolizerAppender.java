/*
 * Appends a finished line symbolizer to the owning RuleBuilder's list, which build() requires to
 * be non-empty, and returns that RuleBuilder for chaining.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class LineSymbolizerAppender implements Converter {
  final RuleBuilder builder;

  LineSymbolizerAppender(RuleBuilder builder) {
    this.builder = builder;
  }

  @SuppressWarnings("unchecked")
  public RuleBuilder append(SldElementBase symbolizer) {
    //noinspection unchecked
    builder.symbolizers.add(symbolizer);
    return builder;
  }

  @Override
  public Object convert(Object symbolizer) {
    // A non-SldElementBase argument throws ClassCastException.
    return append((SldElementBase) symbolizer);
  }
}
