/*
 * Guards a delegate evaluator: any Throwable raised during evaluation, Errors included, is logged
 * at trace level through SldFunctionFactory's logger and replaced by the fixed default string.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

class DefaultValueEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator delegate;
  private final String defaultValue;

  DefaultValueEvaluator(ILcdEvaluator delegate, String defaultValue) {
    this.delegate = delegate;
    this.defaultValue = defaultValue;
  }

  @Override
  public Object getValue(Object pSource) {
    try {
      return delegate.getValue(pSource);
    } catch (Throwable t) {
      SldFunctionFactory.logger.trace("Function could not be evaluated, returning default value", t);
      return defaultValue;
    }
  }
}
