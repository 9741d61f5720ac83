/*
 * Element object factory that ignores the context, type and attributes it is given, and returns a
 * new Expression over an empty Vector on every call.
 */
package com.luciad.ogc.sld.binding;

import java.util.Vector;

import com.luciad.format.xml.ElementObjectFactory;
import com.luciad.ogc.sld.style.Expression;

/**
 * Creates an empty {@link Expression}.
 */
class SldListFactory implements ElementObjectFactory {
  public Object create(com.luciad.format.xml.EncodingContext context, com.luciad.util.TypeInfo type, com.luciad.format.xml.XmlAttributes attributes) {
    return new Expression(new Vector());
  }


}
