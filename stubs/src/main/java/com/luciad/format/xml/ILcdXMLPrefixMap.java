/* Stand-in for the core SDK class com.luciad.format.xml.ILcdXMLPrefixMap, written from its callers in this project. */
package com.luciad.format.xml;

public interface ILcdXMLPrefixMap {
  void addPrefix(String aPrefix, String aNamespaceURI);
  String getPrefix(String aNamespaceURI);
  String getNamespaceURI(String aPrefix);
  int getNamespaceCount();
  String getNamespaceURI(int aIndex);
}
