/* Stand-in for the core SDK class TLcdLonLatHeightBounds, written from its callers in this project. */
package com.luciad.shape.shape3D;

import com.luciad.shape.ALcdBounds;
import com.luciad.shape.ILcdPoint;

/** A 3D longitude/latitude (degrees) bounds. */
public class TLcdLonLatHeightBounds extends ALcdBounds implements com.luciad.shape.shape3D.ILcd3DEditableBounds {

  public TLcdLonLatHeightBounds() {
    super(0, 0, 0, 0, 0, 0);
  }

  @Override
  protected ILcdPoint createPoint(double aX, double aY, double aZ) {
    return new TLcdLonLatHeightPoint(aX, aY, aZ);
  }
}
