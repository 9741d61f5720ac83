package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.FilterNode;
import com.luciad.ogc.expression.evaluation.EvaluationContext;
import com.luciad.ogc.expression.evaluation.Evaluator;
import com.luciad.ogc.expression.evaluation.FunctionFactory;
import com.luciad.ogc.expression.extension.function.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.function.Trim;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Builds a TrimEvaluator for Trim elements.
 */
class TrimFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(FilterNode element) {
    return isSupported(element);
  }

  private boolean isSupported(FilterNode element) {
    return element instanceof Trim;
  }

  @Override
  public Evaluator create(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    Trim trim = (Trim) element;
    // The string to trim is mandatory. Failing to build its evaluator throws here, and
    // createOrNull returns null instead.
    Evaluator stringEvaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, trim.getStringValue(), aPrimaryFunctionFactory, aContext),
        () -> "Cannot create evaluator for " + trim.getStringValue()
    );
    // Strip character and position are passed unchecked. TrimEvaluator substitutes a space and
    // LEADING for null values.
    return new TrimEvaluator(stringEvaluator, trim.getStripOffChar(), trim.getStripOffPosition());
  }

  @Override
  public Evaluator createOrNull(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    // Non-Trim elements and build failures both yield null.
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
