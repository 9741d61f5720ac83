/*
 * Maps a true Boolean to a fresh GnZ data object and false to null, while the inverse always
 * yields Boolean.TRUE whatever it receives.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.transformation.ALcdObjectTransformation;

import java.util.Map;

class BooleanTransformation extends ALcdObjectTransformation {

  @Override
  public Object transform(Object aObject, Map<Object, Object> aContext) {
    // A null argument fails on unboxing with a NullPointerException.
    if ( (Boolean) aObject ) {
      return com.luciad.internal.ogc.filter.b.e.GnZ.newInstance();
    } else {
      return null;
    }
  }

  @Override
  protected Object invert(Object aObject, Map<Object, Object> aContext) {
    return Boolean.TRUE;
  }
}
