/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLPrefixMap, written from its callers in this project. */
package com.luciad.format.xml;

public interface ILcdXMLPrefixMap {
  void addPrefix(String aNamespaceURI, String aPrefix);
  String getPrefix(String aNamespaceURI);
  String getNamespaceURI(String aPrefix);
  int getNamespaceCount();
  String getNamespaceURI(int aIndex);
}
