/*
 * Empty, non-instantiable class; it declares nothing besides its private constructor.
 */
package com.luciad.internal.ogc.sld.transform;

public final class SldUtils {

  //No instantiation.
  private SldUtils() {
  }
}
