/* Stand-in for a core SDK internal helper, written from its callers in this project. */
package com.luciad.internal.util;

import com.luciad.geodesy.ILcdEllipsoid;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;

/**
 * Bounds helpers.
 */
public final class TLinBoundsUtil {

  private TLinBoundsUtil() {
  }

  /**
   * The bounds of a bounds or bounded object, or null. The ellipsoid (of a geodetic model, else
   * null) is not needed by the stand-in: bounds are used as they are.
   */
  public static ILcdBounds toBounds(Object aObject, ILcdEllipsoid aEllipsoid) {
    if (aObject instanceof ILcdBounds) {
      return (ILcdBounds) aObject;
    }
    if (aObject instanceof ILcdBounded) {
      return ((ILcdBounded) aObject).getBounds();
    }
    return null;
  }
}
