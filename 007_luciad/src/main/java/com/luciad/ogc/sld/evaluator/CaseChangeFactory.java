/*
 * Turns a CaseFunction element into a CaseChangeEvaluator. A registry calls accepts first; create
 * then builds an evaluator for the function's inner expression through the primary factory and
 * wraps it with the function's mode. Extension functions are not registered here.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.expression.CaseFunction;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Builds a CaseChangeEvaluator for CaseFunction elements. Unlike the sibling factories, it
 * implements ILcdEvaluatorFactory and has no createOrNull override.
 */
class CaseChangeFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(ILcdGenericExpression pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(ILcdGenericExpression element) {
    return element instanceof CaseFunction;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    // The cast relies on accepts having approved the element; any other element type throws
    // ClassCastException.
    CaseFunction caseChangeFunction = (CaseFunction) element;
    // If no inner evaluator can be built, requireNonNull throws a NullPointerException whose
    // message names the expression, and create passes it on to its caller.
    ILcdEvaluator stringEvaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, caseChangeFunction.getExpression(), aPrimaryFunctionFactory, aContext),
        () -> "Cannot create evaluator for " + caseChangeFunction.getExpression()
    );
    return new CaseChangeEvaluator(stringEvaluator, caseChangeFunction.getMode());
  }

  @Override
  public void register(ExtensionFunctionFactory aExtensionFunctionFactory) {
    // Not supported
  }
}
