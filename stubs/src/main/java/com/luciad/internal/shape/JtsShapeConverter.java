/* Stand-in for the core SDK shape geometry support (no core name): converts shapes to JTS geometries and back, written from its callers in this project. */
package com.luciad.internal.shape;

import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdComplexPolygon;
import com.luciad.shape.ILcdGeoBuffer;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPointList;
import com.luciad.shape.ILcdPolygon;
import com.luciad.shape.ILcdPolyline;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.ILcdShapeList;
import com.luciad.shape.TLcdComplexPolygon;
import com.luciad.shape.shape2D.TLcdLonLatPoint;
import com.luciad.shape.shape2D.TLcdLonLatPolygon;
import com.luciad.shape.shape2D.TLcdXYPoint;
import com.luciad.shape.shape2D.TLcdXYPolygon;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.operation.buffer.BufferParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the shapes of the stand-in to JTS geometries (2D, x = longitude or easting) so that
 * spatial relations, distances and buffers are computed by JTS.
 */
public final class JtsShapeConverter {

  public static final GeometryFactory FACTORY = new GeometryFactory();

  private JtsShapeConverter() {
  }

  /** True if the shape covers the point (interior or boundary). */
  public static boolean covers(ILcdShape aShape, double aX, double aY) {
    return toGeometry(aShape).covers(FACTORY.createPoint(new Coordinate(aX, aY)));
  }

  public static Geometry toGeometry(ILcdShape aShape) {
    if (aShape instanceof ILcdPoint) {
      ILcdPoint p = (ILcdPoint) aShape;
      return FACTORY.createPoint(new Coordinate(p.getX(), p.getY()));
    }
    if (aShape instanceof ILcdBounds) {
      ILcdBounds b = (ILcdBounds) aShape;
      double x0 = b.getMinX(), y0 = b.getMinY(), x1 = b.getMaxX(), y1 = b.getMaxY();
      if (b.getWidth() == 0 && b.getHeight() == 0) {
        return FACTORY.createPoint(new Coordinate(x0, y0));
      }
      if (b.getWidth() == 0 || b.getHeight() == 0) {
        return FACTORY.createLineString(new Coordinate[]{new Coordinate(x0, y0), new Coordinate(x1, y1)});
      }
      return FACTORY.createPolygon(new Coordinate[]{new Coordinate(x0, y0), new Coordinate(x1, y0), new Coordinate(x1, y1),
                                                    new Coordinate(x0, y1), new Coordinate(x0, y0)});
    }
    if (aShape instanceof ILcdPolygon) {
      return FACTORY.createPolygon(ring((ILcdPolygon) aShape));
    }
    if (aShape instanceof ILcdPolyline) {
      ILcdPolyline line = (ILcdPolyline) aShape;
      if (line.getPointCount() == 1) {
        return toGeometry(line.getPoint(0));
      }
      return FACTORY.createLineString(coordinates(line, false));
    }
    if (aShape instanceof ILcdComplexPolygon) {
      ILcdComplexPolygon complex = (ILcdComplexPolygon) aShape;
      Geometry result = null;
      for (int i = 0; i < complex.getPolygonCount(); i++) {
        Geometry ring = FACTORY.createPolygon(ring(complex.getPolygon(i)));
        result = result == null ? ring : result.symDifference(ring);
      }
      return result == null ? FACTORY.createPolygon() : result;
    }
    if (aShape instanceof ILcdShapeList) {
      ILcdShapeList list = (ILcdShapeList) aShape;
      List<Geometry> parts = new ArrayList<>();
      for (int i = 0; i < list.getShapeCount(); i++) {
        parts.add(toGeometry(list.getShape(i)));
      }
      Geometry geometry = FACTORY.buildGeometry(parts);
      return geometry.getClass() == org.locationtech.jts.geom.GeometryCollection.class ? geometry.union() : geometry;
    }
    if (aShape instanceof ILcdGeoBuffer) {
      ILcdGeoBuffer buffer = (ILcdGeoBuffer) aShape;
      if (aShape instanceof com.luciad.shape.shape2D.TLcdLonLatGeoBuffer) {
        return com.luciad.geodesy.TLcdEllipsoidUtil.bufferGeometry(buffer.getBaseShape(), buffer.getWidth(), buffer.getEndCapStyle(),
                                                                   buffer.getJoinStyle(), ((com.luciad.shape.shape2D.TLcdLonLatGeoBuffer) aShape).getEllipsoid());
      }
      return buffer(toGeometry(buffer.getBaseShape()), buffer.getWidth(), buffer.getEndCapStyle(), buffer.getJoinStyle());
    }
    if (aShape instanceof ILcdPointList) {
      return FACTORY.createMultiPointFromCoords(coordinates((ILcdPointList) aShape, false));
    }
    throw new IllegalArgumentException("Cannot compute the geometry of " + aShape);
  }

  /** Buffers a geometry by a distance in its own units. */
  public static Geometry buffer(Geometry aGeometry, double aDistance, int aEndCapStyle, int aJoinStyle) {
    BufferParameters parameters = new BufferParameters();
    parameters.setEndCapStyle(aEndCapStyle == 0 ? BufferParameters.CAP_FLAT : BufferParameters.CAP_ROUND);
    parameters.setJoinStyle(aJoinStyle == 0 ? BufferParameters.JOIN_MITRE : BufferParameters.JOIN_ROUND);
    return org.locationtech.jts.operation.buffer.BufferOp.bufferOp(aGeometry, aDistance, parameters);
  }

  private static LinearRing ring(ILcdPointList aPoints) {
    return FACTORY.createLinearRing(coordinates(aPoints, true));
  }

  private static Coordinate[] coordinates(ILcdPointList aPoints, boolean aClose) {
    List<Coordinate> coordinates = new ArrayList<>();
    for (int i = 0; i < aPoints.getPointCount(); i++) {
      ILcdPoint p = aPoints.getPoint(i);
      coordinates.add(new Coordinate(p.getX(), p.getY()));
    }
    if (aClose && !coordinates.isEmpty() && !coordinates.get(0).equals2D(coordinates.get(coordinates.size() - 1))) {
      coordinates.add(new Coordinate(coordinates.get(0)));
    }
    if (aClose) {
      while (coordinates.size() > 0 && coordinates.size() < 4) {
        coordinates.add(new Coordinate(coordinates.get(0)));
      }
    }
    return coordinates.toArray(new Coordinate[0]);
  }

  /** The rings of a polygonal geometry as a complex polygon (outer rings and holes). */
  public static ILcdComplexPolygon toComplexPolygon(Geometry aGeometry, boolean aLonLat) {
    List<ILcdPolygon> rings = new ArrayList<>();
    for (int i = 0; i < aGeometry.getNumGeometries(); i++) {
      Geometry part = aGeometry.getGeometryN(i);
      if (part instanceof Polygon) {
        Polygon polygon = (Polygon) part;
        rings.add(toPolygon(polygon.getExteriorRing().getCoordinates(), aLonLat));
        for (int h = 0; h < polygon.getNumInteriorRing(); h++) {
          rings.add(toPolygon(polygon.getInteriorRingN(h).getCoordinates(), aLonLat));
        }
      }
    }
    return new TLcdComplexPolygon(rings.toArray(new ILcdPolygon[0]));
  }

  private static ILcdPolygon toPolygon(Coordinate[] aCoordinates, boolean aLonLat) {
    int n = aCoordinates.length > 1 && aCoordinates[0].equals2D(aCoordinates[aCoordinates.length - 1]) ? aCoordinates.length - 1 : aCoordinates.length;
    ILcdPoint[] points = new ILcdPoint[n];
    for (int i = 0; i < n; i++) {
      points[i] = aLonLat ? new TLcdLonLatPoint(aCoordinates[i].x, aCoordinates[i].y) : new TLcdXYPoint(aCoordinates[i].x, aCoordinates[i].y);
    }
    return aLonLat ? new TLcdLonLatPolygon(points) : new TLcdXYPolygon(points);
  }
}
