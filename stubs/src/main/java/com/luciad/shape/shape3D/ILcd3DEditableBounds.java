/* Stand-in for the core SDK interface ILcd3DEditableBounds, written from its callers in this project. */
package com.luciad.shape.shape3D;

import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;

/** A bounds that can be moved and resized in three dimensions. */
public interface ILcd3DEditableBounds extends ILcd2DEditableBounds {

  void move3D(double aX, double aY, double aZ);

  void setDepth(double aDepth);

  void setTo3DUnion(ILcdBounds aBounds);
}
