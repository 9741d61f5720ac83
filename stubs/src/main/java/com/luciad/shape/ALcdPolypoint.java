/* Stand-in for the core SDK class ALcdPolypoint, written from its callers in this project. */
package com.luciad.shape;

import com.luciad.shape.shape3D.TLcdXYZBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A shape that keeps a list of points; its bounds span the points. */
public abstract class ALcdPolypoint extends ALcdShape implements ILcdPolypoint {

  private final List<ILcdPoint> fPoints = new ArrayList<>();

  protected ALcdPolypoint(ILcdPointList aPointList) {
    if (aPointList != null) {
      for (int i = 0; i < aPointList.getPointCount(); i++) {
        fPoints.add(aPointList.getPoint(i));
      }
    }
  }

  protected ALcdPolypoint(ILcdPoint... aPoints) {
    fPoints.addAll(Arrays.asList(aPoints));
  }

  @Override
  public int getPointCount() {
    return fPoints.size();
  }

  @Override
  public ILcdPoint getPoint(int aIndex) {
    return fPoints.get(aIndex);
  }

  @Override
  public ILcdBounds getBounds() {
    if (fPoints.isEmpty()) {
      return new TLcdXYZBounds();
    }
    double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY, minZ = Double.POSITIVE_INFINITY;
    double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY, maxZ = Double.NEGATIVE_INFINITY;
    for (ILcdPoint p : fPoints) {
      minX = Math.min(minX, p.getX());
      minY = Math.min(minY, p.getY());
      minZ = Math.min(minZ, p.getZ());
      maxX = Math.max(maxX, p.getX());
      maxY = Math.max(maxY, p.getY());
      maxZ = Math.max(maxZ, p.getZ());
    }
    return createBounds(minX, minY, minZ, maxX - minX, maxY - minY, maxZ - minZ);
  }

  protected ILcdBounds createBounds(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth) {
    return new TLcdXYZBounds(aX, aY, aZ, aWidth, aHeight, aDepth);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + fPoints;
  }
}
