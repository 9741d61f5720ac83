/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLElementReader, written from its callers in this project. */
package com.luciad.format.xml;

import com.luciad.util.ILcdAssocSet;

/** Builds an object from an XML element, event by event. */
public interface ILcdXMLElementReader {
  void startElement(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext);
  ILcdXMLElementReader getChildReader(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext);
  void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext);
  /** Called after a child element was read by aChildReader into aChildObject (after handleChild). */
  default void endChildElement(ILcdXMLNameStack aNameStack, ILcdXMLElementReader aChildReader, Object aChildObject, ILcdXMLDocumentContext aContext) {
    endChildElement(aNameStack, aContext);
  }

  /** The short form of the call above, for readers that do not need the child. */
  default void endChildElement(ILcdXMLNameStack aNameStack, ILcdXMLDocumentContext aContext) {
  }
  boolean canHandleContent(ILcdXMLDocumentContext aContext);
  void content(ILcdXMLNameStack aNameStack, String aContent, ILcdXMLDocumentContext aContext);
  Object endElement(ILcdXMLNameStack aNameStack, ILcdXMLDocumentContext aContext);
}
