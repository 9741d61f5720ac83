package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.FilterNode;
import com.luciad.ogc.filter.evaluation.EvaluationContext;
import com.luciad.ogc.filter.evaluation.Evaluator;
import com.luciad.ogc.filter.evaluation.FunctionFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.function.Interpolate;
import com.luciad.ogc.sld.style.function.InterpolationPoint;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Builds an InterpolateEvaluator from an SLD Interpolate node, with stops and input turned into
 * nested evaluators.
 */
class InterpolateEvaluatorFactory implements FunctionFactory {

  /**
   * Also used by InterpolateEvaluator to warn about a missing mode.
   */
  static final Logger logger = LoggerFactory.getLogger(InterpolateEvaluatorFactory.class);

  @Override
  public boolean canCreate(FilterNode element) {
    return accepts(element);
  }

  private boolean accepts(FilterNode element) {
    return element instanceof Interpolate;
  }

  @Override
  public Evaluator create(FilterNode element, FunctionFactory fallbackFactory, EvaluationContext context) {
    Interpolate interpolate = (Interpolate) element;
    // The TreeMap keeps stops sorted, which the evaluator's headMap/tailMap search relies on; a
    // duplicate stop replaces the earlier one.
    SortedMap<Double, Evaluator> interpolationPoints = new TreeMap<Double, Evaluator>();
    for (InterpolationPoint interpolationPoint : interpolate.getPoints()) {
      // A point whose value cannot be evaluated makes create fail with a NullPointerException
      // naming that value.
      Evaluator interpolationPointEvaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(fallbackFactory, interpolationPoint.getValue(), fallbackFactory, context),
        () -> "Cannot create evaluator for " + interpolationPoint.getValue()
      );
      interpolationPoints.put(interpolationPoint.getStop(), interpolationPointEvaluator);
    }
    Evaluator lookup = Objects.requireNonNull(
      ElementEvaluatorFactory.createEvaluator(fallbackFactory, interpolate.getInput(), fallbackFactory, context),
      () -> "Cannot create evaluator for " + interpolate.getInput()
    );
    return new InterpolateEvaluator(lookup, interpolationPoints, interpolate.getMethod(), interpolate.getMode());
  }

  @Override
  public void setExtensionFunctionFactory(ExtensionFunctionFactory extensionFunctionFactory) {
  }
}
