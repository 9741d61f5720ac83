/*
 * Identity converter that newBuilder passes in, so build() returns the built FeatureTypeStyle
 * unchanged.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class FeatureTypeStyleIdentity implements Converter<FeatureTypeStyle, FeatureTypeStyle> {

  @Override
  public FeatureTypeStyle apply(FeatureTypeStyle aFeatureTypeStyle) {
    return aFeatureTypeStyle;
  }
}
