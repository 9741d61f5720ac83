/* Stand-in for the core SDK class com.luciad.format.xml.schema.ILcdXMLSchemaLocationsMap, written from its callers in this project. */
package com.luciad.format.xml.schema;

/** Schema locations per namespace URI. */
public interface ILcdXMLSchemaLocationsMap {
  int getNamespaceCount();

  String getNamespaceURI(int aIndex);

  String getSchemaLocation(String aNamespaceURI);
}
