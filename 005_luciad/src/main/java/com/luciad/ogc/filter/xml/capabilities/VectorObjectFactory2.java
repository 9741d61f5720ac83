/*
 * Object factory that returns a new empty Vector on every call, so results collected for one
 * element never share a list with another.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * Object factory that creates just new objects vectors.
 */
@Deprecated
class VectorObjectFactory2 implements ILcdXMLObjectFactory {
  public Object createObject(ILcdXMLNameStack aName, ILcdAssocSet aPropertySet, ILcdXMLDocumentContext aDocumentContext) {
    // All arguments are ignored, and the Vector is raw, so elements of any type can be added.
    return new Vector();
  }
}
