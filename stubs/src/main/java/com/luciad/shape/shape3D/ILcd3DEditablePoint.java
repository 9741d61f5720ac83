/* Stand-in for the core SDK interface ILcd3DEditablePoint, written from its callers in this project. */
package com.luciad.shape.shape3D;

import com.luciad.shape.shape2D.ILcd2DEditablePoint;

/** A point that can be moved in x, y and z. */
public interface ILcd3DEditablePoint extends ILcd2DEditablePoint {

  void move3D(double aX, double aY, double aZ);
}
