/* Stand-in for the core SDK interface ILcdShape, written from its callers in this project. */
package com.luciad.shape;

/** A geometry with bounds and a focus point. */
public interface ILcdShape extends ILcdBounded, Cloneable {

  ILcdPoint getFocusPoint();

  boolean contains2D(double aX, double aY);

  boolean contains2D(ILcdPoint aPoint);

  boolean contains3D(double aX, double aY, double aZ);

  boolean contains3D(ILcdPoint aPoint);

  Object clone();
}
