/* Stand-in for the core SDK class TLcdLonLatPoint, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.shape.ALcdPoint;
import com.luciad.shape.ILcdPoint;

/** A 2D longitude/latitude (degrees) point. */
public class TLcdLonLatPoint extends ALcdPoint implements com.luciad.shape.shape2D.ILcd2DEditablePoint {

  public TLcdLonLatPoint() {
    super(0, 0, 0);
  }

  public TLcdLonLatPoint(double aX, double aY) {
    super(aX, aY, 0);
  }

  public TLcdLonLatPoint(ILcdPoint aPoint) {
    super(aPoint.getX(), aPoint.getY(), 0);
  }
}
