/* Stand-in for the core SDK class TLinGML31Constants, written from its callers in this project. */
package com.luciad.internal.format.gml31.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import javax.xml.namespace.QName;

/**
 * Names of GML 3.1.1 elements, attributes and types.
 */
public final class TLinGML31Constants {

  public static final String NAMESPACE_URI = "http://www.opengis.net/gml";

  private TLinGML31Constants() {
  }

  public static final class GML31 {

    private GML31() {
    }

    public static final class Name {
      public static final QName id = new QName(NAMESPACE_URI, "id", "gml");
      public static final QName _Geometry = new QName(NAMESPACE_URI, "_Geometry", "gml");
      public static final QName Envelope = new QName(NAMESPACE_URI, "Envelope", "gml");
      public static final QName boundedBy = new QName(NAMESPACE_URI, "boundedBy", "gml");
      public static final QName featureMember = new QName(NAMESPACE_URI, "featureMember", "gml");
      public static final QName featureMembers = new QName(NAMESPACE_URI, "featureMembers", "gml");
      public static final QName pos = new QName(NAMESPACE_URI, "pos", "gml");
      public static final QName posList = new QName(NAMESPACE_URI, "posList", "gml");

      private Name() {
      }
    }

    public static final class Type {
      public static final TLcdXMLSchemaType DirectPositionType = globalType("DirectPositionType");
      public static final TLcdXMLSchemaType DirectPositionListType = globalType("DirectPositionListType");
      public static final TLcdXMLSchemaType EnvelopeType = globalType("EnvelopeType");
      public static final TLcdXMLSchemaType AbstractGeometryType = globalType("AbstractGeometryType");

      private Type() {
      }

      private static TLcdXMLSchemaType globalType(String aName) {
        return new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(new QName(NAMESPACE_URI, aName)), null);
      }
    }
  }
}
