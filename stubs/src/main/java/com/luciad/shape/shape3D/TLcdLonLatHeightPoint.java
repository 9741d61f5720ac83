/* Stand-in for the core SDK class TLcdLonLatHeightPoint, written from its callers in this project. */
package com.luciad.shape.shape3D;

import com.luciad.shape.ALcdPoint;

/** A 3D longitude/latitude (degrees) point. */
public class TLcdLonLatHeightPoint extends ALcdPoint implements com.luciad.shape.shape3D.ILcd3DEditablePoint {

  public TLcdLonLatHeightPoint() {
    super(0, 0, 0);
  }

  public TLcdLonLatHeightPoint(double aX, double aY, double aZ) {
    super(aX, aY, aZ);
  }
}
