/*
 * Computes the angle at the end of a geometry, taken from the argument or, when that is absent or
 * null, from the evaluated input object. The object is converted to a Shape and resolved
 * recursively. Curves give their negated 2D tangent at parameter 1, shape lists defer to their
 * last shape, and point lists are first turned into a curve.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.geodesy.Ellipsoid;
import com.luciad.internal.reference.format.ReferenceSupport;
import com.luciad.internal.shape.CurveFactory;
import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.reference.GeoReference;
import com.luciad.shape.Curve;
import com.luciad.shape.PointList;
import com.luciad.shape.Ring;
import com.luciad.shape.Shape;
import com.luciad.shape.ShapeList;
import com.luciad.shape.ShapeSupport;

public class EndAngleFunction implements BaseEvaluatorProvider {

  @Override
  public Object apply(Object[] pArguments, Object pInput, EvaluatorContext pContext) {
    // Only more than one argument is rejected, and zero arguments means the input object is used.
    if (pArguments.length > getArgumentCount()) {
      throw new IllegalStateException("Function \"endAngle\" expects 0 or 1 argument (geometry), but got " + pArguments.length);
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
    return computeAngle(ShapeSupport.fromDomainObject(geometry), pContext.getReference());
  }

  private Double computeAngle(Shape pShape, GeoReference pReference) {
    if (pShape instanceof Curve) {
      // Parameter 1 is the end of the curve, and the tangent's sign is flipped before it is
      // returned.
      return -((Curve) pShape).getTangent2D(1);
    } else if (pShape instanceof ShapeList && ((ShapeList) pShape).getShapeCount() > 0) {
      // Only the last member is examined; if it gives null, earlier members are not tried.
      return computeAngle(((ShapeList) pShape).getShape(((ShapeList) pShape).getShapeCount() - 1), pReference);
    } else if (pShape instanceof PointList) {
      // Point lists are converted to a curve first, geodetic or cartesian depending on the reference
      final Shape shape = ReferenceSupport.isGeodetic(pReference) ?
          CurveFactory.createGeodeticCurve((PointList)pShape, new Ellipsoid(), pShape instanceof Ring, false) :
          CurveFactory.createCartesianCurve((PointList)pShape, pShape instanceof Ring, false);
      return computeAngle(shape, pReference);
    } else {
      // Empty shape lists and any other shape type give null.
      return null;
    }
  }

  @Override
  public int getArgumentCount() {
    return 1;
  }

}
