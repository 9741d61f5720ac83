/* Stand-in for the core SDK class TLcdLonLatBounds, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.shape.ALcdBounds;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;

/** A 2D longitude/latitude (degrees) bounds. */
public class TLcdLonLatBounds extends ALcdBounds implements com.luciad.shape.shape2D.ILcd2DEditableBounds {

  public TLcdLonLatBounds() {
    super(0, 0, 0, 0, 0, 0);
  }

  public TLcdLonLatBounds(double aX, double aY, double aWidth, double aHeight) {
    super(aX, aY, 0, aWidth, aHeight, 0);
  }

  public TLcdLonLatBounds(ILcdBounds aBounds) {
    super(aBounds.getMinX(), aBounds.getMinY(), 0, aBounds.getWidth(), aBounds.getHeight(), 0);
  }

  @Override
  protected ILcdPoint createPoint(double aX, double aY, double aZ) {
    return new TLcdLonLatPoint(aX, aY);
  }
}
