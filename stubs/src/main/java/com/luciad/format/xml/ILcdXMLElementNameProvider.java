/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLElementNameProvider, written from its callers in this project. */
package com.luciad.format.xml;

public interface ILcdXMLElementNameProvider {
  /** The element name for aObject where an element of aSubstitutionGroup is expected. */
  TLcdXMLName getElementName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aSubstitutionGroup, Object aObject);
}
