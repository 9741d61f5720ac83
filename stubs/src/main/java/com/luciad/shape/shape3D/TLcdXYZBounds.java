/* Stand-in for the core SDK class TLcdXYZBounds, written from its callers in this project. */
package com.luciad.shape.shape3D;

import com.luciad.shape.ALcdBounds;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;

/** A 3D cartesian bounds. */
public class TLcdXYZBounds extends ALcdBounds implements com.luciad.shape.shape3D.ILcd3DEditableBounds {

  public TLcdXYZBounds() {
    super(0, 0, 0, 0, 0, 0);
  }

  public TLcdXYZBounds(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth) {
    super(aX, aY, aZ, aWidth, aHeight, aDepth);
  }

  public TLcdXYZBounds(ILcdBounds aBounds) {
    super(aBounds.getMinX(), aBounds.getMinY(), aBounds.getMinZ(), aBounds.getWidth(), aBounds.getHeight(), aBounds.getDepth());
  }

  @Override
  protected ILcdPoint createPoint(double aX, double aY, double aZ) {
    return new TLcdXYZPoint(aX, aY, aZ);
  }
}
