/* Stand-in for the core SDK class TLcdXYGeoBuffer, written from its callers in this project. */
package com.luciad.shape.shape2D;

import com.luciad.internal.shape.JtsShapeConverter;
import com.luciad.shape.ALcdShape;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdShape;

import org.locationtech.jts.geom.Envelope;

/** A cartesian buffer: the area within its width of its base shape. */
public class TLcdXYGeoBuffer extends ALcdShape implements ILcd2DEditableGeoBuffer {

  private ILcdShape fBaseShape;
  private double fWidth;
  private int fJoinStyle;
  private int fEndCapStyle;

  public TLcdXYGeoBuffer() {
  }

  @Override
  public ILcdShape getBaseShape() {
    return fBaseShape;
  }

  @Override
  public void setBaseShape(ILcdShape aShape) {
    fBaseShape = aShape;
  }

  @Override
  public double getWidth() {
    return fWidth;
  }

  @Override
  public void setWidth(double aWidth) {
    fWidth = aWidth;
  }

  @Override
  public int getJoinStyle() {
    return fJoinStyle;
  }

  @Override
  public void setJoinStyle(int aJoinStyle) {
    fJoinStyle = aJoinStyle;
  }

  @Override
  public int getEndCapStyle() {
    return fEndCapStyle;
  }

  @Override
  public void setEndCapStyle(int aEndCapStyle) {
    fEndCapStyle = aEndCapStyle;
  }

  @Override
  public ILcdBounds getBounds() {
    Envelope e = JtsShapeConverter.toGeometry(this).getEnvelopeInternal();
    return new TLcdXYBounds(e.getMinX(), e.getMinY(), e.getWidth(), e.getHeight());
  }
}
