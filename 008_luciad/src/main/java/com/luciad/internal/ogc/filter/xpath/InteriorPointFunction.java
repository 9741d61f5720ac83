/*
 * Finds a point inside a geometry taken from the argument or, when that is absent or null, from
 * the input object. Rings and regions with points go through InteriorPointCalculator, curves give
 * the point halfway along, and shape lists use their first member recursively. Other shapes give
 * null.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.internal.util.InteriorPointCalculator;
import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.shape.Curve;
import com.luciad.shape.Point;
import com.luciad.shape.PointList;
import com.luciad.shape.Region;
import com.luciad.shape.Ring;
import com.luciad.shape.Shape;
import com.luciad.shape.ShapeList;
import com.luciad.shape.ShapeSupport;
import com.luciad.shape.shape2D.EditablePoint2D;
import com.luciad.shape.shape3D.EditablePoint3D;

public class InteriorPointFunction implements BaseEvaluatorProvider {

  @Override
  public Object apply(Object[] pArguments, Object pInput, EvaluatorContext pContext) {
    if (pArguments.length > getArgumentCount()) {
      throw new IllegalStateException("Function \"interiorPoint\" expects 0 or 1 argument (geometry), but got " + pArguments.length);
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
    return findInteriorPoint(ShapeSupport.fromDomainObject(geometry));
  }

  private Point findInteriorPoint(Shape pShape) {
    // The result is seeded with a 2D editable copy of the first point, which computeInteriorPoint
    // then fills in. An empty point list skips this branch.
    if (pShape instanceof PointList && ((PointList) pShape).getPointCount() > 0 && (pShape instanceof Ring || pShape instanceof Region)) {
      final EditablePoint2D result = ((PointList) pShape).getPoint(0).cloneAs2DEditablePoint();
      new InteriorPointCalculator().computeInteriorPoint((PointList) pShape, result);
      return result;
    } else if (pShape instanceof Curve) {
      // The point halfway along the curve
      final EditablePoint3D result = ((Curve) pShape).getStartPoint().cloneAs3DEditablePoint();
      ((Curve) pShape).computePointSFCT(0.5, result);
      return result;
    } else if (pShape instanceof ShapeList && ((ShapeList) pShape).getShapeCount() > 0) {
      // Only the first member is used, and a null from it is returned without trying the others.
      return findInteriorPoint(((ShapeList) pShape).getShape(0));
    } else {
      return null;
    }
  }

  @Override
  public int getArgumentCount() {
    return 1;
  }

}
