/*
 * Supplies a new, empty Vector on every call, whatever the name stack, attributes or context.
 * ComparisonOperatorListReader appends String values to a Vector current object.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * An ILcdXMLObjectFactory to create a Vector instance.
 */
@Deprecated
class VectorObjectFactory3 implements ILcdXMLObjectFactory {
  public Object createObject(ILcdXMLNameStack aILcdXMLNameStack, ILcdAssocSet aILcdAssocSet, ILcdXMLDocumentContext aILcdXMLDocumentContext) {
    return new Vector();
  }
}
