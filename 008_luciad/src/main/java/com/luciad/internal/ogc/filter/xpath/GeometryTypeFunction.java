/*
 * Names the geometry type of its single argument, unwrapped from GML first, using the names held
 * in the constants below. Single shapes are tested in a fixed order. Shape lists are named after
 * the type of their first member only.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.shape.Point;
import com.luciad.shape.Polygon;
import com.luciad.shape.Polyline;
import com.luciad.shape.Ring;
import com.luciad.shape.ShapeList;
import com.luciad.shape.Surface;

public final class GeometryTypeFunction implements BaseEvaluatorProvider {

  static final String GEOMETRY_TYPE_POINT = "Point";
  static final String GEOMETRY_TYPE_MULTI_POINT = "MultiPoint";
  static final String GEOMETRY_TYPE_LINE_STRING = "LineString";
  static final String GEOMETRY_TYPE_LINEAR_RING = "LinearRing";
  static final String GEOMETRY_TYPE_MULTI_LINE_STRING = "MultiLineString";
  static final String GEOMETRY_TYPE_POLYGON = "Polygon";
  static final String GEOMETRY_TYPE_MULTI_POLYGON = "MultiPolygon";
  static final String GEOMETRY_TYPE_MULTI_LINEAR_RING = "MultiLinearRing";
  static final String GEOMETRY_TYPE_COLLECTION = "GeometryCollection";

  @Override
  public Object apply(Object[] pArguments, Object pInput, EvaluatorContext pContext) {
    // Exactly one argument is required, and unlike the other geometry functions the input object
    // is never used.
    if (pArguments.length != getArgumentCount()) {
      throw new IllegalStateException("Function \"geometryType\" expects 1 arguments (geometry), but got " + pArguments.length);
    }
    final Object geometry = FilterValues.unwrapGml(pArguments[0]);
    // The order of the instanceof tests decides the name for a shape implementing several of these
    // types. For example, a shape that is both a Polyline and a Ring is reported as LineString.
    if (geometry instanceof Point) {
      return GEOMETRY_TYPE_POINT;
    } else if (geometry instanceof Polyline) {
      return GEOMETRY_TYPE_LINE_STRING;
    } else if (geometry instanceof Ring) {
      return GEOMETRY_TYPE_LINEAR_RING;
    } else if (geometry instanceof Polygon) {
      return GEOMETRY_TYPE_POLYGON;
    } else if (geometry instanceof Surface) {
      // A Surface is reported as Polygon only when its exterior ring and all its interior rings
      // are Rings; otherwise it falls through to null.
      Surface polygonSet = (Surface) geometry;
      Object firstShape = polygonSet.getExteriorRing();
      if (firstShape instanceof Ring && polygonSet.getInteriorRings().stream().allMatch(k -> (Object) k instanceof Ring)) {
        return GEOMETRY_TYPE_POLYGON;
      }
    } else if (geometry instanceof ShapeList) {
      ShapeList shape = (ShapeList) geometry;
      // Only the first member is checked, so a point followed by a polygon gives MultiPoint, and
      // an empty list gives null.
      if (shape.getShapeCount() > 0 ) {
        if (shape.getShape(0) instanceof Point) {
          return GEOMETRY_TYPE_MULTI_POINT;
        } else if (shape.getShape(0) instanceof Polyline) {
          return GEOMETRY_TYPE_MULTI_LINE_STRING;
        } else if (shape.getShape(0) instanceof Ring) {
          return GEOMETRY_TYPE_MULTI_LINEAR_RING;
        } else if (shape.getShape(0) instanceof Polygon) {
          return GEOMETRY_TYPE_MULTI_POLYGON;
        } else {
          return GEOMETRY_TYPE_COLLECTION;
        }
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public int getArgumentCount() {
    return 1;
  }

}
