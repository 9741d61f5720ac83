package com.luciad.internal.ogc.sld.constants;

/**
 * Contains all namespaces relevant for the SLD OGC format.
 *
 */
public final class SldNamespace {

  /**
   * Same URI literal as SldQNames.SE_NAMESPACE_URI; change both together.
   */
  public static final String SE_NAMESPACE = "http://www.opengis.net/se/super";

  private SldNamespace() {
  }
}
