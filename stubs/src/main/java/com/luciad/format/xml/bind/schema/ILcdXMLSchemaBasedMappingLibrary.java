/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

public interface ILcdXMLSchemaBasedMappingLibrary {
  void configureMapping(TLcdXMLSchemaBasedMapping aMapping);
}
