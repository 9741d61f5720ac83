package com.luciad.ogc.filter.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;

/**
 * Builds evaluators for the parts of a filter it knows.
 */
public interface ILcdEvaluatorFactory {

  /**
   * Returns whether this factory can build an evaluator for the given expression.
   */
  boolean canBuildEvaluator(ILcdGenericExpression aGenericExpression);

  /**
   * Builds an evaluator for the given expression.
   *
   * @param aGenericExpression the expression
   * @param aEvaluatorFactory  the factory to build the evaluators of sub-expressions with
   * @param aContext           the filter context
   * @return the evaluator
   */
  ILcdEvaluator buildEvaluator(ILcdGenericExpression aGenericExpression, ILcdEvaluatorFactory aEvaluatorFactory,
                               TLcdOGCFilterContext aContext);

  /**
   * Adds what this factory can evaluate to the given capabilities.
   */
  void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities);
}
