/*
 * Maps a single geometry argument to a geometry type name by testing it against the shape
 * interfaces in a fixed order: points, polylines, polygons, complex polygons, then shape lists,
 * which are named after their first member. Any other object, and an empty shape list, yields
 * null. Any argument count other than one raises an exception.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFunction;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.shape.ILcdComplexPolygon;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;
import com.luciad.shape.ILcdPolyline;
import com.luciad.shape.ILcdShapeList;

/**
 * {@link ILcdEvaluatorFunction} for the geometryType filter function.
 */
public final class GeometryTypeFunction implements ILcdEvaluatorFunction {

  static final String POINT_TYPE = "Point";
  static final String MULTI_POINT_TYPE = "MultiPoint";
  static final String LINE_STRING_TYPE = "LineString";
  static final String LINEAR_RING_TYPE = "LinearRing";
  static final String MULTI_LINE_STRING_TYPE = "MultiLineString";
  static final String POLYGON_TYPE = "Polygon";
  static final String MULTI_POLYGON_TYPE = "MultiPolygon";
  static final String MULTI_LINEAR_RING_TYPE = "MultiLinearRing";
  static final String GEOMETRY_COLLECTION_TYPE = "GeometryCollection";

  @Override
  public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aOGCFilterContext) {
    // The argument count is checked on each call, so passing zero or two arguments gives an
    // IllegalStateException instead of a result.
    if (aArguments.length == 1) {
      Object geometry = aArguments[0];
      // The first matching test wins, so an object that implements several of these interfaces is
      // named after the earliest one. An ILcdPolygon maps to LinearRing and an ILcdComplexPolygon
      // to Polygon.
      if (geometry instanceof ILcdPoint) {
        return POINT_TYPE;
      } else if (geometry instanceof ILcdPolyline) {
        return LINE_STRING_TYPE;
      } else if (geometry instanceof ILcdPolygon) {
        return LINEAR_RING_TYPE;
      } else if (geometry instanceof ILcdComplexPolygon) {
        return POLYGON_TYPE;
      } else if (geometry instanceof ILcdShapeList) {
        ILcdShapeList shapeList = (ILcdShapeList) geometry;
        if (shapeList.getShapeCount() > 0) {
          // Only the first shape decides, so a list holding a point followed by a polyline is
          // still reported as MultiPoint.
          if (shapeList.getShape(0) instanceof ILcdPoint) {
            return MULTI_POINT_TYPE;
          } else if (shapeList.getShape(0) instanceof ILcdPolyline) {
            return MULTI_LINE_STRING_TYPE;
          } else if (shapeList.getShape(0) instanceof ILcdPolygon) {
            return MULTI_LINEAR_RING_TYPE;
          } else if (shapeList.getShape(0) instanceof ILcdComplexPolygon) {
            return MULTI_POLYGON_TYPE;
          } else {
            return GEOMETRY_COLLECTION_TYPE;
          }
        }
      }
    } else {
      throw new IllegalStateException("Function \"geometryType\" expects 1 arguments (geometry), but got " + aArguments.length);
    }
    return null;
  }

  @Override
  public int getArgumentCount() {
    return 1;
  }
}
