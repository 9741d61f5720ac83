package com.luciad.internal.ogc.sld.builder;

import com.luciad.ogc.filter.model.TLcdOGCFunction;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

import java.util.function.Predicate;

/**
 * Accepts the values of a label that need no text: anything but a property name, and only the
 * vertex functions (startPoint, endPoint, startAngle, endAngle, interiorPoint, vertices) among the
 * functions.
 */
class PropertyMatcher implements Predicate<Object> {

  @Override
  public boolean test(Object aValue) {
    if (aValue instanceof TLcdOGCPropertyName || aValue instanceof String) {
      return false;
    }
    if (aValue instanceof TLcdOGCFunction) {
      String name = ((TLcdOGCFunction) aValue).getName();
      return "startPoint".equals(name) || "endPoint".equals(name) || "startAngle".equals(name) ||
             "endAngle".equals(name) || "interiorPoint".equals(name) || "vertices".equals(name);
    }
    return true;
  }
}
