package com.luciad.internal.ogc.sld.transform;

/**
 * Service type identifiers. The private constructor prevents instances.
 */
public final class SldServiceTypes {

  /**
   * Service type identifier of a Web Feature Service.
   */
  public static final String SERVICE_WFS = "WFS";

  /**
   * Service type identifier of a Web Coverage Service.
   */
  public static final String SERVICE_WCS = "WCS";

  //No instantiation.
  private SldServiceTypes() {
  }
}
