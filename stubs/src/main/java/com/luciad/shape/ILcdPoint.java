/* Stand-in for the core SDK interface ILcdPoint, written from its callers in this project. */
package com.luciad.shape;

import com.luciad.shape.shape2D.ILcd2DEditablePoint;
import com.luciad.shape.shape3D.ILcd3DEditablePoint;

/** A point with x (or longitude), y (or latitude) and z (or height) coordinates. */
public interface ILcdPoint extends ILcdShape {

  double getX();

  double getY();

  double getZ();

  /** The cosine of x (or longitude) in degrees; likewise the sine and tangent of x and y below. */
  double getCosX();

  double getCosY();

  double getSinX();

  double getSinY();

  double getTanX();

  double getTanY();

  ILcd2DEditablePoint cloneAs2DEditablePoint();

  ILcd3DEditablePoint cloneAs3DEditablePoint();
}
