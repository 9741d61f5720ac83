/* Stand-in for the core SDK class ALcdBounds, written from its callers in this project. */
package com.luciad.shape;

import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.shape.shape3D.ILcd3DEditableBounds;
import com.luciad.shape.shape3D.TLcdXYZBounds;

/** An axis-aligned box that keeps its lower corner and its width, height and depth. */
public abstract class ALcdBounds extends ALcdShape implements ILcdBounds {

  protected double fX;
  protected double fY;
  protected double fZ;
  protected double fWidth;
  protected double fHeight;
  protected double fDepth;
  protected boolean fDefined = true;

  protected ALcdBounds(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth) {
    fX = aX;
    fY = aY;
    fZ = aZ;
    fWidth = aWidth;
    fHeight = aHeight;
    fDepth = aDepth;
  }

  /**
   * The bounds of a domain object: of a bounded object, or of the geometry of a data object (its
   * geometry property named by a {@link com.luciad.util.TLcdHasGeometryAnnotation}, or its single
   * shape-valued property). Null if none can be found.
   */
  public static ILcdBounds fromDomainObject(Object aObject) {
    if (aObject instanceof ILcdBounded) {
      return ((ILcdBounded) aObject).getBounds();
    }
    if (aObject instanceof com.luciad.datamodel.ILcdDataObject) {
      com.luciad.datamodel.ILcdDataObject dataObject = (com.luciad.datamodel.ILcdDataObject) aObject;
      com.luciad.util.TLcdHasGeometryAnnotation annotation = dataObject.getDataType().getAnnotation(com.luciad.util.TLcdHasGeometryAnnotation.class);
      Object geometry = null;
      if (annotation != null) {
        geometry = dataObject.getValue(annotation.getGeometryProperty());
      } else {
        for (com.luciad.datamodel.TLcdDataProperty property : dataObject.getDataType().getProperties()) {
          if (property.getCollectionType() == null && ILcdBounded.class.isAssignableFrom(property.getType().getInstanceClass())) {
            if (geometry != null) {
              return null;
            }
            geometry = dataObject.getValue(property);
          }
        }
      }
      return geometry instanceof ILcdBounded ? ((ILcdBounded) geometry).getBounds() : null;
    }
    return null;
  }

  /** Makes a point of the kind that fits this bounds (cartesian or lon/lat). */
  protected abstract ILcdPoint createPoint(double aX, double aY, double aZ);

  @Override
  public ILcdPoint getLocation() {
    return createPoint(fX, fY, fZ);
  }

  @Override
  public double getWidth() {
    return fWidth;
  }

  @Override
  public double getHeight() {
    return fHeight;
  }

  @Override
  public double getDepth() {
    return fDepth;
  }

  @Override
  public double getMinX() {
    return fX;
  }

  @Override
  public double getMinY() {
    return fY;
  }

  @Override
  public double getMinZ() {
    return fZ;
  }

  @Override
  public double getMaxX() {
    return fX + fWidth;
  }

  @Override
  public double getMaxY() {
    return fY + fHeight;
  }

  @Override
  public double getMaxZ() {
    return fZ + fDepth;
  }

  @Override
  public boolean isDefined() {
    return fDefined;
  }

  @Override
  public ILcdBounds getBounds() {
    return this;
  }

  @Override
  public ILcdPoint getFocusPoint() {
    return createPoint(fX + fWidth / 2, fY + fHeight / 2, fZ + fDepth / 2);
  }

  @Override
  public boolean contains2D(double aX, double aY) {
    return aX >= fX && aX <= fX + fWidth && aY >= fY && aY <= fY + fHeight;
  }

  @Override
  public boolean contains3D(double aX, double aY, double aZ) {
    return contains2D(aX, aY) && aZ >= fZ && aZ <= fZ + fDepth;
  }

  @Override
  public boolean interacts2D(ILcdBounds aBounds) {
    return interacts2D(aBounds.getMinX(), aBounds.getMinY(), aBounds.getWidth(), aBounds.getHeight());
  }

  @Override
  public boolean interacts2D(double aX, double aY, double aWidth, double aHeight) {
    return aX <= fX + fWidth && aX + aWidth >= fX && aY <= fY + fHeight && aY + aHeight >= fY;
  }

  @Override
  public boolean contains2D(ILcdBounds aBounds) {
    return contains2D(aBounds.getMinX(), aBounds.getMinY(), aBounds.getWidth(), aBounds.getHeight());
  }

  @Override
  public boolean contains2D(double aX, double aY, double aWidth, double aHeight) {
    return aX >= fX && aX + aWidth <= fX + fWidth && aY >= fY && aY + aHeight <= fY + fHeight;
  }

  @Override
  public boolean interacts3D(ILcdBounds aBounds) {
    return interacts3D(aBounds.getMinX(), aBounds.getMinY(), aBounds.getMinZ(), aBounds.getWidth(), aBounds.getHeight(), aBounds.getDepth());
  }

  @Override
  public boolean interacts3D(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth) {
    return interacts2D(aX, aY, aWidth, aHeight) && aZ <= getMaxZ() && aZ + aDepth >= fZ;
  }

  @Override
  public boolean contains3D(ILcdBounds aBounds) {
    return contains3D(aBounds.getMinX(), aBounds.getMinY(), aBounds.getMinZ(), aBounds.getWidth(), aBounds.getHeight(), aBounds.getDepth());
  }

  @Override
  public boolean contains3D(double aX, double aY, double aZ, double aWidth, double aHeight, double aDepth) {
    return contains2D(aX, aY, aWidth, aHeight) && aZ >= fZ && aZ + aDepth <= getMaxZ();
  }

  public void move2D(double aX, double aY) {
    fX = aX;
    fY = aY;
  }

  public void move2D(ILcdPoint aPoint) {
    move2D(aPoint.getX(), aPoint.getY());
  }

  public void move3D(double aX, double aY, double aZ) {
    fX = aX;
    fY = aY;
    fZ = aZ;
  }

  public void setWidth(double aWidth) {
    fWidth = aWidth;
  }

  public void setHeight(double aHeight) {
    fHeight = aHeight;
  }

  public void setDepth(double aDepth) {
    fDepth = aDepth;
  }

  public void setTo2DUnion(ILcdBounds aBounds) {
    double minX = Math.min(fX, aBounds.getMinX());
    double minY = Math.min(fY, aBounds.getMinY());
    double maxX = Math.max(getMaxX(), aBounds.getMaxX());
    double maxY = Math.max(getMaxY(), aBounds.getMaxY());
    fX = minX;
    fY = minY;
    fWidth = maxX - minX;
    fHeight = maxY - minY;
  }

  public void setTo3DUnion(ILcdBounds aBounds) {
    setTo2DUnion(aBounds);
    double minZ = Math.min(fZ, aBounds.getMinZ());
    double maxZ = Math.max(getMaxZ(), aBounds.getMaxZ());
    fZ = minZ;
    fDepth = maxZ - minZ;
  }

  public void setTo2DIntersection(ILcdBounds aBounds) {
    double minX = Math.max(fX, aBounds.getMinX());
    double minY = Math.max(fY, aBounds.getMinY());
    double maxX = Math.min(getMaxX(), aBounds.getMaxX());
    double maxY = Math.min(getMaxY(), aBounds.getMaxY());
    fX = minX;
    fY = minY;
    fWidth = Math.max(0, maxX - minX);
    fHeight = Math.max(0, maxY - minY);
  }

  @Override
  public ILcd2DEditableBounds cloneAs2DEditableBounds() {
    Object clone = clone();
    return clone instanceof ILcd2DEditableBounds ? (ILcd2DEditableBounds) clone : new TLcdXYBounds(fX, fY, fWidth, fHeight);
  }

  @Override
  public ILcd3DEditableBounds cloneAs3DEditableBounds() {
    Object clone = clone();
    return clone instanceof ILcd3DEditableBounds ? (ILcd3DEditableBounds) clone : new TLcdXYZBounds(fX, fY, fZ, fWidth, fHeight, fDepth);
  }

  @Override
  public boolean equals(Object aObject) {
    if (aObject == null || aObject.getClass() != getClass()) {
      return false;
    }
    ALcdBounds other = (ALcdBounds) aObject;
    return fX == other.fX && fY == other.fY && fZ == other.fZ && fWidth == other.fWidth && fHeight == other.fHeight &&
           fDepth == other.fDepth;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(fX, fY, fZ, fWidth, fHeight, fDepth);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + fX + ", " + fY + (fDepth != 0 || fZ != 0 ? ", " + fZ : "") + "; w=" + fWidth +
           ", h=" + fHeight + (fDepth != 0 ? ", d=" + fDepth : "") + "]";
  }
}
