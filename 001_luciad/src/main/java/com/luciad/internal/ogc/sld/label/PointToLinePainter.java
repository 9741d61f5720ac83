/*
 * Paints a point model object as a short horizontal line of 2 * halfSize pixels centred on the
 * point's view position. Each method turns the point given to setObject into view pixels in two
 * steps, first model to world and then world to view, using the context's transformations. paint
 * and isTouched give up silently when a transformation fails, while boundsSFCT and anchorPointSFCT
 * report the failure as TLcdNoBoundsException. snapTarget builds on isTouched, so snapping uses
 * the same hit area as picking.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.transformation.ILcdModelXYWorldTransformation;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.TLcdOutOfBoundsException;
import com.luciad.view.gxy.ILcdGXYPainter;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYViewXYWorldTransformation;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.beans.PropertyChangeListener;

/**
 * Painter that can handle points, and paints a horizontal line.
 */
class PointToLinePainter implements ILcdGXYPainter, Cloneable {

  /**
   * Half the line length in pixels. It also sets the bounds width and the horizontal reach of the
   * hit area.
   */
  private int halfSize = 4;
  private com.luciad.shape.ILcdPoint fPoint;

  // Reused between calls.
  private Point screenPoint = new Point();
  /**
   * Every method overwrites both scratch points, so two calls running at the same time would
   * corrupt each other's values; clones share these same objects.
   */
  private TLcdXYPoint worldPoint = new TLcdXYPoint();

  @Override
  public void setObject(Object o) {
    // Anything that is not an ILcdPoint, null included, is rejected here.
    if (!(o instanceof com.luciad.shape.ILcdPoint)) {
      throw new IllegalArgumentException("Point to line converting painter can only accept points.");
    }
    fPoint = (com.luciad.shape.ILcdPoint) o;
  }

  public Object getObject() {
    return fPoint;
  }

  @Override
  public void paint(Graphics graphics, int i, ILcdGXYContext context) {
    ILcdModelXYWorldTransformation transformation = context.getModelToWorldTransformation();
    ILcdGXYViewXYWorldTransformation transformer = context.getWorldToViewTransformation();
    try {
      transformation.modelToWorld(fPoint, worldPoint);
      transformer.worldToView(worldPoint, screenPoint);
      // screenPoint already holds whole pixels, so the casts drop nothing. With halfSize 4 the
      // line spans from 4 left to 4 right of the point on its row.
      graphics.drawLine((int) (screenPoint.getX() - halfSize), (int) screenPoint.getY(),
                        (int) (screenPoint.getX() + halfSize), (int) screenPoint.getY());
    } catch (TLcdOutOfBoundsException e) {
      ;
    }
  }

  @Override
  public void boundsSFCT(Graphics graphics, int i, ILcdGXYContext context, ILcd2DEditableBounds bounds) throws TLcdNoBoundsException {
    ILcdModelXYWorldTransformation transformation = context.getModelToWorldTransformation();
    ILcdGXYViewXYWorldTransformation transformer = context.getWorldToViewTransformation();
    try {
      transformation.modelToWorld(fPoint, worldPoint);
      transformer.worldToView(worldPoint, screenPoint);
      // The bounds box is one pixel high and 8 wide, starting 4 pixels left of the point.
      bounds.move2D(screenPoint.getX() - halfSize, screenPoint.getY());
      bounds.setWidth(2 * halfSize);
      bounds.setHeight(1);
    } catch (TLcdOutOfBoundsException e) {
      // Unlike paint and isTouched, a transformation failure here is reported as an
      // TLcdNoBoundsException.
      throw new TLcdNoBoundsException("Point was out of bounds.");
    }
  }

  @Override
  public boolean isTouched(Graphics graphics, int i, ILcdGXYContext context) {
    ILcdModelXYWorldTransformation transformation = context.getModelToWorldTransformation();
    ILcdGXYViewXYWorldTransformation transformer = context.getWorldToViewTransformation();
    try {
      transformation.modelToWorld(fPoint, worldPoint);
      transformer.worldToView(worldPoint, screenPoint);
      // The context's delta is subtracted from its position before the test.
      double diffX = context.getX() - context.getDeltaX();
      double diffY = context.getY() - context.getDeltaY();
      // A hit needs x within 3 pixels beyond either end of the line and y less than 3 pixels off
      // its row. For a point at view (100, 50), that means x from 93 to 107 and y strictly between
      // 47 and 53.
      if (!(diffX < (screenPoint.getX() - halfSize - 3) || diffX > (screenPoint.getX() + halfSize + 3))) {
        return (Math.abs(diffY - screenPoint.getY()) < 3);
      }
    } catch (TLcdOutOfBoundsException e) {
      ;
    }
    return false;
  }

  @Override
  public void anchorPointSFCT(Graphics graphics, int i, ILcdGXYContext context, Point point) throws TLcdNoBoundsException {
    ILcdModelXYWorldTransformation transformation = context.getModelToWorldTransformation();
    ILcdGXYViewXYWorldTransformation transformer = context.getWorldToViewTransformation();
    try {
      transformation.modelToWorld(fPoint, worldPoint);
      // The view position goes straight into the caller's point instead of screenPoint.
      transformer.worldToView(worldPoint, point);
    } catch (TLcdOutOfBoundsException e) {
      throw new TLcdNoBoundsException("Point was out of bounds.");
    }
  }

  @Override
  public boolean supportSnap(Graphics graphics, ILcdGXYContext context) {
    return true;
  }

  @Override
  public Object snapTarget(Graphics graphics, ILcdGXYContext context) {
    // isTouched ignores its int argument, so the 17 has no effect. The snap target is the point
    // itself.
    if (isTouched(graphics, 17, context)) {
      return fPoint;
    }
    return null;
  }

  @Override
  public Cursor getCursor(Graphics graphics, int i, ILcdGXYContext context) {
    return null;
  }

  public String getDisplayName() {
    return "Point to line painter";
  }

  /**
   * Listeners are accepted and dropped; nothing in this class fires property changes.
   */
  public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {

  }

  public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {

  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Point to line painter does not support cloning.");
    }
  }
}
