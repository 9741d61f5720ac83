/*
 * Object factory that ignores the element name, attributes and context and builds a fresh instance
 * of one fixed class on every call.
 */
package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.util.ILcdAssocSet;

/**
 * Creates objects of a class with its public no-argument constructor.
 */
public class TLinDefaultConstructorObjectFactory implements ILcdXMLObjectFactory {

  private final Class<?> fClass;

  public TLinDefaultConstructorObjectFactory(Class<?> aClass) {
    fClass = aClass;
  }

  @Override
  public Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    try {
      // Any reflective failure (no such constructor, no access, an abstract class, or the
      // constructor throwing) becomes an unchecked IllegalStateException naming the class.
      return fClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create a " + fClass.getName(), e);
    }
  }
}
