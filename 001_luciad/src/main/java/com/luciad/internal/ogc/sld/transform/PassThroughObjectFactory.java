package com.luciad.internal.ogc.sld.transform;

/**
 * createObject always returns null and resolveObject returns its argument unchanged, so this
 * factory never builds or replaces an object itself.
 */
class PassThroughObjectFactory implements com.luciad.format.xml.bind.ObjectFactory {

  public Object createObject(com.luciad.format.xml.bind.BindingContext aParsingContext) {
    return null;
  }

  public Object resolveObject(Object aObjectA, com.luciad.format.xml.bind.BindingContext aBindingContext) {
    return aObjectA;
  }

}
