/*
 * Turns a Pad element into a TrimEvaluator. The inner expression is built through the primary
 * factory, and the element's padding and alignment are passed on unchecked, because TrimEvaluator
 * supplies defaults for null or empty values.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.expression.Pad;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Builds a TrimEvaluator for Pad elements.
 */
class TrimFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(ILcdGenericExpression element) {
    return isSupported(element);
  }

  private boolean isSupported(ILcdGenericExpression element) {
    return element instanceof Pad;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    // The cast relies on accepts having approved the element.
    Pad trim = (Pad) element;
    // A missing inner evaluator throws NullPointerException with the expression in the message;
    // create lets it propagate, and createOrNull turns it into null.
    ILcdEvaluator stringEvaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, trim.getExpression(), aPrimaryFunctionFactory, aContext),
        () -> "Cannot create evaluator for " + trim.getExpression()
    );
    return new TrimEvaluator(stringEvaluator, trim.getPadding(), trim.getAlignment());
  }

  @Override
  public ILcdEvaluator createOrNull(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    // Non-Pad elements and build failures both yield null.
    if (isSupported(element)) {
      try {
        return create(element, aPrimaryFunctionFactory, aContext);
      } catch (RuntimeException e) {
        // Only RuntimeException is caught, so Errors raised while building still propagate.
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
