/*
 * Identity converter used by newBuilderForType; apply returns its argument, so build() yields the
 * FeatureTypeStyle itself.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class FeatureTypeStyleIdentityFunction implements Converter<FeatureTypeStyle, FeatureTypeStyle> {

  @Override
  public FeatureTypeStyle apply(FeatureTypeStyle aFeatureTypeStyle) {
    return aFeatureTypeStyle;
  }
}
