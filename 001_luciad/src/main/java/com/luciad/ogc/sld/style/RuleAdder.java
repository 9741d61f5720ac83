/*
 * Returns a finished Rule to its FeatureTypeStyleBuilder: apply casts it, appends it to that
 * builder's rules and returns the builder.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class RuleAdder implements Converter {

  final FeatureTypeStyleBuilder builder;

  RuleAdder(FeatureTypeStyleBuilder aBuilder) {
    builder = aBuilder;
  }

  public FeatureTypeStyleBuilder addRule(Rule aRule) {
    builder.rules.add(aRule);
    return builder;
  }

  @Override
  public Object apply(Object aObject) {
    return addRule((Rule) aObject);
  }
}
