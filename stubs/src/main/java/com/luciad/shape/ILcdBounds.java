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

  double getMinX();

  double getMinY();

  double getMinZ();

  double getMaxX();

  double getMaxY();

  double getMaxZ();

  boolean isDefined();

  boolean interacts2D(ILcdBounds aBounds);

  boolean interacts2D(double aX, double aY, double aWidth, double aHeight);

  boolean contains2D(ILcdBounds aBounds);

  boolean contains2D(double aX, double aY, double aWidth, double aHeight);

  boolean interacts3D(ILcdBounds aBounds);

  boolean contains3D(ILcdBounds aBounds);

  ILcd2DEditableBounds cloneAs2DEditableBounds();

  ILcd3DEditableBounds cloneAs3DEditableBounds();
}
