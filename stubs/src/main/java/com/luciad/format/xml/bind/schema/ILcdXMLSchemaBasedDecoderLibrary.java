/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

public interface ILcdXMLSchemaBasedDecoderLibrary {
  void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder);
}
