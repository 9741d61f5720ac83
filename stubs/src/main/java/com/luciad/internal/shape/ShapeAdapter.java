/* Stand-in for a core SDK internal helper, written from its callers in this project. */
package com.luciad.internal.shape;

import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdShape;

/**
 * Gives the shape to paint for an object: a shape is its own shape, another bounded object has
 * its bounds; anything else is returned as it is.
 */
public final class ShapeAdapter {

  private ShapeAdapter() {
  }

  public static Object toShape(Object aObject) {
    if (aObject instanceof ILcdShape) {
      return aObject;
    }
    if (aObject instanceof ILcdBounded) {
      return ((ILcdBounded) aObject).getBounds();
    }
    return aObject;
  }
}
