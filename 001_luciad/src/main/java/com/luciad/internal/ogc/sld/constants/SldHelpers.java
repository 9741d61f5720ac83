/*
 * Holds no members; the private constructor only blocks creating instances.
 */
package com.luciad.internal.ogc.sld.constants;

public final class SldHelpers {

  private SldHelpers() {
  }

}
