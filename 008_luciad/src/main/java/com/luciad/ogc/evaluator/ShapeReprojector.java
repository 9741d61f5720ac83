package com.luciad.ogc.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.internal.ogc.filter.FilterBoundsComputer;
import com.luciad.internal.ogc.filter.transform.FilterSchemaConfigurator;
import com.luciad.reference.GeoReference;
import com.luciad.shape.Shape;
import com.luciad.util.Pair;

import java.util.HashMap;
import java.util.Map;

class ShapeReprojector {

  private final Pair<Shape, GeoReference> original;
  private final EvaluatorContext context;
  /**
   * This is an unsynchronized cache keyed by GeoReference equality, so one instance should serve
   * one thread.
   */
  private final Map<GeoReference, Pair<Shape, GeoReference>> cache = new HashMap<>();

  public ShapeReprojector(Shape shape, GeoReference reference, EvaluatorContext evaluatorContext) {
    // A null reference falls back to the context reference, and the original is cached under it so
    // matching features skip reprojection.
    this.original = new Pair<>(shape, (reference != null ? reference : evaluatorContext.getReference()));
    this.context = evaluatorContext;

    cache.put(original.getValue(), original);
  }

  /**
   * The SRS on a data object comes first, then the resolved reference of a shape, then the context
   * reference.
   */
  private GeoReference referenceOf(Object feature) {
    if (feature instanceof ILcdDataObject) {
      GeoReference reference = FilterSchemaConfigurator.getSrsReference((ILcdDataObject) feature);
      if (reference != null) {
        return reference;
      }
    }
    if (feature instanceof Shape) {
      return FilterBoundsComputer.resolveReference(((Shape) feature), null, context.getReference());
    } else {
      return context.getReference();
    }
  }

  /**
   * Returns the original shape reprojected to the reference of the given feature, together with that reference.
   *
   * @param feature the feature that determines the target reference
   *
   * @return the reprojected {@link Shape} and the reference it is defined in.
   *
   * @throws IllegalArgumentException if the shape cannot be reprojected to the reference of the feature
   */
  public Pair<Shape, GeoReference> reprojectFor(Object feature) throws IllegalArgumentException {
    GeoReference reference = referenceOf(feature);

    Pair<Shape, GeoReference> existing = cache.get(reference);
    // A cache hit returns the same Pair instance on every call.
    if (existing != null) {
      return existing;
    }

    // huh, the geometry needs to be reprojected
    Shape reprojected = SpatialEvaluatorFactory.reprojectShape(original.getKey(), original.getValue(), reference);
    existing = new Pair<>(reprojected, reference);
    // cache pair for later retrieval
    cache.put(reference, existing);
    return existing;
  }
}
