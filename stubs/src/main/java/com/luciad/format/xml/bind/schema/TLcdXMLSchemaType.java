/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLSchemaType, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

/** A schema type and the type it derives from. */
public class TLcdXMLSchemaType {
  private final TLcdXMLSchemaTypeIdentifier fIdentifier;
  private final TLcdXMLSchemaType fBaseType;

  public TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier aIdentifier, TLcdXMLSchemaType aBaseType) {
    fIdentifier = aIdentifier;
    fBaseType = aBaseType;
  }

  public TLcdXMLSchemaTypeIdentifier getIdentifier() { return fIdentifier; }

  public TLcdXMLSchemaType getBaseType() { return fBaseType; }

  @Override
  public String toString() { return fIdentifier.toString(); }
}
