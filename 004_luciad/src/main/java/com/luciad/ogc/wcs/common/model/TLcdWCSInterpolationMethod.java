/*
 * Defines a closed set of six interpolation constants. The private constructor means no other
 * instances exist, so instances can be compared by identity. getByName maps a name string to one
 * of them by scanning the fixed array in order.
 */
package com.luciad.ogc.wcs.common.model;

/**
 * A WCS 1.0 interpolation method. Its string form is the name used in requests and documents.
 */
public final class TLcdWCSInterpolationMethod {

  public static final TLcdWCSInterpolationMethod NEAREST_NEIGHBOR = new TLcdWCSInterpolationMethod("nearest neighbor");
  public static final TLcdWCSInterpolationMethod BILINEAR = new TLcdWCSInterpolationMethod("bilinear");
  public static final TLcdWCSInterpolationMethod BICUBIC = new TLcdWCSInterpolationMethod("bicubic");
  public static final TLcdWCSInterpolationMethod LOST_AREA = new TLcdWCSInterpolationMethod("lost area");
  public static final TLcdWCSInterpolationMethod BARYCENTRIC = new TLcdWCSInterpolationMethod("barycentric");
  public static final TLcdWCSInterpolationMethod NONE = new TLcdWCSInterpolationMethod("none");

  /**
   * This is the lookup table for getByName. A constant that is declared but not added here can
   * never be found by name.
   */
  private static final TLcdWCSInterpolationMethod[] ALL = {NEAREST_NEIGHBOR, BILINEAR, BICUBIC, LOST_AREA, BARYCENTRIC, NONE};

  private final String fName;

  private TLcdWCSInterpolationMethod(String aName) {
    fName = aName;
  }

  /**
   * @return the method with this name (case and surrounding space ignored), or null
   */
  public static TLcdWCSInterpolationMethod getByName(String aName) {
    if (aName == null) {
      return null;
    }
    for (TLcdWCSInterpolationMethod method : ALL) {
      // Only the argument is trimmed, not the stored name, so " Bilinear " matches BILINEAR. An
      // unknown name falls through the loop and returns null.
      if (method.fName.equalsIgnoreCase(aName.trim())) {
        return method;
      }
    }
    return null;
  }

  public String getName() {
    return fName;
  }

  @Override
  public String toString() {
    return fName;
  }
}
