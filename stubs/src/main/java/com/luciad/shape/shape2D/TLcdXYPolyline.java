/* Stand-in for the core SDK class TLcdXYPolyline, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.shape.ALcdPolypoint;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolyline;

/** A 2D polyline through a list of points. */
public class TLcdXYPolyline extends ALcdPolypoint implements ILcdPolyline {

  public TLcdXYPolyline() {
    super(new ILcdPoint[0]);
  }

  public TLcdXYPolyline(ILcdPoint... aPoints) {
    super(aPoints);
  }

  @Override
  protected ILcdBounds createBounds(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth) {
    return new TLcdXYBounds(aX, aY, aWidth, aHeight);
  }
}
