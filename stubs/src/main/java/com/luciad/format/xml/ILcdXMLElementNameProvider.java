/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLElementNameProvider, written from its callers in this project. */
package com.luciad.format.xml;

public interface ILcdXMLElementNameProvider {
  /**
   * The element name for aTargetObject, referenced from type aReferencingTypeName, where an element
   * aDefaultElementName (or of its substitution group) is expected; null if this provider has none.
   */
  TLcdXMLName getElementNameForObject(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aReferencingTypeName,
                                      Object aTargetObject, TLcdXMLName aDefaultElementName);
}
