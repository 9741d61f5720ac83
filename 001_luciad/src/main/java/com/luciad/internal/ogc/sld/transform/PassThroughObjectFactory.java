/*
 * Stateless object factory: createObject supplies no object (null), and resolveObject returns its
 * argument unchanged.
 */
package com.luciad.internal.ogc.sld.transform;

class PassThroughObjectFactory implements com.luciad.format.xml.bind.ILcdXMLObjectFactory<Object> {

  public Object createObject(com.luciad.format.xml.bind.ILcdXMLDocumentContext aParsingContext) {
    return null;
  }

  public Object resolveObject(Object aObject, com.luciad.format.xml.bind.ILcdXMLDocumentContext aBindingContext) {
    return aObject;
  }

}
