/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

/** A schema element: its identity, type and the head of its substitution group (or null). */
public class TLcdXMLSchemaElement {
  private final TLcdXMLSchemaElementIdentifier fIdentifier;
  private final TLcdXMLSchemaType fType;
  private final TLcdXMLSchemaElement fSubstitutionGroup;

  public TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier aIdentifier, TLcdXMLSchemaType aType, TLcdXMLSchemaElement aSubstitutionGroup) {
    fIdentifier = aIdentifier;
    fType = aType;
    fSubstitutionGroup = aSubstitutionGroup;
  }

  public TLcdXMLSchemaElementIdentifier getIdentifier() { return fIdentifier; }

  public TLcdXMLSchemaType getType() { return fType; }

  public TLcdXMLSchemaElement getSubstitutionGroup() { return fSubstitutionGroup; }

  @Override
  public String toString() { return fIdentifier.toString(); }
}
