/*
 * Returns the complete reprojected DistanceBuffer for the feature, which is the fourth argument of
 * a distance operator's function call. It is cached per reference by the shared
 * ReprojectedShapeEvaluator.
 */
package com.luciad.ogc.evaluator;

import com.luciad.ogc.filter.DistanceBuffer;

class ShapeEvaluator implements Evaluator {

  final ReprojectedShapeEvaluator shapeEvaluator;
  final SpatialEvaluatorFactory factory;

  ShapeEvaluator(SpatialEvaluatorFactory factory, ReprojectedShapeEvaluator shapeEvaluator) {
    this.factory = factory;
    this.shapeEvaluator = shapeEvaluator;
  }

  @Override
  public Object evaluate(Object feature) {
    DistanceBuffer reprojected = shapeEvaluator.reproject(feature);
    return reprojected;
  }
}
