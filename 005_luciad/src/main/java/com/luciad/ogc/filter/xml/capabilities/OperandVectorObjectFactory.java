package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * <p>Vector object factory, used to create a <code>Vector</code> instance to contain a list of
 * geometry operands.</p>
 *
 * @deprecated There is no need to use it outside of the module.
 */
@Deprecated
class OperandVectorObjectFactory
    implements ILcdXMLObjectFactory {

  /**
   * Returns a new, empty Vector for each element, so the geometry operand names read for one
   * element are collected in a list of their own.
   */
  public Object createObject(ILcdXMLNameStack aNameStack,
                             ILcdAssocSet aAssocSet,
                             ILcdXMLDocumentContext aContext) {
    return new Vector();
  }
}
