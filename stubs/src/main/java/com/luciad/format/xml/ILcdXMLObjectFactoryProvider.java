/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLObjectFactoryProvider, written from its callers in this project. */
package com.luciad.format.xml;

import com.luciad.util.ILcdAssocSet;

public interface ILcdXMLObjectFactoryProvider {
  ILcdXMLObjectFactory getObjectFactory(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext);
}
