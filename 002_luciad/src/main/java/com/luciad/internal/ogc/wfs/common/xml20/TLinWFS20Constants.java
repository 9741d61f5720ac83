/*
 * Holds the QNames of the WFS 2.0 elements and attributes in a nested WFS.Name holder class.
 */
package com.luciad.internal.ogc.wfs.common.xml20;

import javax.xml.namespace.QName;

/**
 * Names of the WFS 2.0 elements and attributes (the "_unqual" names) (namespace
 * http://www.opengis.net/wfs/2.0).
 */
public final class TLinWFS20Constants {

  public static final String NAMESPACE_URI = "http://www.opengis.net/wfs/2.0";

  private TLinWFS20Constants() {
  }

  public static final class WFS {

    private WFS() {
    }

    public static final class Name {
      /**
       * Element names use the 2.0 namespace with the prefix "wfs"; the _unqual attribute names
       * below have no namespace.
       */
      public static final QName FeatureCollection = new QName(NAMESPACE_URI, "FeatureCollection", "wfs");
      public static final QName ValueCollection = new QName(NAMESPACE_URI, "ValueCollection", "wfs");
      public static final QName additionalObjects = new QName(NAMESPACE_URI, "additionalObjects", "wfs");
      public static final QName member = new QName(NAMESPACE_URI, "member", "wfs");
      public static final QName boundedBy = new QName(NAMESPACE_URI, "boundedBy", "wfs");
      public static final QName lockId_unqual = new QName("lockId");
      public static final QName numberMatched_unqual = new QName("numberMatched");
      public static final QName numberReturned_unqual = new QName("numberReturned");
      public static final QName timeStamp_unqual = new QName("timeStamp");

      private Name() {
      }
    }
  }
}
