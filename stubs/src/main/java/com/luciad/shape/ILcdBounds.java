/* Stand-in for the core SDK interface ILcdBounds, written from its callers in this project. */
package com.luciad.shape;

import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape3D.ILcd3DEditableBounds;

/** An axis-aligned box: a location (lower corner) and a width, height and depth. */
public interface ILcdBounds extends ILcdShape {

  ILcdPoint getLocation();

  double getWidth();

  double getHeight();

  double getDepth();

  default double getMinX() {
    return getLocation().getX();
  }

  default double getMinY() {
    return getLocation().getY();
  }

  default double getMinZ() {
    return getLocation().getZ();
  }

  default double getMaxX() {
    return getMinX() + getWidth();
  }

  default double getMaxY() {
    return getMinY() + getHeight();
  }

  default double getMaxZ() {
    return getMinZ() + getDepth();
  }

  boolean isDefined();

  boolean interacts2D(ILcdBounds aBounds);

  boolean interacts2D(double aX, double aY, double aWidth, double aHeight);

  boolean contains2D(ILcdBounds aBounds);

  boolean contains2D(double aX, double aY, double aWidth, double aHeight);

  boolean interacts3D(ILcdBounds aBounds);

  boolean interacts3D(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth);

  boolean contains3D(ILcdBounds aBounds);

  boolean contains3D(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth);

  ILcd2DEditableBounds cloneAs2DEditableBounds();

  ILcd3DEditableBounds cloneAs3DEditableBounds();
}
