package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.FilterNode;
import com.luciad.ogc.expression.evaluation.EvaluationContext;
import com.luciad.ogc.expression.evaluation.Evaluator;
import com.luciad.ogc.expression.evaluation.FunctionFactory;
import com.luciad.ogc.expression.extension.function.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.function.Substring;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Builds a SubstringEvaluator for Substring elements. Position and length are optional and stay
 * null when absent.
 */
class SubstringFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(FilterNode pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(FilterNode element) {
    return element instanceof Substring;
  }

  @Override
  public Evaluator create(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    Substring substring = (Substring) element;
    // The source string is mandatory: a null evaluator raises a NullPointerException with this
    // message, which createOrNull turns into null.
    Evaluator stringEvaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, substring.getStringValue(), aPrimaryFunctionFactory, aContext),
        () -> "Cannot build evalutor for " + substring.getStringValue()
    );
    // Position and length evaluators are not null-checked. If one cannot be built it is passed as
    // null, and the evaluator then treats it as absent.
    return new SubstringEvaluator(
        stringEvaluator,
        substring.getPosition() != null ? ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, substring.getPosition(), aPrimaryFunctionFactory, aContext) : null,
        substring.getLength() != null ? ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, substring.getLength(), aPrimaryFunctionFactory, aContext) : null
    );
  }

  @Override
  public Evaluator createOrNull(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    // Any RuntimeException while building means "not handled", so callers get null instead of an
    // exception.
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
