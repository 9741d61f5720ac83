/*
 * Converts a DateFunction to its parse pattern string, and back by building a new DateFunction
 * from a pattern. Any other argument type throws ClassCastException.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.ogc.filter.DateFunction;

import java.util.Map;

/**
 * Transforms a DateFunction into its parse pattern (and vice versa).
 */
class IdentifierTransformation extends ALcdObjectTransformation {

  @Override
  public Object transform(Object aFrom, Map<Object, Object> aTransformationParameters) {
    return ((DateFunction) aFrom).getParsePattern();
  }

  @Override
  public Object invert(Object aTo, Map<Object, Object> aTransformationParameters) {
    return new DateFunction(((String) aTo));
  }
}
