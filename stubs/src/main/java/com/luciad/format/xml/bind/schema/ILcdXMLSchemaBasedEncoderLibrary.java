/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

public interface ILcdXMLSchemaBasedEncoderLibrary {
  void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder);
}
