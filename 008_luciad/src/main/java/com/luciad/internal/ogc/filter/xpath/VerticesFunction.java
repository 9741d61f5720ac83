/*
 * Collects the vertices of a geometry taken from the argument or, when that is absent or null,
 * from the input object. Nested shape lists are flattened depth first, keeping their order.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.shape.Point;
import com.luciad.shape.PointList;
import com.luciad.shape.Shape;
import com.luciad.shape.ShapeList;
import com.luciad.shape.ShapeSupport;

import java.util.ArrayList;
import java.util.List;

public class VerticesFunction implements BaseEvaluatorProvider {

  @Override
  public Object apply(Object[] pArguments, Object pInput, EvaluatorContext pContext) {
    if (pArguments.length > getArgumentCount()) {
      throw new IllegalStateException("Function \"vertices\" expects 0 or 1 argument (geometry), but got " + pArguments.length);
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
    final List<Point> result = new ArrayList<>();
    collectVertices(ShapeSupport.fromDomainObject(geometry), result);
    // An empty result, for example from a shape with no point lists, gives null instead of an
    // empty list.
    return result.size() > 0 ? result : null;
  }

  private void collectVertices(Shape pShape, List<Point> result) {
    // Shapes that are neither point lists nor shape lists add nothing. For example, a list holding
    // a two-point line and a three-point line gives five points.
    if (pShape instanceof PointList) {
      for (int i = 0 ; i<((PointList) pShape).getPointCount() ; i++) {
        result.add(((PointList) pShape).getPoint(i));
      }
    } else if (pShape instanceof ShapeList) {
      // Members are visited in index order, so the points follow the list's order.
      for (int i = 0 ; i < ((ShapeList) pShape).getShapeCount() ; i++) {
        collectVertices(((ShapeList) pShape).getShape(i), result);
      }
    }
  }

  @Override
  public int getArgumentCount() {
    return 1;
  }

}
