/* Stand-in for the core SDK class TLcdXYBounds, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.shape.ALcdBounds;
import com.luciad.shape.ILcdPoint;

/** A 2D cartesian bounds. */
public class TLcdXYBounds extends ALcdBounds implements com.luciad.shape.shape2D.ILcd2DEditableBounds {

  public TLcdXYBounds() {
    super(0, 0, 0, 0, 0, 0);
  }

  public TLcdXYBounds(double aX, double aY, double aWidth, double aHeight) {
    super(aX, aY, 0, aWidth, aHeight, 0);
  }

  @Override
  protected ILcdPoint createPoint(double aX, double aY, double aZ) {
    return new TLcdXYPoint(aX, aY);
  }
}
