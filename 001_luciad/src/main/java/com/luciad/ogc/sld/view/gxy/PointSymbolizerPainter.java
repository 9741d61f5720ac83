package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.shape.ShapeAdapter;
import com.luciad.shape.Bounded;
import com.luciad.shape.Bounds;
import com.luciad.shape.CompositeShape;
import com.luciad.shape.Point;
import com.luciad.shape.PointList;
import com.luciad.shape.Shape;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.shape.wrapper.WrappedShape;
import com.luciad.view.gxy.painter.PointShapePainter;

/**
 * Reduces any geometry to a single point so that the point painter can draw it.
 */
class PointSymbolizerPainter extends PointShapePainter {

  /**
   * Reused for every bounds centre, so each such call overwrites the point returned before.
   */
  private TLcdXYPoint point;

  public PointSymbolizerPainter() {
    super();
    point = new TLcdXYPoint();
  }

  /**
   * A null shape is ignored and keeps the previous object. Geometry with no point form throws
   * IllegalArgumentException.
   */
  public void setObject(Object shape) {
    if (shape != null) {
      if (shape instanceof Point) {
        super.setObject(shape);
      } else {
        Point geom = toPointGeometry(shape);

        if (geom == null) {
          throw new IllegalArgumentException("Symbolizer painter cannot handle geometry of type " + shape.getClass().toString());
        } else {
          super.setObject(geom);
        }
      }
    }
  }

  protected Point toPointGeometry(Object aGeometry) {
    aGeometry = ShapeAdapter.toShape(aGeometry);
    if (aGeometry instanceof WrappedShape) {
      aGeometry = ((WrappedShape) aGeometry).getBaseShape();
    }
    // A composite with no parts falls back to its main shape.
    if (aGeometry instanceof CompositeShape && ((CompositeShape) aGeometry).getParts().size() == 0) {
      aGeometry = ((CompositeShape) aGeometry).getMainShape();
    }
    // An empty point list gives null, which also avoids dividing by zero in centroid.
    if (aGeometry instanceof PointList) {
      if (((PointList) aGeometry).getPointCount() > 0) {
        return centroid((PointList) aGeometry);
      } else {
        return null;
      }
    } else if (aGeometry instanceof Shape) {
      return ((Shape) aGeometry).getFocusPoint();
    } else if (aGeometry instanceof Bounded) {
      // Centre of the bounds. For example, location (10, 20) with width 4 and height 6 gives (12,
      // 23).
      Bounds bbox = ((Bounded) aGeometry).getBounds();
      point.move2D(bbox.getLocation().getX() + bbox.getWidth() / 2, bbox.getLocation().getY() + bbox.getHeight() / 2);
      return point;
    } else {
      return null;
    }
  }

  /**
   * Mean of the vertices. For example, (0,0), (4,0) and (4,2) give (8/3, 2/3). It needs at least
   * one point.
   */
  private Point centroid(PointList shape) {
    int numberOfPoints = shape.getPointCount();
    double x = 0.0;
    double y = 0.0;
    for (int i = 0; i < numberOfPoints; i++) {
      x += shape.getPoint(i).getX();
      y += shape.getPoint(i).getY();
    }
    return new TLcdXYPoint(x / numberOfPoints, y / numberOfPoints);
  }

  public Object clone() {
    PointSymbolizerPainter painter = (PointSymbolizerPainter) super.clone();
    // Each clone gets its own point, so reusing it cannot move a point returned by the other
    // painter.
    painter.point = (TLcdXYPoint) point.clone();
    return painter;
  }

}
