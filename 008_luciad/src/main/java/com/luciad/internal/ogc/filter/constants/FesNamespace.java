package com.luciad.internal.ogc.filter.constants;

/**
 * Namespace constant for FES filters
 */
public final class FesNamespace {

  /**
   * Any edit to this string, even a trailing slash, gives a different namespace name.
   */
  public static final String NAMESPACE_URI = "http://www.opengis.net/fes/super";

  private FesNamespace() {
  }
}
