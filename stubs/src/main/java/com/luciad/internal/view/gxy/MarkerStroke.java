/* Stand-in for a core SDK internal stroke (a line with end markers), written from its callers in this project. */
package com.luciad.internal.view.gxy;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

/**
 * Strokes a line with a base stroke and adds a marker at its start and/or end. Known markers:
 * "arrow" (a filled arrow head pointing out of the line) and "circle"; "none" or any other name
 * adds nothing.
 */
public class MarkerStroke implements Stroke {

  private final BasicStroke fBase;
  private final String fStart;
  private final String fEnd;

  public MarkerStroke(BasicStroke aBase, String aStart, String aEnd) {
    fBase = aBase;
    fStart = aStart;
    fEnd = aEnd;
  }

  @Override
  public Shape createStrokedShape(Shape aShape) {
    Area result = new Area(fBase.createStrokedShape(aShape));
    double[] c = new double[6];
    double x0 = Double.NaN, y0 = 0, x1 = 0, y1 = 0, px = 0, py = 0, lx = 0, ly = 0;
    int count = 0;
    for (PathIterator it = aShape.getPathIterator(null, 0.5); !it.isDone(); it.next()) {
      int type = it.currentSegment(c);
      if (type == PathIterator.SEG_CLOSE) {
        continue;
      }
      if (count == 1) {
        x1 = c[0];
        y1 = c[1];
      }
      if (count == 0) {
        x0 = c[0];
        y0 = c[1];
      }
      px = lx;
      py = ly;
      lx = c[0];
      ly = c[1];
      count++;
    }
    if (count < 2) {
      return result;
    }
    double size = Math.max(6, fBase.getLineWidth() * 3);
    addMarker(result, fStart, x0, y0, Math.atan2(y0 - y1, x0 - x1), size);
    addMarker(result, fEnd, lx, ly, Math.atan2(ly - py, lx - px), size);
    return result;
  }

  private static void addMarker(Area aArea, String aName, double aX, double aY, double aAngle, double aSize) {
    Shape marker;
    if ("arrow".equalsIgnoreCase(aName)) {
      Path2D.Double head = new Path2D.Double();
      head.moveTo(0, 0);
      head.lineTo(-aSize, -aSize / 2);
      head.lineTo(-aSize, aSize / 2);
      head.closePath();
      marker = head;
    } else if ("circle".equalsIgnoreCase(aName)) {
      marker = new java.awt.geom.Ellipse2D.Double(-aSize / 2, -aSize / 2, aSize, aSize);
    } else {
      return;
    }
    AffineTransform at = AffineTransform.getTranslateInstance(aX, aY);
    at.rotate(aAngle);
    aArea.add(new Area(at.createTransformedShape(marker)));
  }
}
