/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

/** The names and schema types of the XML Schema built-in types. */
public final class TLcdXMLBuiltInConstants {
  private TLcdXMLBuiltInConstants() {
  }

  public static final class XSD {
    public static final String NAMESPACE_URI = XMLConstants.W3C_XML_SCHEMA_NS_URI;

    public static final class Name {
      public static final QName anyType = new QName(NAMESPACE_URI, "anyType");
      public static final QName anySimpleType = new QName(NAMESPACE_URI, "anySimpleType");
      public static final QName string = new QName(NAMESPACE_URI, "string");
      public static final QName anyURI = new QName(NAMESPACE_URI, "anyURI");
      public static final QName QName = new QName(NAMESPACE_URI, "QName");
      public static final QName double_ = new QName(NAMESPACE_URI, "double");
      public static final QName duration = new QName(NAMESPACE_URI, "duration");
      public static final QName integer = new QName(NAMESPACE_URI, "integer");
      public static final QName nonNegativeInteger = new QName(NAMESPACE_URI, "nonNegativeInteger");
      public static final QName positiveInteger = new QName(NAMESPACE_URI, "positiveInteger");
      public static final QName boolean_ = new QName(NAMESPACE_URI, "boolean");
      public static final QName dateTime = new QName(NAMESPACE_URI, "dateTime");

      private Name() {
      }
    }

    public static final class Type {
      public static final TLcdXMLSchemaType anyType = type(Name.anyType, null);
      public static final TLcdXMLSchemaType anySimpleType = type(Name.anySimpleType, anyType);
      public static final TLcdXMLSchemaType string = type(Name.string, anySimpleType);
      public static final TLcdXMLSchemaType anyURI = type(Name.anyURI, anySimpleType);
      public static final TLcdXMLSchemaType QName = type(Name.QName, anySimpleType);
      public static final TLcdXMLSchemaType double_ = type(Name.double_, anySimpleType);
      public static final TLcdXMLSchemaType duration = type(Name.duration, anySimpleType);
      public static final TLcdXMLSchemaType boolean_ = type(Name.boolean_, anySimpleType);
      public static final TLcdXMLSchemaType dateTime = type(Name.dateTime, anySimpleType);
      /**
       * XML Schema derives integer from decimal, which this stub does not define, so integer's
       * base here is anySimpleType.
       */
      public static final TLcdXMLSchemaType integer = type(Name.integer, anySimpleType);
      public static final TLcdXMLSchemaType nonNegativeInteger = type(Name.nonNegativeInteger, integer);
      public static final TLcdXMLSchemaType positiveInteger = type(Name.positiveInteger, nonNegativeInteger);

      private static TLcdXMLSchemaType type(javax.xml.namespace.QName aName, TLcdXMLSchemaType aBase) {
        return new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(aName), aBase);
      }

      private Type() {
      }
    }

    private XSD() {
    }
  }
}
