package com.luciad.internal.ogc.sld.transform;

/**
 * Shared constant holder. The private constructor prevents instances.
 */
public final class SldConstants {

  /**
   * String constant holding the URI namespace used by the SLD and SE standards.
   */
  public static final String NAMESPACE_URI = "http://www.opengis.net/sld";

  //No instantiation.
  private SldConstants() {
  }
}
