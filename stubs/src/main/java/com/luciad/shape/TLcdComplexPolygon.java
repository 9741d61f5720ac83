/* Stand-in for the core SDK class TLcdComplexPolygon, written from its callers in this project. */
package com.luciad.shape;

import com.luciad.shape.shape3D.TLcdXYZBounds;

/** An area bounded by several polygons: rings inside another ring are holes. */
public class TLcdComplexPolygon extends ALcdShape implements ILcdComplexPolygon {

  private final ILcdPolygon[] fPolygons;

  public TLcdComplexPolygon(ILcdPolygon... aPolygons) {
    fPolygons = aPolygons.clone();
  }

  @Override
  public int getPolygonCount() {
    return fPolygons.length;
  }

  @Override
  public ILcdPolygon getPolygon(int aIndex) {
    return fPolygons[aIndex];
  }

  @Override
  public ILcdBounds getBounds() {
    TLcdXYZBounds bounds = null;
    for (ILcdPolygon polygon : fPolygons) {
      if (bounds == null) {
        bounds = new TLcdXYZBounds(polygon.getBounds());
      } else {
        bounds.setTo2DUnion(polygon.getBounds());
      }
    }
    return bounds == null ? new TLcdXYZBounds() : bounds;
  }

  @Override
  public String toString() {
    return "TLcdComplexPolygon" + java.util.Arrays.toString(fPolygons);
  }
}
