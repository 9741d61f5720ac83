/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLNameStack, written from its callers in this project. */
package com.luciad.format.xml;

/** The names of the elements from the document root down to the current element. */
public interface ILcdXMLNameStack {
  TLcdXMLName peekName();

  int getNameCount();

  TLcdXMLName getName(int aIndex);
}
