/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation, written from its callers in this project. */
package com.luciad.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdAnnotation;

/** Ties a data model to a schema: the type mapping, the target namespace and the schema location. */
public class TLcdXMLSchemaTypeMappingAnnotation implements ILcdAnnotation {
  private final ILcdXMLSchemaTypeMapping fTypeMapping;
  private final String fNamespaceURI;
  private final String fSchemaLocation;
  private final String fPrefix;

  public TLcdXMLSchemaTypeMappingAnnotation(ILcdXMLSchemaTypeMapping aTypeMapping, String aNamespaceURI, String aSchemaLocation) {
    this(aTypeMapping, aNamespaceURI, aSchemaLocation, null);
  }

  public TLcdXMLSchemaTypeMappingAnnotation(ILcdXMLSchemaTypeMapping aTypeMapping, String aNamespaceURI, String aSchemaLocation, String aPrefix) {
    fTypeMapping = aTypeMapping;
    fNamespaceURI = aNamespaceURI;
    fSchemaLocation = aSchemaLocation;
    fPrefix = aPrefix;
  }

  public String getNamespaceURI() { return fNamespaceURI; }

  public String getSchemaLocation() { return fSchemaLocation; }

  /** The preferred prefix, or null. */
  public String getPrefix() { return fPrefix; }
}
