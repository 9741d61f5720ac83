/*
 * Returns the shape half of the ShapeReprojector's pair, which is the filter shape reprojected
 * into the evaluated feature's reference. ValueEvaluator returns the reference half from the same
 * reprojector.
 */
package com.luciad.ogc.evaluator;

import com.luciad.reference.GeoReference;
import com.luciad.shape.Shape;
import com.luciad.util.Pair;

class KeyEvaluator implements Evaluator {

  final ShapeReprojector reprojector;
  final SpatialEvaluatorFactory factory;

  KeyEvaluator(SpatialEvaluatorFactory factory, ShapeReprojector reprojector) {
    this.factory = factory;
    this.reprojector = reprojector;
  }

  @Override
  public Object evaluate(Object feature) {
    // Throws IllegalArgumentException when the shape cannot be reprojected into the feature's
    // reference.
    Pair<Shape, GeoReference> reprojected = reprojector.reprojectFor(feature);
    return reprojected.getKey();
  }
}
