/* Stand-in for the core SDK interface ILcd2DEditableBounds, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;

/** A bounds that can be moved, resized and grown. */
public interface ILcd2DEditableBounds extends ILcdBounds {

  void move2D(double aX, double aY);

  void move2D(ILcdPoint aPoint);

  void setWidth(double aWidth);

  void setHeight(double aHeight);

  void setTo2DUnion(ILcdBounds aBounds);

  void setTo2DIntersection(ILcdBounds aBounds);
}
