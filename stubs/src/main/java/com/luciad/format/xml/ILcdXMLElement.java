/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLElement, written from its callers in this project. */
package com.luciad.format.xml;

/** A generic XML element: name, attributes and contents (child elements or text). */
public interface ILcdXMLElement {
  TLcdXMLName getName();

  int getAttributeCount();

  TLcdXMLName getAttributeName(int aIndex);

  Object getAttributeValue(int aIndex);

  int getContentCount();

  Object getContent(int aIndex);
}
