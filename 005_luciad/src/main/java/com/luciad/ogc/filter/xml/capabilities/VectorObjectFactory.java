package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * <p>Vector object factory, used to create a <code>Vector</code> instance.</p>
 *
 * @deprecated There is no need to use it outside of the module.
 */
@Deprecated
class VectorObjectFactory implements ILcdXMLObjectFactory {

  /**
   * Each call returns a new, empty Vector, so separate elements never share one list; the name
   * stack, assoc set and context are not used.
   */
  public Object createObject(ILcdXMLNameStack aNameStack,
                             ILcdAssocSet aAssocSet,
                             ILcdXMLDocumentContext aDocumentContext) {
    return new Vector();
  }
}
