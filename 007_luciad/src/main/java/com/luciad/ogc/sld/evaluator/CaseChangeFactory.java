package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.FilterNode;
import com.luciad.ogc.expression.evaluation.EvaluationContext;
import com.luciad.ogc.expression.evaluation.Evaluator;
import com.luciad.ogc.expression.evaluation.FunctionFactory;
import com.luciad.ogc.expression.extension.function.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.function.CaseChangeFunction;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Builds a CaseChangeEvaluator for CaseChangeFunction elements. Unlike the sibling factories, it
 * implements FunctionFactory and has no createOrNull override.
 */
class CaseChangeFactory implements FunctionFactory {

  @Override
  public boolean accepts(FilterNode pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(FilterNode element) {
    return element instanceof CaseChangeFunction;
  }

  @Override
  public Evaluator create(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    CaseChangeFunction caseChangeFunction = (CaseChangeFunction) element;
    // A string evaluator that cannot be built raises a NullPointerException from create.
    Evaluator stringEvaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, caseChangeFunction.getStringValue(), aPrimaryFunctionFactory, aContext),
        () -> "Cannot create evaluator for " + caseChangeFunction.getStringValue()
    );
    return new CaseChangeEvaluator(stringEvaluator, caseChangeFunction.getCaseChangeType());
  }

  @Override
  public void register(ExtensionFunctionFactory aExtensionFunctionFactory) {
    // Not supported
  }
}
