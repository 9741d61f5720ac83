/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLElementAdapterProvider, written from its callers in this project. */
package com.luciad.format.xml;

public interface ILcdXMLElementAdapterProvider {
  /** The adapter for aObject, written as an element of name (or substitution group) aXMLName. */
  ILcdXMLElementAdapter getAdapterForObject(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, Object aObject);
}
