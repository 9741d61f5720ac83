/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLElementVisitor, written from its callers in this project. */
package com.luciad.format.xml;

/** Receives the elements, attributes and contents of an adapted object (e.g. to write them). */
public interface ILcdXMLElementVisitor {
  void startElement(TLcdXMLName aName, ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException;
  void attribute(TLcdXMLName aName, String aValue, String aType) throws TLcdXMLInterruptedException;
  void content(String aContent, String aType) throws TLcdXMLInterruptedException;
  void content(Object aContent, String aType) throws TLcdXMLInterruptedException;
  void endElement(TLcdXMLName aName, ILcdXMLDocumentContext aContext) throws TLcdXMLInterruptedException;
}
