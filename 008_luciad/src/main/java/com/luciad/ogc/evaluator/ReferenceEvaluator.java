/*
 * Returns the reference of the DistanceBuffer that the shared ReprojectedShapeEvaluator builds for
 * the feature, which is the reference its shape is expressed in. ShapeEvaluator uses the same
 * instance, so both see the same cached buffer.
 */
package com.luciad.ogc.evaluator;

import com.luciad.ogc.filter.DistanceBuffer;

class ReferenceEvaluator implements Evaluator {

  final ReprojectedShapeEvaluator shapeEvaluator;
  final SpatialEvaluatorFactory factory;

  ReferenceEvaluator(SpatialEvaluatorFactory factory, ReprojectedShapeEvaluator shapeEvaluator) {
    this.factory = factory;
    this.shapeEvaluator = shapeEvaluator;
  }

  @Override
  public Object evaluate(Object feature) {
    DistanceBuffer reprojected = shapeEvaluator.reproject(feature);
    return reprojected.getShapeReference();
  }
}
