/* Stand-in for the core SDK class TLinOWSConstants (OWS 1.0), written from its callers in this project. */
package com.luciad.internal.format.ows.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import javax.xml.namespace.QName;

/**
 * Names and schema types of the OWS 1.0 namespace (http://www.opengis.net/ows).
 */
public final class TLinOWSConstants {

  public static final String NAMESPACE = "http://www.opengis.net/ows";

  private TLinOWSConstants() {
  }

  public static final class OWS {

    private OWS() {
    }

    public static final class Name {

      private Name() {
      }

      public static final QName BoundingBox = new QName(NAMESPACE, "BoundingBox");
      public static final QName CapabilitiesBaseType = new QName(NAMESPACE, "CapabilitiesBaseType");
      public static final QName GetCapabilitiesType = new QName(NAMESPACE, "GetCapabilitiesType");
    }

    public static final class Type {

      private Type() {
      }

      public static final TLcdXMLSchemaType CapabilitiesBaseType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(Name.CapabilitiesBaseType), null);
      public static final TLcdXMLSchemaType GetCapabilitiesType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(Name.GetCapabilitiesType), null);
    }
  }
}
