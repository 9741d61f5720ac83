/*
 * Turns a NumberFormat element into a FormattedNumberEvaluator. The element's inner expression is
 * built through the primary factory and must not be null; it is then handed over together with the
 * element itself. accepts and createOrNull share isSupported, and createOrNull reports build
 * failures as null.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.expression.NumberFormat;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Handles only NumberFormat elements, wrapping the evaluator of their numeric value in a
 * FormattedNumberEvaluator.
 */
class WrappedExpressionFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(ILcdGenericExpression pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(ILcdGenericExpression element) {
    return element instanceof NumberFormat;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression pElement, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    // The cast throws ClassCastException for any other element type, which createOrNull turns into
    // null.
    NumberFormat formatNumber = (NumberFormat) pElement;
    // The expression is read once into a local, so the error message refers to the same instance
    // that was passed to createEvaluator.
    Expression expression = formatNumber.getExpression();
    ILcdEvaluator evaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, expression, aPrimaryFunctionFactory, aContext),
        () -> "Cannot create evaluator for " + expression
    );
    // The whole NumberFormat element is passed along with the numeric evaluator.
    return new FormattedNumberEvaluator(evaluator, formatNumber);
  }

  @Override
  public ILcdEvaluator createOrNull(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    // Non-NumberFormat elements and build failures both yield null.
    if (isSupported(element)) {
      try {
        return create(element, aPrimaryFunctionFactory, aContext);
      } catch (RuntimeException e) {
        // The failure cause is discarded; callers only see null.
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
