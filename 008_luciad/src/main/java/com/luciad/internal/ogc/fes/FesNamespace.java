/*
 * Holds the FES 2.0 namespace URI as one compile-time string constant, inlined wherever read.
 */
package com.luciad.internal.ogc.fes;

public final class FesNamespace {

  public static final String namespaceUri = "http://www.opengis.net/fes/2.0";

  private FesNamespace() {
  }

}
