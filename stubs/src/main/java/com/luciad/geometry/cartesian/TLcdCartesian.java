/* Stand-in for the core SDK class TLcdCartesian, written from its callers in this project. */
package com.luciad.geometry.cartesian;

import com.luciad.internal.shape.JtsShapeConverter;
import com.luciad.shape.ILcdComplexPolygon;
import com.luciad.shape.ILcdGeoBuffer;

/** Computations in a cartesian plane. */
public final class TLcdCartesian {

  private TLcdCartesian() {
  }

  /** The contour of a cartesian buffer: its base shape grown by its width. */
  public static ILcdComplexPolygon computeBufferContour2D(ILcdGeoBuffer aGeoBuffer) {
    return JtsShapeConverter.toComplexPolygon(JtsShapeConverter.buffer(JtsShapeConverter.toGeometry(aGeoBuffer.getBaseShape()),
                                                                       aGeoBuffer.getWidth(), aGeoBuffer.getEndCapStyle(),
                                                                       aGeoBuffer.getJoinStyle()), false);
  }
}
