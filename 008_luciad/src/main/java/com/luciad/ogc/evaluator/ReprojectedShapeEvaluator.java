/*
 * Extends ShapeReprojector to produce a complete DistanceBuffer whose shape is expressed in the
 * feature's reference, keeping the operator's type, property name and distance. Buffers are cached
 * by reference, and the cache is seeded with the unchanged operator under its resolved reference.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.FilterBoundsComputer;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.reference.GeoReference;
import com.luciad.shape.Shape;
import com.luciad.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * Reprojects the shape of a distance operator, so it can match the geometry of the queried data objects.
 */
final class ReprojectedShapeEvaluator extends ShapeReprojector {
  private final DistanceBuffer distance;
  private final Map<GeoReference, DistanceBuffer> cache = new HashMap<>();

  public ReprojectedShapeEvaluator(DistanceBuffer distance, EvaluatorContext evaluatorContext) {
    // The reference is resolved inside the super call because that call must be the first
    // statement. The superclass falls back to the context reference if the resolved one is null.
    super(distance.getShape(), FilterBoundsComputer.resolveReference(distance.getShape(), distance.getShapeReference(), evaluatorContext.getReference()), evaluatorContext);
    this.distance = distance;
    // The same resolution is repeated so that the original operator is reused as-is for features
    // already in its own reference.
    GeoReference reference = FilterBoundsComputer.resolveReference(distance.getShape(), distance.getShapeReference(), evaluatorContext.getReference());
    cache.put(reference, this.distance);
  }

  public DistanceBuffer reproject(Object feature) throws IllegalArgumentException {
    final Pair<Shape, GeoReference> reprojected = super.reprojectFor(feature);

    // The first request for a new reference builds a buffer around the reprojected shape, and
    // later requests reuse it. Because reprojectFor also caches by reference, each reference costs
    // at most one reprojection.
    return cache.computeIfAbsent(reprojected.getValue(), r ->
        new DistanceBuffer(distance.getType(), distance.getPropertyName(), reprojected.getKey(), r, distance.getDistance())
    );
  }

}
