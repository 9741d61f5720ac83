/* Stand-in for the core SDK interface ILcd2DEditablePoint, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.shape.ILcdPoint;

/** A point that can be moved in x and y. */
public interface ILcd2DEditablePoint extends ILcdPoint {

  void move2D(double aX, double aY);

  void translate2D(double aDX, double aDY);
}
