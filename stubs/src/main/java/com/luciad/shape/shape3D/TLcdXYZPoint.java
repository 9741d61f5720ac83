/* Stand-in for the core SDK class TLcdXYZPoint, written from its callers in this project. */
package com.luciad.shape.shape3D;

import com.luciad.shape.ALcdPoint;

/** A 3D cartesian point. */
public class TLcdXYZPoint extends ALcdPoint implements com.luciad.shape.shape3D.ILcd3DEditablePoint {

  public TLcdXYZPoint() {
    super(0, 0, 0);
  }

  public TLcdXYZPoint(double aX, double aY, double aZ) {
    super(aX, aY, aZ);
  }
}
