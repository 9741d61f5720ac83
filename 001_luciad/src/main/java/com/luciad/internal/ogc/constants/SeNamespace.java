/*
 * Holds the SE namespace URI as a String constant that the compiler inlines into its users.
 */
package com.luciad.internal.ogc.constants;

public final class SeNamespace {

  /**
   * The namespace URI.
   */
  public static final String NAMESPACE_URI = "http://www.opengis.net/se";

  private SeNamespace() {
  }

}
