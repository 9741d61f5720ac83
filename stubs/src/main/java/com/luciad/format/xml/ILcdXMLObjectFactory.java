/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLObjectFactory, written from its callers in this project. */
package com.luciad.format.xml;

import com.luciad.util.ILcdAssocSet;

public interface ILcdXMLObjectFactory {
  Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext);
}
