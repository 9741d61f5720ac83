/*
 * Holds the OWS 2.0 namespace URI and qualified element names in it, grouped in nested holder
 * classes.
 */
package com.luciad.internal.ogc.ows.xml20;

import javax.xml.namespace.QName;

/**
 * Names of the OWS 2.0 namespace (http://www.opengis.net/ows/2.0).
 */
public final class TLinOWS20Constants {

  public static final String NAMESPACE = "http://www.opengis.net/ows/2.0";

  private TLinOWS20Constants() {
  }

  public static final class OWS20 {

    private OWS20() {
    }

    public static final class Name {

      private Name() {
      }

      /**
       * The qualified name of the BoundingBox element in the 2.0 namespace.
       */
      public static final QName BoundingBox = new QName(NAMESPACE, "BoundingBox");
    }
  }
}
