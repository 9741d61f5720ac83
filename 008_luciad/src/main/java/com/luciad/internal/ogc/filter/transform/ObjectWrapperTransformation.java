/*
 * Unwraps a u into whatever its caG returns and wraps an A back into a new u on inversion; an
 * argument of another type fails with ClassCastException.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.transformation.ALcdObjectTransformation;

import java.util.Map;

class ObjectWrapperTransformation extends ALcdObjectTransformation {
  @Override
  public Object transform(Object aObject,
                          Map<Object, Object> aContext) {
    return ((com.luciad.ogc.b.b.u)aObject).caG();
  }

  @Override
  public Object invert(Object aObject,
                       Map<Object, Object> aContext) {
    return new com.luciad.ogc.b.b.u((com.luciad.ogc.filter.A)aObject);
  }
}
