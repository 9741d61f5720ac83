/*
 * Paints an icon for any geometry by reducing it to one point. setObject passes points through and
 * converts other geometries with toPointGeometry. It throws IllegalArgumentException when no point
 * can be derived. clone copies the scratch point, so clones never share it.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.shape.ShapeAdapter;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdSurface;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPointList;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.shape.wrapper.ShapeWrapper;
import com.luciad.view.gxy.painter.TLcdGXYIconPainter;

class PointSymbolizerPainter extends TLcdGXYIconPainter {

  private TLcdXYPoint point;

  public PointSymbolizerPainter() {
    super();
    point = new TLcdXYPoint();
  }

  public void setObject(Object shape) {
    // A null shape is ignored, and the previously set object stays in place.
    if (shape != null) {
      if (shape instanceof ILcdPoint) {
        super.setObject(shape);
      } else {
        ILcdPoint geom = toPointGeometry(shape);

        if (geom == null) {
          throw new IllegalArgumentException("Symbolizer painter cannot handle geometry of type " + shape.getClass().toString());
        } else {
          super.setObject(geom);
        }
      }
    }
  }

  protected ILcdPoint toPointGeometry(Object aGeometry) {
    aGeometry = ShapeAdapter.toShape(aGeometry);
    if (aGeometry instanceof ShapeWrapper) {
      aGeometry = ((ShapeWrapper) aGeometry).getBaseShape();
    }
    // A surface without holes is reduced to its exterior ring, so its vertices feed the centroid.
    // A surface with holes falls through to the later checks.
    if (aGeometry instanceof ILcdSurface && ((ILcdSurface) aGeometry).getInteriorRingCount() == 0) {
      aGeometry = ((ILcdSurface) aGeometry).getExteriorRing();
    }
    if (aGeometry instanceof ILcdPointList) {
      if (((ILcdPointList) aGeometry).getPointCount() > 0) {
        return centroid((ILcdPointList) aGeometry);
      } else {
        return null;
      }
    } else if (aGeometry instanceof ILcdShape) {
      return ((ILcdShape) aGeometry).getFocusPoint();
    } else if (aGeometry instanceof ILcdBounded) {
      ILcdBounds bbox = ((ILcdBounded) aGeometry).getBounds();
      // Centre of the bounding box, written into the shared scratch point, so the returned
      // instance changes on the next call. Location (10, 20) with width 4 and height 6 gives (12,
      // 23).
      point.move2D(bbox.getLocation().getX() + bbox.getWidth() / 2, bbox.getLocation().getY() + bbox.getHeight() / 2);
      return point;
    } else {
      return null;
    }
  }

  private ILcdPoint centroid(ILcdPointList shape) {
    // Plain mean of the vertices, so a vertex listed twice counts twice. The square (0,0), (2,0),
    // (2,2), (0,2) gives (1, 1). The caller checks that the count is above zero, so there is no
    // division by zero.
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
    painter.point = (TLcdXYPoint) point.clone();
    return painter;
  }

}
