package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.FilterNode;
import com.luciad.ogc.expression.evaluation.EvaluationContext;
import com.luciad.ogc.expression.evaluation.Evaluator;
import com.luciad.ogc.expression.evaluation.FunctionFactory;
import com.luciad.ogc.expression.extension.function.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.function.FormatNumber;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Handles only FormatNumber elements, wrapping the evaluator of their numeric value in a
 * FormattedNumberEvaluator.
 */
class WrappedExpressionFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(FilterNode pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(FilterNode element) {
    return element instanceof FormatNumber;
  }

  @Override
  public Evaluator create(FilterNode pElement, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    FormatNumber formatNumber = (FormatNumber) pElement;
    Expression expression = formatNumber.getNumericValue();
    // A numeric value that cannot be built throws here, and createOrNull turns that into null.
    Evaluator evaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, expression, aPrimaryFunctionFactory, aContext),
        () -> "Cannot create evaluator for " + expression
    );
    // The whole FormatNumber element is passed along with the numeric evaluator.
    return new FormattedNumberEvaluator(evaluator, formatNumber);
  }

  @Override
  public Evaluator createOrNull(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    // Non-FormatNumber elements and build failures both yield null.
    if (isSupported(element)) {
      try {
        return create(element, aPrimaryFunctionFactory, aContext);
      } catch (RuntimeException e) {
        return null;
      }
    }
    return null;
  }

  @Override
  public void register(ExtensionFunctionFactory aExtensionFunctionFactory) {
    // Not supported
  }
}
