package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.FilterNode;
import com.luciad.ogc.expression.evaluation.EvaluationContext;
import com.luciad.ogc.expression.evaluation.Evaluator;
import com.luciad.ogc.expression.evaluation.FunctionFactory;
import com.luciad.ogc.expression.extension.function.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.function.Categorize;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Builds a CategorizeEvaluator from the lookup value, the first value, and parallel lists of
 * thresholds and values.
 */
class CategorizeFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(FilterNode pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(FilterNode element) {
    return element instanceof Categorize;
  }

  @Override
  public Evaluator create(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    Categorize categorize = (Categorize) element;
    // The two lists are filled independently. Whether their sizes match is checked only during
    // evaluation.
    List<Evaluator> breachingEvaluators = new ArrayList<Evaluator>(categorize.getThresholds().size());
    List<Evaluator> valueEvaluators = new ArrayList<Evaluator>(categorize.getValues().size());
    for (Expression breaching : categorize.getThresholds()) {
      // Every threshold, value, lookup and first value must build. One null evaluator aborts the
      // whole Categorize with a NullPointerException.
      breachingEvaluators.add(Objects.requireNonNull(
          ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, breaching, aPrimaryFunctionFactory, aContext),
          () -> "Cannot create evaluator for " + breaching
      ));
    }
    for (Expression value : categorize.getValues()) {
      valueEvaluators.add(Objects.requireNonNull(
          ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, value, aPrimaryFunctionFactory, aContext),
          () -> "Cannot create evaluator for " + value
      ));
    }
    Evaluator lookUp = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, categorize.getLookupValue(), aPrimaryFunctionFactory, aContext),
        () -> "Cannot create evaluator for " + categorize.getLookupValue()
    );
    // The first value is the result for lookup values below the first threshold.
    Evaluator fallBack = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, categorize.getFirstValue(), aPrimaryFunctionFactory, aContext),
        () -> "Cannot create evaluator for " + categorize.getFirstValue()
    );
    return new CategorizeEvaluator(lookUp, fallBack, breachingEvaluators, valueEvaluators, categorize.getMode());
  }

  @Override
  public Evaluator createOrNull(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    // Build failures become null, so the caller can treat the element as unsupported.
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
