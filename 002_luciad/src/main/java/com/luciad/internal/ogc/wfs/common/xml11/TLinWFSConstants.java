/*
 * Holds the names and schema objects the WFS 1.0/1.1 code refers to, grouped in holder classes
 * under WFS: Name for element and attribute QNames, Type for schema types, and Elem for schema
 * elements built from those two.
 */
package com.luciad.internal.ogc.wfs.common.xml11;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import javax.xml.namespace.QName;

/**
 * Names of the WFS 1.0/1.1 elements, attributes (the "_unqual" names) and types (namespace
 * http://www.opengis.net/wfs).
 */
public final class TLinWFSConstants {

  /**
   * The element names and global types below live in this namespace; WFS 2.0 names use the
   * separate namespace in TLinWFS20Constants.
   */
  public static final String NAMESPACE_URI = "http://www.opengis.net/wfs";

  private TLinWFSConstants() {
  }

  public static final class WFS {

    private WFS() {
    }

    public static final class Name {
      /**
       * Element names carry this namespace and the prefix "wfs", while the _unqual attribute names
       * below have no namespace and no prefix.
       */
      public static final QName Property = new QName(NAMESPACE_URI, "Property", "wfs");
      public static final QName Query = new QName(NAMESPACE_URI, "Query", "wfs");
      public static final QName Update = new QName(NAMESPACE_URI, "Update", "wfs");
      public static final QName Insert = new QName(NAMESPACE_URI, "Insert", "wfs");
      public static final QName Delete = new QName(NAMESPACE_URI, "Delete", "wfs");
      public static final QName Native = new QName(NAMESPACE_URI, "Native", "wfs");
      public static final QName outputFormat_unqual = new QName("outputFormat");
      public static final QName inputFormat_unqual = new QName("inputFormat");
      public static final QName resultType_unqual = new QName("resultType");
      public static final QName srsName_unqual = new QName("srsName");
      public static final QName typeName_unqual = new QName("typeName");
      public static final QName handle_unqual = new QName("handle");

      private Name() {
      }
    }

    public static final class Type {
      public static final TLcdXMLSchemaType PropertyType = globalType("PropertyType");
      public static final TLcdXMLSchemaType QueryType = globalType("QueryType");
      public static final TLcdXMLSchemaType UpdateElementType = globalType("UpdateElementType");

      private Type() {
      }

      private static TLcdXMLSchemaType globalType(String aName) {
        // Each type is identified by its global name in the WFS namespace, with null as the second
        // constructor argument.
        return new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(new QName(NAMESPACE_URI, aName)), null);
      }
    }

    public static final class Elem {
      /**
       * Pairs the global Property element with PropertyType; it reads Name and Type, which Java
       * initializes on first access, so the order of the holder classes does not matter.
       */
      public static final TLcdXMLSchemaElement _Property = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.Property), Type.PropertyType, null);

      private Elem() {
      }
    }
  }
}
