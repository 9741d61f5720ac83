/*
 * Turns a map item key into a Double and back. For example, "12" becomes 12.0, which has no
 * fraction and inverts to "12", while 2.5 inverts to "2.5".
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.transformation.ALcdObjectTransformation;

import java.math.BigDecimal;
import java.util.Map;

class NumericStringTransformation extends ALcdObjectTransformation {
  @Override
  public Object transform(Object o, Map<Object, Object> hashMap) {
    return Double.parseDouble(o.toString());
  }

  @Override
  protected Object invert(Object o, Map<Object, Object> hashMap) {
    if (((Double)o) % 1 == 0) {
      return BigDecimal.valueOf((Double)o).toBigInteger().toString();
    } else {
      return o.toString();
    }
  }
}
