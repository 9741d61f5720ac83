/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLElementReaderProvider, written from its callers in this project. */
package com.luciad.format.xml;

import com.luciad.util.ILcdAssocSet;

public interface ILcdXMLElementReaderProvider {
  ILcdXMLElementReader getElementReader(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext);
}
