/* Stand-in for the core SDK class TLcdEllipsoidUtil, written from its callers in this project. */
package com.luciad.geodesy;

import com.luciad.internal.shape.JtsShapeConverter;
import com.luciad.shape.ILcdComplexPolygon;
import com.luciad.shape.ILcdGeoBuffer;
import com.luciad.shape.ILcdShape;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;

/** Computations on an ellipsoid. */
public final class TLcdEllipsoidUtil {

  private TLcdEllipsoidUtil() {
  }

  /**
   * The contour of a lon/lat buffer. The base shape is laid out in a local equidistant plane around
   * its centre (longitudes scaled by the cosine of the latitude), buffered by its width in metres and
   * brought back to degrees: an approximation that holds for buffers small against the ellipsoid.
   */
  public static ILcdComplexPolygon computeBufferContour2D(ILcdGeoBuffer aGeoBuffer, ILcdEllipsoid aEllipsoid) {
    return JtsShapeConverter.toComplexPolygon(bufferGeometry(aGeoBuffer.getBaseShape(), aGeoBuffer.getWidth(),
                                                             aGeoBuffer.getEndCapStyle(), aGeoBuffer.getJoinStyle(), aEllipsoid), true);
  }

  /** The lon/lat geometry of a buffer with the given width in metres around a lon/lat shape. */
  public static Geometry bufferGeometry(ILcdShape aBaseShape, double aWidth, int aEndCapStyle, int aJoinStyle, ILcdEllipsoid aEllipsoid) {
    Geometry base = JtsShapeConverter.toGeometry(aBaseShape);
    double lat0 = base.getEnvelopeInternal().centre().y;
    final double metresPerDegreeLat = aEllipsoid.getA() * Math.PI / 180;
    final double cos = Math.max(1e-6, Math.cos(Math.toRadians(lat0)));
    Geometry local = base.copy();
    local.apply((org.locationtech.jts.geom.CoordinateFilter) c -> {
      c.x = c.x * cos * metresPerDegreeLat;
      c.y = c.y * metresPerDegreeLat;
    });
    local.geometryChanged();
    Geometry buffered = JtsShapeConverter.buffer(local, aWidth, aEndCapStyle, aJoinStyle);
    buffered.apply((org.locationtech.jts.geom.CoordinateFilter) (Coordinate c) -> {
      c.x = c.x / (cos * metresPerDegreeLat);
      c.y = c.y / metresPerDegreeLat;
    });
    buffered.geometryChanged();
    return buffered;
  }
}
