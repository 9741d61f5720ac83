package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.EvaluatorFactory;
import com.luciad.ogc.filter.Filter;
import com.luciad.ogc.filter.model.OgcFilter;
import com.luciad.util.ChangeListener;
import com.luciad.util.DynamicFilter;

/**
 * Wrapper that takes an {@link Evaluator} and adapts it as a {@link DynamicFilter}.
 * Each call to accept is then delegated to the evaluator, which expects the input object
 * to correspond to a feature.
 */
final class DynamicFilterAdapter implements DynamicFilter {

  private final OgcFilter ogcFilter;
  /**
   * Each thread gets its own evaluator, because the evaluators here keep unsynchronized caches
   * such as the last data type and the reprojected shapes.
   */
  private final ThreadLocal<Evaluator> evaluator;

  DynamicFilterAdapter(OgcFilter ogcFilter,
                       Filter filter,
                       EvaluatorContext evaluatorContext,
                       CompileContext compileContext,
                       Evaluator initialEvaluator) {
    this.ogcFilter = ogcFilter;
    this.evaluator = ThreadLocal.withInitial(() -> EvaluatorFactory.compileNode(compileContext, filter, compileContext, evaluatorContext));
    // The constructing thread reuses the evaluator it was given; other threads compile their own
    // on first use.
    this.evaluator.set(initialEvaluator);
  }

  public void addChangeListener(ChangeListener listener) {
    // Events are not supported for this adapter
  }

  public void removeChangeListener(ChangeListener listener) {
    // Events are not supported for this adapter
  }

  @Override
  public boolean accept(Object object) {
    Evaluator e = evaluator.get();
    Object value;
    try {
      value = e.evaluate(object);
    } catch (RuntimeException e1) {
      // IllegalArgumentException passes through as is; other runtime exceptions are wrapped with
      // the evaluator and object for context.
      if (e1 instanceof IllegalArgumentException) {
        throw e1;
      } else {
        throw new IllegalArgumentException("The TLcdOGCFilter created for " + e + " cannot be evaluated for object " + object, e1);
      }
    }
    // A null result rejects the object, while a non-Boolean result is an error.
    if (value != null) {
      if (value instanceof Boolean) {
        return Boolean.TRUE.equals(value);
      } else {
        throw new IllegalArgumentException("The TLcdOGCFilter cannot be compiled into an ILcdDynamicFilter, evaluating: '" + e.toString() + "' for object: " + object + " resulted in the value: " + value);
      }
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(ILcdDynamicFilter for OGC filter [" + ogcFilter + "])";
  }
}
