/* Stand-in for the core SDK class com.luciad.view.gxy.TLcdGXYShapePainter, written from its callers in this project. */
package com.luciad.view.gxy;

import com.luciad.internal.view.gxy.ALinGXYEditablePainter;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdComplexPolygon;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;
import com.luciad.shape.ILcdPolypoint;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.ILcdShapeList;
import com.luciad.shape.ILcdSurface;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.TLcdOutOfBoundsException;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints shapes (points, polylines, polygons, complex polygons, surfaces, bounds and shape lists)
 * in a GXY view: their outline (mode OUTLINED) with the graphics as the line style sets it up, or
 * their inside (FILLED) with the graphics as the fill style sets it up, or both. It is its own
 * painter and editor provider: it is set to the object it is asked for.
 */
public class TLcdGXYShapePainter extends ALinGXYEditablePainter implements com.luciad.view.gxy.painter.PathAppender {

  public static final int OUTLINED = 0;
  public static final int FILLED = 1;
  public static final int OUTLINED_FILLED = 2;

  /** Half the side, in pixels, of the square a point is painted as. */
  private static final int POINT_HALF_SIZE = 2;

  private int fMode = OUTLINED;
  private int fSelectionMode = OUTLINED;
  private ILcdGXYPainterStyle fLineStyle;
  private ILcdGXYPainterStyle fFillStyle;

  public void setMode(int aMode) {
    fMode = aMode;
  }

  public int getMode() {
    return fMode;
  }

  public void setSelectionMode(int aSelectionMode) {
    fSelectionMode = aSelectionMode;
  }

  public void setLineStyle(ILcdGXYPainterStyle aStyle) {
    fLineStyle = aStyle;
  }

  public void setFillStyle(ILcdGXYPainterStyle aStyle) {
    fFillStyle = aStyle;
  }

  /**
   * The object in view pixels as a java.awt shape, or null when it is no shape this painter
   * knows.
   */
  protected Shape toViewShape(Object aObject, ILcdGXYContext aContext) {
    Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
    return append(aObject, aContext, path) ? path : null;
  }

  private boolean append(Object aObject, ILcdGXYContext aContext, Path2D.Double aPath) {
    if (aObject instanceof ILcdPoint) {
      Point p = toView((ILcdPoint) aObject, aContext);
      aPath.append(new Rectangle(p.x - POINT_HALF_SIZE, p.y - POINT_HALF_SIZE, 2 * POINT_HALF_SIZE, 2 * POINT_HALF_SIZE), false);
      return true;
    }
    if (aObject instanceof ILcdComplexPolygon) {
      ILcdComplexPolygon complex = (ILcdComplexPolygon) aObject;
      for (int i = 0; i < complex.getPolygonCount(); i++) {
        append(complex.getPolygon(i), aContext, aPath);
      }
      return true;
    }
    if (aObject instanceof ILcdSurface) {
      ILcdSurface surface = (ILcdSurface) aObject;
      append(surface.getExteriorRing(), aContext, aPath);
      for (int i = 0; i < surface.getInteriorRingCount(); i++) {
        append(surface.getInteriorRing(i), aContext, aPath);
      }
      return true;
    }
    if (aObject instanceof ILcdPolypoint) {
      ILcdPolypoint polypoint = (ILcdPolypoint) aObject;
      for (int i = 0; i < polypoint.getPointCount(); i++) {
        Point p = toView(polypoint.getPoint(i), aContext);
        if (i == 0) {
          aPath.moveTo(p.x, p.y);
        } else {
          aPath.lineTo(p.x, p.y);
        }
      }
      if (aObject instanceof ILcdPolygon && polypoint.getPointCount() > 0) {
        aPath.closePath();
      }
      return polypoint.getPointCount() > 0;
    }
    if (aObject instanceof com.luciad.shape.ILcdPointList) {
      com.luciad.shape.ILcdPointList points = (com.luciad.shape.ILcdPointList) aObject;
      for (int i = 0; i < points.getPointCount(); i++) {
        Point p = toView(points.getPoint(i), aContext);
        if (i == 0) {
          aPath.moveTo(p.x, p.y);
        } else {
          aPath.lineTo(p.x, p.y);
        }
      }
      return points.getPointCount() > 0;
    }
    if (aObject instanceof ILcdShapeList) {
      ILcdShapeList list = (ILcdShapeList) aObject;
      boolean any = false;
      for (int i = 0; i < list.getShapeCount(); i++) {
        any |= append(list.getShape(i), aContext, aPath);
      }
      return any;
    }
    if (aObject instanceof ILcdBounds) {
      ILcdBounds bounds = (ILcdBounds) aObject;
      Point p1 = toView(new TLcdXYPoint(bounds.getMinX(), bounds.getMinY()), aContext);
      Point p2 = toView(new TLcdXYPoint(bounds.getMaxX(), bounds.getMaxY()), aContext);
      aPath.append(new Rectangle(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y), Math.abs(p2.x - p1.x), Math.abs(p2.y - p1.y)), false);
      return true;
    }
    return false;
  }

  private static Point toView(ILcdPoint aModelPoint, ILcdGXYContext aContext) {
    TLcdXYPoint world = new TLcdXYPoint();
    Point view = new Point();
    try {
      aContext.getModelToWorldTransformation().modelToWorld(aModelPoint, world);
    } catch (TLcdOutOfBoundsException e) {
      world.move2D(aModelPoint.getX(), aModelPoint.getY());
    }
    aContext.getGXYViewXYWorldTransformation().worldToView(world, view);
    return view;
  }

  private boolean isArea(Object aObject) {
    return aObject instanceof ILcdPolygon || aObject instanceof ILcdComplexPolygon || aObject instanceof ILcdSurface || aObject instanceof ILcdBounds ||
           (aObject instanceof ILcdShapeList && ((ILcdShapeList) aObject).getShapeCount() > 0 && isArea(((ILcdShapeList) aObject).getShape(0)));
  }

  @Override
  public void paint(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    Shape shape = toViewShape(fObject, aContext);
    if (shape == null) {
      return;
    }
    Graphics2D g = (Graphics2D) aGraphics;
    int mode = (aMode & SELECTED) != 0 ? fSelectionMode : fMode;
    if ((mode == FILLED || mode == OUTLINED_FILLED) && (isArea(fObject) || fObject instanceof ILcdPoint)) {
      if (fFillStyle != null) {
        fFillStyle.setupGraphics(g, fObject, aMode, aContext);
      }
      g.fill(shape);
    }
    if (mode == OUTLINED || mode == OUTLINED_FILLED) {
      if (fLineStyle != null) {
        fLineStyle.setupGraphics(g, fObject, aMode, aContext);
      }
      g.draw(offset(shape, lineOffset()));
    }
  }

  /** Appends the outline of the object in view pixels to the path. */
  @Override
  public boolean appendAWTPath(ILcdGXYContext aContext, int aMode, AWTPath aPath) {
    Shape shape = toViewShape(fObject, aContext);
    if (shape == null) {
      return false;
    }
    double[] coords = new double[6];
    for (java.awt.geom.PathIterator it = shape.getPathIterator(null, 0.5); !it.isDone(); it.next()) {
      int type = it.currentSegment(coords);
      if (type == java.awt.geom.PathIterator.SEG_MOVETO) {
        aPath.moveTo(coords[0], coords[1]);
      } else if (type == java.awt.geom.PathIterator.SEG_CLOSE) {
        aPath.closePath();
      } else {
        aPath.lineTo(coords[0], coords[1]);
      }
    }
    return true;
  }

  /** The stand-in has no world paths. */
  @Override
  public boolean appendGeneralPath(ILcdGXYContext aContext, int aMode, GeneralPathBuffer aPath) {
    return false;
  }

  /**
   * The distance in pixels that lines are drawn beside their geometry, as a line style that says
   * how lines are drawn gives it after setupGraphics (positive to the left of the line).
   */
  private float lineOffset() {
    if (fLineStyle instanceof com.luciad.internal.view.stroke.offset.LineStyleSetup) {
      com.luciad.internal.view.stroke.offset.style.LineStyle style = ((com.luciad.internal.view.stroke.offset.LineStyleSetup) fLineStyle).getStyle();
      return style != null ? style.getOffset() : 0;
    }
    return 0;
  }

  /** The path moved sideways by the offset: each point along the mean normal of its segments. */
  private static Shape offset(Shape aShape, float aOffset) {
    if (aOffset == 0) {
      return aShape;
    }
    Path2D.Double result = new Path2D.Double(Path2D.WIND_EVEN_ODD);
    java.util.List<double[]> part = new java.util.ArrayList<>();
    boolean closed = false;
    double[] coords = new double[6];
    for (java.awt.geom.PathIterator it = aShape.getPathIterator(null, 0.5); ; it.next()) {
      int type = it.isDone() ? java.awt.geom.PathIterator.SEG_MOVETO : it.currentSegment(coords);
      if (type == java.awt.geom.PathIterator.SEG_MOVETO) {
        appendOffset(result, part, closed, aOffset);
        part.clear();
        closed = false;
        if (it.isDone()) {
          return result;
        }
        part.add(new double[]{coords[0], coords[1]});
      } else if (type == java.awt.geom.PathIterator.SEG_CLOSE) {
        closed = true;
      } else {
        part.add(new double[]{coords[0], coords[1]});
      }
    }
  }

  private static void appendOffset(Path2D.Double aPath, java.util.List<double[]> aPoints, boolean aClosed, float aOffset) {
    int n = aPoints.size();
    for (int i = 0; i < n; i++) {
      double nx = 0;
      double ny = 0;
      for (int j = i - 1; j <= i; j++) {
        if (j >= 0 && j + 1 < n) {
          double dx = aPoints.get(j + 1)[0] - aPoints.get(j)[0];
          double dy = aPoints.get(j + 1)[1] - aPoints.get(j)[1];
          double length = Math.hypot(dx, dy);
          if (length > 0) {
            // Left of the direction (dx, dy) in view coordinates, where y points down.
            nx += dy / length;
            ny += -dx / length;
          }
        }
      }
      double length = Math.hypot(nx, ny);
      double x = aPoints.get(i)[0] + (length > 0 ? nx / length * aOffset : 0);
      double y = aPoints.get(i)[1] + (length > 0 ? ny / length * aOffset : 0);
      if (i == 0) {
        aPath.moveTo(x, y);
      } else {
        aPath.lineTo(x, y);
      }
    }
    if (aClosed && n > 0) {
      aPath.closePath();
    }
  }

  @Override
  public void boundsSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, ILcd2DEditableBounds aBoundsSFCT) throws TLcdNoBoundsException {
    Shape shape = toViewShape(fObject, aContext);
    if (shape == null) {
      throw new TLcdNoBoundsException("Cannot paint " + fObject);
    }
    Rectangle2D bounds = shape.getBounds2D();
    aBoundsSFCT.move2D(bounds.getX(), bounds.getY());
    aBoundsSFCT.setWidth(bounds.getWidth());
    aBoundsSFCT.setHeight(bounds.getHeight());
  }

  @Override
  public boolean isTouched(Graphics aGraphics, int aMode, ILcdGXYContext aContext) {
    Shape shape = toViewShape(fObject, aContext);
    if (shape == null) {
      return false;
    }
    Rectangle around = new Rectangle(aContext.getX() - 2, aContext.getY() - 2, 5, 5);
    return isArea(fObject) ? shape.intersects(around) : new java.awt.BasicStroke(5).createStrokedShape(shape).intersects(around);
  }

  @Override
  public void anchorPointSFCT(Graphics aGraphics, int aMode, ILcdGXYContext aContext, Point aPointSFCT) throws TLcdNoBoundsException {
    if (!(fObject instanceof ILcdShape)) {
      throw new TLcdNoBoundsException("No anchor point for " + fObject);
    }
    aPointSFCT.setLocation(toView(((ILcdShape) fObject).getFocusPoint(), aContext));
  }

  @Override
  public int getCreationClickCount() {
    return -1;
  }
}
