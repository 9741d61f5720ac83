/*
 * Returns the reference half of the ShapeReprojector's pair, which is the feature's reference that
 * the reprojected shape is expressed in. KeyEvaluator returns the matching shape from the same
 * reprojector.
 */
package com.luciad.ogc.evaluator;

import com.luciad.reference.GeoReference;
import com.luciad.shape.Shape;
import com.luciad.util.Pair;

class ValueEvaluator implements Evaluator {

  final ShapeReprojector reprojector;
  final SpatialEvaluatorFactory factory;

  ValueEvaluator(SpatialEvaluatorFactory factory, ShapeReprojector reprojector) {
    this.factory = factory;
    this.reprojector = reprojector;
  }

  @Override
  public Object evaluate(Object feature) {
    Pair<Shape, GeoReference> reprojected = reprojector.reprojectFor(feature);
    return reprojected.getValue();
  }
}
