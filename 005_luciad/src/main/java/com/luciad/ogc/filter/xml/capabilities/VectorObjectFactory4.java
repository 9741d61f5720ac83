package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * Creates a Vector object. Does not use the values of aNameStack or aAssocSet for
 * any other purpose.<p/>
 */

@Deprecated
class VectorObjectFactory4 implements ILcdXMLObjectFactory {

  /**
   * Each call returns a new empty Vector, so every list element collects its own names;
   * FunctionNameListReader only appends when the current object is a Vector.
   */
  public Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAssocSet, ILcdXMLDocumentContext aDocumentContext) {
    return new Vector();
  }
}
