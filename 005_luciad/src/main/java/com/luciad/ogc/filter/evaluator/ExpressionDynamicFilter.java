/*
 * Wraps an OGC filter expression as a boolean dynamic filter. Each thread lazily gets its own
 * evaluator, built by the given factory from the expression and context. accept returns true only
 * when that evaluator yields Boolean.TRUE, false for null, and throws for any other value. The
 * TLcdOGCFilter is kept only for toString, and the change-listener methods do nothing.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.util.ILcdChangeListener;
import com.luciad.util.ILcdDynamicFilter;

final class ExpressionDynamicFilter implements ILcdDynamicFilter {
  private final TLcdOGCFilter ogcFilter;
  private final ThreadLocal<ILcdEvaluator> evaluators;

  ExpressionDynamicFilter(TLcdOGCFilter aOGCFilter,
                          ILcdGenericExpression aExpression,
                          TLcdOGCFilterContext aFilterContext,
                          ILcdEvaluatorFactory aEvaluatorFactory) {
    ogcFilter = aOGCFilter;
    // withInitial defers the factory call until a thread's first get, so build errors surface on
    // the first accept in each thread rather than in the constructor.
    evaluators = ThreadLocal.withInitial(() -> aEvaluatorFactory.buildEvaluator(aExpression, aEvaluatorFactory, aFilterContext));
  }

  public void addChangeListener(ILcdChangeListener aILcdChangeListener) {

  }

  public void removeChangeListener(ILcdChangeListener aILcdChangeListener) {

  }

  @Override
  public boolean accept(Object aObject) {
    ILcdEvaluator evaluator = evaluators.get();
    Object value = evaluator.getValue(aObject);
    // A null result, such as arithmetic on a missing property, rejects the object instead of
    // failing.
    if (value == null) {
      return false;
    }
    if (value instanceof Boolean) {
      return Boolean.TRUE.equals(value);
    }
    // A non-boolean result, for example a numeric expression evaluating to 5, cannot act as a
    // filter and is reported with the expression, object and value.
    throw new IllegalArgumentException("The TLcdOGCFilter cannot be compiled into an ILcdDynamicFilter, evaluating: " +
                                       "\'" + evaluator.toString() + "\' " +
                                       "for object: " + aObject + " resulted in the value: " + value);
  }

  @Override
  public String toString() {
    return this.getClass().getSimpleName() + "(ILcdDynamicFilter for OGC filter [" + ogcFilter + "])";
  }

}
