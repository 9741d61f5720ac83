/* Stand-in for the core SDK class TLcdLonLatPolygon, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.shape.ALcdPolypoint;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;

/** A 2D polygon through a list of points. */
public class TLcdLonLatPolygon extends ALcdPolypoint implements ILcdPolygon {

  public TLcdLonLatPolygon() {
    super(new ILcdPoint[0]);
  }

  public TLcdLonLatPolygon(ILcdPoint... aPoints) {
    super(aPoints);
  }

  @Override
  protected ILcdBounds createBounds(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth) {
    return new TLcdLonLatBounds(aX, aY, aWidth, aHeight);
  }
}
