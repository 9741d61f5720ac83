/*
 * Returns the last point of a geometry taken from the argument or, if that is missing or null,
 * from the input object. Curves give their end point, shape lists recurse into their last shape,
 * and non-empty point lists give their last point. Anything else gives null.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.shape.Curve;
import com.luciad.shape.Point;
import com.luciad.shape.PointList;
import com.luciad.shape.Shape;
import com.luciad.shape.ShapeList;
import com.luciad.shape.ShapeSupport;

public class EndPointFunction implements BaseEvaluatorProvider {

  @Override
  public Object apply(Object[] pArguments, Object pInput, EvaluatorContext pContext) {
    // Zero arguments is allowed and means the input object is the geometry.
    if (pArguments.length > getArgumentCount()) {
      throw new IllegalStateException("Function \"endPoint\" expects 0 or 1 argument (geometry), but got " + pArguments.length);
    }
    final Object geometry;
    if (pArguments.length == 1) {
      if (pArguments[0] != null) {
        geometry = FilterValues.unwrapGml(pArguments[0]);
      } else {
        geometry = pInput;
      }
    } else {
      geometry = pInput;
    }
    return findEndPoint(ShapeSupport.fromDomainObject(geometry));
  }

  private Point findEndPoint(Shape pShape) {
    if (pShape instanceof Curve) {
      return ((Curve) pShape).getEndPoint();
    } else if (pShape instanceof ShapeList && ((ShapeList) pShape).getShapeCount() > 0) {
      // Only the last member is inspected, so a null from it is returned even if earlier members
      // have points.
      return findEndPoint(((ShapeList) pShape).getShape(((ShapeList) pShape).getShapeCount() - 1));
    } else if (pShape instanceof PointList && ((PointList) pShape).getPointCount() > 0) {
      return ((PointList) pShape).getPoint(((PointList) pShape).getPointCount() - 1);
    } else {
      return null;
    }
  }

  @Override
  public int getArgumentCount() {
    return 1;
  }

}
