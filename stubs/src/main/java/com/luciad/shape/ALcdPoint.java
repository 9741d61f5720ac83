/* Stand-in for the core SDK class ALcdPoint, written from its callers in this project. */
package com.luciad.shape;

import com.luciad.shape.shape2D.ILcd2DEditablePoint;
import com.luciad.shape.shape3D.ILcd3DEditablePoint;
import com.luciad.shape.shape3D.TLcdXYZBounds;
import com.luciad.shape.shape3D.TLcdXYZPoint;

/** A point that keeps its coordinates; subclasses say whether they are cartesian or lon/lat. */
public abstract class ALcdPoint extends ALcdShape implements ILcdPoint {

  protected double fX;
  protected double fY;
  protected double fZ;

  protected ALcdPoint(double aX, double aY, double aZ) {
    fX = aX;
    fY = aY;
    fZ = aZ;
  }

  @Override
  public double getX() {
    return fX;
  }

  @Override
  public double getY() {
    return fY;
  }

  @Override
  public double getZ() {
    return fZ;
  }

  @Override
  public double getCosX() {
    return Math.cos(Math.toRadians(fX));
  }

  @Override
  public double getCosY() {
    return Math.cos(Math.toRadians(fY));
  }

  @Override
  public double getSinX() {
    return Math.sin(Math.toRadians(fX));
  }

  @Override
  public double getSinY() {
    return Math.sin(Math.toRadians(fY));
  }

  @Override
  public double getTanX() {
    return Math.tan(Math.toRadians(fX));
  }

  @Override
  public double getTanY() {
    return Math.tan(Math.toRadians(fY));
  }

  public void move2D(double aX, double aY) {
    fX = aX;
    fY = aY;
  }

  public void move3D(double aX, double aY, double aZ) {
    fX = aX;
    fY = aY;
    fZ = aZ;
  }

  public void translate2D(double aDX, double aDY) {
    fX += aDX;
    fY += aDY;
  }

  @Override
  public ILcdBounds getBounds() {
    return new TLcdXYZBounds(fX, fY, fZ, 0, 0, 0);
  }

  @Override
  public ILcdPoint getFocusPoint() {
    return this;
  }

  @Override
  public boolean contains2D(double aX, double aY) {
    return aX == fX && aY == fY;
  }

  @Override
  public ILcd2DEditablePoint cloneAs2DEditablePoint() {
    return (ILcd2DEditablePoint) clone();
  }

  @Override
  public ILcd3DEditablePoint cloneAs3DEditablePoint() {
    Object clone = clone();
    return clone instanceof ILcd3DEditablePoint ? (ILcd3DEditablePoint) clone : new TLcdXYZPoint(fX, fY, fZ);
  }

  @Override
  public boolean equals(Object aObject) {
    if (aObject == null || aObject.getClass() != getClass()) {
      return false;
    }
    ALcdPoint other = (ALcdPoint) aObject;
    return fX == other.fX && fY == other.fY && fZ == other.fZ;
  }

  @Override
  public int hashCode() {
    return Double.hashCode(fX) * 31 * 31 + Double.hashCode(fY) * 31 + Double.hashCode(fZ);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + fX + ", " + fY + (fZ != 0 ? ", " + fZ : "") + ")";
  }
}
