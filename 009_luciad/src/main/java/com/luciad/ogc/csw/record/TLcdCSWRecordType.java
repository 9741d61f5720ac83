package com.luciad.ogc.csw.record;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.xml.namespace.QName;

/**
 * Contains information about the different record types supported by the CSW server.
 */
public class TLcdCSWRecordType {

  /**
   * CSW_202 and CSW_300 share the local name "Record" and differ only in namespace, which is what
   * keeps them apart in equals and getWellKnownValues.
   */
  public static final TLcdCSWRecordType CSW_202 = new TLcdCSWRecordType("Record",
                                                                        "http://www.opengis.net/cat/csw/2.0.2",
                                                                        "http://www.w3.org/XML/Schema",
                                                                        "http://schemas.opengis.net/csw/2.0.2/record.xsd",
                                                                        "application/xml");

  public static final TLcdCSWRecordType CSW_300 = new TLcdCSWRecordType("Record",
                                                                        "http://www.opengis.net/cat/csw/3.0",
                                                                        "http://www.w3.org/XML/Schema",
                                                                        "http://schemas.opengis.net/cat/csw/3.0/record.xsd",
                                                                        "application/xml");

  public static final TLcdCSWRecordType ISO = new TLcdCSWRecordType("MD_Metadata",
                                                                     "http://www.isotc211.org/2005/gmd",
                                                                     "http://www.w3.org/XML/Schema",
                                                                     "http://www.isotc211.org/2005/gmd/gmd.xsd",
                                                                     "application/xml");

  public static final TLcdCSWRecordType ATOM = new TLcdCSWRecordType("Feed",
                                                                     "http://www.w3.org/2005/Atom",
                                                                     "http://www.w3.org/XML/Schema",
                                                                     "http://www.ogcnetwork.net/schemas/atom/2005/atom.xsd",
                                                                     "application/atom+xml");

  private final QName typeName;
  private final String schemaLanguage;
  private final String schemaLocation;
  private final String mimeType;

  /**
   * Creates a new record type with the given parameters
   *
   * @param aLocalTypeName  the local name of the type of a record, e.g. Record
   * @param aTargetNameSpace the namespace for the type of a record, e.g. http://www.opengis.net/cat/csw/2.0.2/
   * @param aSchemaLanguage the language that is used in a schema, e.g. http://www.w3.org/XML/Schema
   * @param aSchemaLocation the location of the schema, e.g. http://schemas.opengis.net/csw/2.0.2/record.xsd
   * @param aContentType the mime type of the content, e.g. application/xml
   */
  public TLcdCSWRecordType(String aLocalTypeName, String aTargetNameSpace, String aSchemaLanguage, String aSchemaLocation, String aContentType) {
    // Namespace first and local part second, as QName expects.
    this.typeName = new QName(aTargetNameSpace, aLocalTypeName);
    this.schemaLanguage = aSchemaLanguage;
    this.schemaLocation = aSchemaLocation;
    this.mimeType = aContentType;
  }

  /**
   * Returns the full name of the type of a record, e.g. {http://www.opengis.net/cat/csw/2.0.2/}Record
   *
   * @return the full name of the type of a record
   * @see #getNamespace()
   */
  public QName getTypeName() {
    return typeName;
  }

  /**
   * Returns the namespace of the record type, e.g. http://www.opengis.net/cat/csw/2.0.2/
   *
   * @return The namespace of this record type
   */
  public String getNamespace() {
    return typeName.getNamespaceURI();
  }

  /**
   * Returns the schema language, e.g. http://www.w3.org/XML/Schema.
   *
   * @return the schema language
   */
  public String getSchemaLanguage() {
    return schemaLanguage;
  }

  /**
   * Returns the location of the XML schema, e.g. http://schemas.opengis.net/csw/2.0.2/record.xsd.
   *
   * @return the location of the XML schema
   */
  public String getSchemaLocation() {
    return schemaLocation;
  }

  /**
   * Returns the mime type of the content, e.g. application/xml.
   *
   * @return the mime type of the content.
   */
  public String getMimeType() {
    return mimeType;
  }

  @Override
  public boolean equals(Object aO) {
    if (this == aO) return true;
    if (aO == null || getClass() != aO.getClass()) return false;
    TLcdCSWRecordType that = (TLcdCSWRecordType) aO;
    // schemaLocation is left out, so two types that differ only in schema location are equal.
    // hashCode uses the same three fields to stay consistent.
    return Objects.equals(typeName, that.typeName) && Objects.equals(schemaLanguage, that.schemaLanguage) && Objects.equals(mimeType, that.mimeType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(typeName, schemaLanguage, mimeType);
  }

  @Override
  public String toString() {
    return getTypeName().toString();
  }

  /**
   * Returns a map with well known CSW record types
   *
   * @return a map containing the well known CSW record types
   * @see #CSW_202
   * @see #CSW_300
   * @see #ATOM
   * @see #ISO
   */
  public static Map<String, TLcdCSWRecordType> getWellKnownValues() {
    Map<String, TLcdCSWRecordType> result = new HashMap<>();
    result.put(CSW_300.getTypeName().toString(), CSW_300);
    result.put(CSW_202.getTypeName().toString(), CSW_202);
    result.put(ATOM.getTypeName().toString(), ATOM);
    result.put(ISO.getTypeName().toString(), ISO);
    return result;
  }
}
