package com.luciad.internal.ogc.filter.support;

import com.luciad.ogc.filter.evaluator.FilterBuilder;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterEvaluator;

/**
 * Support for the filter builders of a style context.
 */
public final class FilterBuilders {

  private FilterBuilders() {
  }

  /**
   * Returns the builder to keep for the given one: the builder itself, or, when none is given, a
   * builder that evaluates the expression with the OGC filter evaluator.
   */
  public static FilterBuilder wrap( FilterBuilder aFilterBuilder ) {
    if ( aFilterBuilder != null ) {
      return aFilterBuilder;
    }
    TLcdOGCFilterEvaluator evaluator = new TLcdOGCFilterEvaluator();
    return aExpression -> {
      ILcdPropertyRetriever retriever = evaluator.buildPropertyRetriever( aExpression, new TLcdOGCFilterContext() );
      return retriever::retrieveProperty;
    };
  }
}
