package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.builder.BuilderFunction;

/**
 * Identity factory: build() yields the assembled FeatureTypeStyle unchanged.
 */
class FeatureTypeStyleIdentity implements BuilderFunction<FeatureTypeStyle, FeatureTypeStyle> {

  @Override
  public FeatureTypeStyle apply(FeatureTypeStyle aFeatureTypeStyle) {
    return aFeatureTypeStyle;
  }
}
