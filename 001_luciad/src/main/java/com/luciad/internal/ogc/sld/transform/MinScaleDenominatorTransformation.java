/*
 * Keeps a minimum scale denominator only when it is a Double, in both directions. Any other value,
 * null included, becomes null, so the property is left unset.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.transformation.ALcdObjectTransformation;

import java.util.Map;

class MinScaleDenominatorTransformation extends ALcdObjectTransformation {
  @Override
  public Object transform(Object o, Map<Object, Object> hashMap) {
    if(o instanceof Double){
      return o;
    }else{
      return null;
    }
  }

  @Override
  protected Object invert(Object o, Map<Object, Object> hashMap) {
    if(o instanceof Double){
      return o;
    }else{
      return null;
    }
  }
}
