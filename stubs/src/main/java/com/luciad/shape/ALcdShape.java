/* Stand-in for the core SDK class ALcdShape, written from its callers in this project. */
package com.luciad.shape;

import com.luciad.internal.shape.JtsShapeConverter;

/** Base of the shapes of this stand-in: containment is computed on the shape's geometry with JTS. */
public abstract class ALcdShape implements ILcdShape {

  @Override
  public ILcdPoint getFocusPoint() {
    ILcdBounds bounds = getBounds();
    return new com.luciad.shape.shape3D.TLcdXYZPoint(bounds.getMinX() + bounds.getWidth() / 2,
                                                     bounds.getMinY() + bounds.getHeight() / 2,
                                                     bounds.getMinZ() + bounds.getDepth() / 2);
  }

  @Override
  public boolean contains2D(double aX, double aY) {
    return JtsShapeConverter.covers(this, aX, aY);
  }

  @Override
  public boolean contains2D(ILcdPoint aPoint) {
    return contains2D(aPoint.getX(), aPoint.getY());
  }

  @Override
  public boolean contains3D(double aX, double aY, double aZ) {
    return contains2D(aX, aY);
  }

  @Override
  public boolean contains3D(ILcdPoint aPoint) {
    return contains3D(aPoint.getX(), aPoint.getY(), aPoint.getZ());
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
