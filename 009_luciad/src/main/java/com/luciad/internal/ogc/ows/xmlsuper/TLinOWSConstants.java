/*
 * Holds the version-neutral OWS namespace URI with qualified element names and schema type
 * descriptors in it, grouped in nested holder classes.
 */
package com.luciad.internal.ogc.ows.xmlsuper;

import javax.xml.namespace.QName;

/**
 * Names of the version-neutral OWS namespace (http://www.opengis.net/ows/super).
 */
public final class TLinOWSConstants {

  public static final String NAMESPACE = "http://www.opengis.net/ows/super";

  private TLinOWSConstants() {
  }

  public static final class OWS {

    private OWS() {
    }

    public static final class Name {

      private Name() {
      }

      /**
       * The neutral-namespace counterpart of the BoundingBox name in the OWS 2.0 constants.
       */
      public static final QName BoundingBox = new QName(NAMESPACE, "BoundingBox");
    }

    /** Schema types of the namespace (used by the version-neutral filter capabilities elements). */
    public static final class Type {

      private Type() {
      }

      /**
       * Created with null as its second constructor argument, while DomainType below passes this
       * type there.
       */
      public static final com.luciad.format.xml.bind.schema.TLcdXMLSchemaType UnNamedDomainType = new com.luciad.format.xml.bind.schema.TLcdXMLSchemaType(
          com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(new QName(NAMESPACE, "UnNamedDomainType")), null);
      /**
       * Must stay below UnNamedDomainType: static fields initialize in textual order, so if the
       * two were swapped this constructor would receive null.
       */
      public static final com.luciad.format.xml.bind.schema.TLcdXMLSchemaType DomainType = new com.luciad.format.xml.bind.schema.TLcdXMLSchemaType(
          com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(new QName(NAMESPACE, "DomainType")), UnNamedDomainType);
    }
  }
}
