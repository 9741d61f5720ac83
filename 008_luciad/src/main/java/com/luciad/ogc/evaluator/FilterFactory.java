package com.luciad.ogc.evaluator;

import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.model.OgcFilter;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.util.DynamicFilter;

/**
 * Compiles an OGC filter, or expression, into a filter or expression that can be evaluated against features
 * of a given model.
 */
public interface FilterFactory {

  /**
   * Compiles the given filter to a function that can be used to evaluate objects.
   *
   * @param filter the filter to compile
   * @param context the context containing the model on which the filter will be applied
   *
   * @return a compiled predicate
   */
  DynamicFilter compileFilter(OgcFilter filter, EvaluatorContext context);

  /**
   * Compiles the given expression to a function that can be used to evaluate objects.
   *
   * @param expression the expression to compile
   * @param context the context containing the model on which the expression will be applied
   *
   * @return a compiled expression
   */
  PropertyRetriever compileExpression(Expression expression, EvaluatorContext context);

  /**
   * Returns the factory capabilities used by this factory.
   *
   * @return the factory capabilities
   */
  FilterCapabilities getCapabilities();
}
