/*
 * Returns the given point placement unchanged, so a point placement builder yields its built
 * object as is.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class IdentityFactory implements Converter<PointPlacement, PointPlacement> {
  @Override
  public PointPlacement convert( PointPlacement aT ) {
    return aT;
  }
}
