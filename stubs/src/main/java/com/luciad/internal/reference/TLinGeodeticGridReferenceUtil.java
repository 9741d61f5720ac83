/*
 * Stand-in for the core SDK class com.luciad.internal.reference.TLinGeodeticGridReferenceUtil, written from its callers in this project.
 */
package com.luciad.internal.reference;

import com.luciad.reference.ILcdGeoReference;

/**
 * Helpers for grid references.
 */
public final class TLinGeodeticGridReferenceUtil {

  private TLinGeodeticGridReferenceUtil() {
  }

  /**
   * @return whether the reference is a grid reference whose projection is plain lon/lat
   * (equidistant cylindrical without scaling). The stand-in's grid references carry no projection,
   * so this is false.
   */
  public static boolean isGeodeticGridReference(ILcdGeoReference aReference) {
    return false;
  }
}
