/*
 * Converter that returns the given Graphic unchanged, so Graphic.newBuilder yields the built
 * Graphic itself.
 */
package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;

class GraphicIdentity implements Converter {

  public Graphic apply( Graphic graphic ) {
    return graphic;
  }

  @Override
  public Object convert( Object object ) {
    return apply( (Graphic) object );
  }
}
