/* Stand-in for the core SDK class TLinGML32Constants, written from its callers in this project. */
package com.luciad.internal.format.gml32.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import javax.xml.namespace.QName;

/**
 * Names of GML 3.2.1 elements, attributes and types.
 */
public final class TLinGML32Constants {

  public static final String NAMESPACE_URI = "http://www.opengis.net/gml/3.2";

  private TLinGML32Constants() {
  }

  public static final class GML32 {

    private GML32() {
    }

    public static final class Name {
      public static final QName id = new QName(NAMESPACE_URI, "id", "gml");
      public static final QName AbstractGeometry = new QName(NAMESPACE_URI, "AbstractGeometry", "gml");
      public static final QName Envelope = new QName(NAMESPACE_URI, "Envelope", "gml");
      public static final QName boundedBy = new QName(NAMESPACE_URI, "boundedBy", "gml");
      public static final QName FeatureCollection = new QName(NAMESPACE_URI, "FeatureCollection", "gml");
      public static final QName featureMember = new QName(NAMESPACE_URI, "featureMember", "gml");
      public static final QName featureMembers = new QName(NAMESPACE_URI, "featureMembers", "gml");

      private Name() {
      }
    }

    public static final class Type {
      public static final TLcdXMLSchemaType AbstractGeometryType = globalType("AbstractGeometryType");
      public static final TLcdXMLSchemaType EnvelopeType = globalType("EnvelopeType");

      private Type() {
      }

      static TLcdXMLSchemaType globalType(String aName) {
        return new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(new QName(NAMESPACE_URI, aName)), null);
      }
    }

    public static final class Elem {
      public static final TLcdXMLSchemaElement _AbstractGeometry = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.AbstractGeometry), Type.AbstractGeometryType, null);
      public static final TLcdXMLSchemaElement Envelope = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.Envelope), Type.EnvelopeType, null);

      private Elem() {
      }
    }
  }
}
