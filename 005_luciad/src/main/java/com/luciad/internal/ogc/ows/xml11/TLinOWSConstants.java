/*
 * Defines the OWS 1.1 namespace, qualified names for DomainType and UnNamedDomainType, and schema
 * type objects built from those names; the private constructors keep every holder class from being
 * instantiated.
 */
package com.luciad.internal.ogc.ows.xml11;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import javax.xml.namespace.QName;

/**
 * Names and schema types of OWS Common 1.1 (namespace http://www.opengis.net/ows/1.1) that the
 * FES 2.0 schema refers to.
 */
public final class TLinOWSConstants {

  public static final String OWS_NS = "http://www.opengis.net/ows/1.1";

  private TLinOWSConstants() {
  }

  public static final class OWS {

    private OWS() {
    }

    public static final class Name {

      private Name() {
      }

      public static final QName DomainType = new QName(OWS_NS, "DomainType");
      public static final QName UnNamedDomainType = new QName(OWS_NS, "UnNamedDomainType");
    }

    public static final class Type {

      private Type() {
      }

      public static final TLcdXMLSchemaType UnNamedDomainType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(Name.UnNamedDomainType), null);
      /**
       * Built with UnNamedDomainType as its second argument, so UnNamedDomainType must stay
       * declared above it: static fields initialize in textual order, and reversing the two lines
       * would pass null here.
       */
      public static final TLcdXMLSchemaType DomainType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(Name.DomainType), UnNamedDomainType);
    }
  }
}
