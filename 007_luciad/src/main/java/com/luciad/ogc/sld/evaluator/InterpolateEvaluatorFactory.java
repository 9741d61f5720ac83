/*
 * Builds an InterpolateEvaluator from an SLD Interpolate node. It turns each interpolation point's
 * result into an evaluator, stores those evaluators in a TreeMap keyed by threshold, and builds a
 * separate evaluator for the lookup expression. It also owns the static logger that
 * InterpolateEvaluator uses to warn about a missing mode.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.expression.Interpolate;
import com.luciad.ogc.sld.expression.InterpolationPoint;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

class InterpolateEvaluatorFactory implements ElementEvaluatorFactory {

  static final ILcdLogger logger = TLcdLoggerFactory.getLogger(InterpolateEvaluatorFactory.class);

  @Override
  public boolean canCreate(ILcdGenericExpression element) {
    return isAccepted(element);
  }

  private boolean isAccepted(ILcdGenericExpression element) {
    return element instanceof Interpolate;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element, ILcdEvaluatorFactory fallbackFactory, TLcdOGCFilterContext context) {
    Interpolate interpolate = (Interpolate) element;
    // The TreeMap sorts the stops by threshold, which is the ordering InterpolateEvaluator's head
    // and tail searches depend on. A repeated threshold replaces the earlier point.
    SortedMap<Double, ILcdEvaluator> interpolationPoints = new TreeMap<Double, ILcdEvaluator>();
    for (InterpolationPoint interpolationPoint : interpolate.getPoints()) {
      // A point whose result cannot be turned into an evaluator stops the build with a
      // NullPointerException that names that result.
      ILcdEvaluator interpolationPointEvaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(fallbackFactory, interpolationPoint.getResult(), fallbackFactory, context),
        () -> "Cannot create evaluator for " + interpolationPoint.getResult()
      );
      interpolationPoints.put(interpolationPoint.getThreshold(), interpolationPointEvaluator);
    }
    ILcdEvaluator lookup = Objects.requireNonNull(
      ElementEvaluatorFactory.createEvaluator(fallbackFactory, interpolate.getExpression(), fallbackFactory, context),
      () -> "Cannot create evaluator for " + interpolate.getExpression()
    );
    // The type and mode are passed through unchanged; a null mode is later turned into linear
    // mode.
    return new InterpolateEvaluator(lookup, interpolationPoints, interpolate.getType(), interpolate.getMode());
  }

  /**
   * Extension functions are not used by this factory, so the call is ignored.
   */
  @Override
  public void setExtensionFunctionFactory(ExtensionFunctionFactory extensionFunctionFactory) {
  }
}
