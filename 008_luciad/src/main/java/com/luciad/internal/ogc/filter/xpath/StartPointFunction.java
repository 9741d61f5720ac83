/*
 * Filter function returning the first point of a geometry, taken from the single argument or, when
 * there is none or it is null, from the object under test. Curves give their start point, shape
 * lists the start of their first shape, and point lists their first point; anything else gives
 * null.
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

/**
 * Function implementation used in GML Filter Evaluation; when applied returns the first point in the geometry.
 */
public class StartPointFunction implements BaseEvaluatorProvider {

  @Override
  public Object apply( Object[] aArguments, Object aObjectToTest, EvaluatorContext aContext ) {
    if ( aArguments.length > 1 ) {
      throw new IllegalStateException( "Function \"startPoint\" expects 0 or 1 argument (geometry), but got " + aArguments.length );
    }
    // Same choice of source as startAngle: a null argument means the tested object, otherwise the
    // GML-unwrapped argument.
    Object source = aArguments.length == 1 ?
                    ( aArguments[ 0 ] != null ? FilterValues.unwrapGml( aArguments[ 0 ] ) : aObjectToTest ) :
                    aObjectToTest;
    Shape geom = ShapeSupport.fromDomainObject( source );
    return startPointOf( geom );
  }

  private Point startPointOf( Shape aGeometry ) {
    // Order matters: a shape that is both a Curve and a PointList returns getStartPoint, not point
    // 0.
    if ( aGeometry instanceof Curve ) {
      return ( (Curve) aGeometry ).getStartPoint();
    } else if ( aGeometry instanceof ShapeList && ( (ShapeList) aGeometry ).getShapeCount() > 0 ) {
      return startPointOf( ( (ShapeList) aGeometry ).getShape( 0 ) );
    } else if ( aGeometry instanceof PointList && ( (PointList) aGeometry ).getPointCount() > 0 ) {
      PointList fp = ( (PointList) aGeometry );
      return fp.getPoint( 0 );
    } else {
      return null;
    }
  }

  @Override
  public int getArgumentCount() {
    return 1;
  }
}
