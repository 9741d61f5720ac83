/*
 * Filter function returning 180 degrees minus the tangent at the start of a geometry. The geometry
 * is the single argument, or the object under test when there is no argument or it is null. A
 * shape list uses its first shape. A point list is first turned into a curve, geodetic or
 * Cartesian depending on the context reference. Anything else gives null.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.geodesy.Ellipsoid;
import com.luciad.internal.reference.format.ReferenceSupport;
import com.luciad.internal.shape.CurveConverter;
import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.reference.GeoReference;
import com.luciad.shape.Curve;
import com.luciad.shape.PointList;
import com.luciad.shape.Polygon;
import com.luciad.shape.Shape;
import com.luciad.shape.ShapeList;
import com.luciad.shape.ShapeSupport;

/**
 * Function implementation used in GML Filter Evaluation; when applied returns 180 degrees minus the tangent
 * at the start of the geometry. The geometry is the single argument, or the object to test when no argument is given.
 */
public final class StartAngleFunction implements BaseEvaluatorProvider {

  @Override
  public Object apply( Object[] aArguments, Object aObjectToTest, EvaluatorContext aContext ) {
    if ( aArguments.length > 1 ) {
      throw new IllegalStateException( "Function \"startAngle\" expects 0 or 1 argument (geometry), but got " + aArguments.length );
    }
    // A null argument falls back to the tested object; a non-null argument is unwrapped from GML
    // first.
    Object source = aArguments.length == 1 ?
                    ( aArguments[ 0 ] != null ? FilterValues.unwrapGml( aArguments[ 0 ] ) : aObjectToTest ) :
                    aObjectToTest;
    Shape geom = ShapeSupport.fromDomainObject( source );
    return startAngleOf( geom, aContext.getReference() );
  }

  private Double startAngleOf( Shape aGeometry, GeoReference aReference ) {
    if ( aGeometry instanceof Curve ) {
      // Uses the tangent at parameter 0, so a start tangent of 30 gives 150. Curve is tested
      // first, so a shape that is also a list takes this branch.
      return 180.0 - ( (Curve) aGeometry ).getTangent2D( 0.0 );
    } else if ( aGeometry instanceof ShapeList && ( (ShapeList) aGeometry ).getShapeCount() > 0 ) {
      // An empty shape list skips this branch and is handled by the checks below.
      return startAngleOf( ( (ShapeList) aGeometry ).getShape( 0 ), aReference );
    } else if ( aGeometry instanceof PointList ) {
      // Passes whether the list is a Polygon on to the converter, then computes the angle by
      // recursing on the converted shape.
      Shape fp = ReferenceSupport.isGeodetic( aReference ) ?
                 CurveConverter.toGeodeticCurve( (PointList) aGeometry, new Ellipsoid(), aGeometry instanceof Polygon, false ) :
                 CurveConverter.toCartesianCurve( (PointList) aGeometry, aGeometry instanceof Polygon, false );
      return startAngleOf( fp, aReference );
    } else {
      return null;
    }
  }

  @Override
  public int getArgumentCount() {
    return 1;
  }
}
