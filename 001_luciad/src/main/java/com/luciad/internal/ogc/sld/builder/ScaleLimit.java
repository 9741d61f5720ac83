package com.luciad.internal.ogc.sld.builder;

/**
 * Indicates a scale limit.
 */
public enum ScaleLimit {

  /**
   * The limit is a minimum scale.
   */
  MIN,

  /**
   * The limit is a maximum scale.
   */
  MAX

}
