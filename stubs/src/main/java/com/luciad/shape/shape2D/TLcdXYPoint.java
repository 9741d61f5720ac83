/* Stand-in for the core SDK class TLcdXYPoint, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.shape.ALcdPoint;
import com.luciad.shape.ILcdPoint;

/** A 2D cartesian point. */
public class TLcdXYPoint extends ALcdPoint implements com.luciad.shape.shape2D.ILcd2DEditablePoint {

  public TLcdXYPoint() {
    super(0, 0, 0);
  }

  public TLcdXYPoint(double aX, double aY) {
    super(aX, aY, 0);
  }

  public TLcdXYPoint(ILcdPoint aPoint) {
    super(aPoint.getX(), aPoint.getY(), 0);
  }
}
