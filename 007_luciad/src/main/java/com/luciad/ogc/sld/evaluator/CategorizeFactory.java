/*
 * Builds a CategorizeEvaluator from a SortRule element. The first list becomes threshold
 * evaluators, the value list becomes result evaluators, getFirst becomes the lookup and getSecond
 * the fallback, all built through the primary factory. create lets any failure propagate, while
 * createOrNull turns unsupported elements and runtime failures into null.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.expression.SortRule;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class CategorizeFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(ILcdGenericExpression pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(ILcdGenericExpression element) {
    return element instanceof SortRule;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    // getFirstList holds the thresholds and getValue the results, while getFirst is the single
    // lookup expression.
    SortRule categorize = (SortRule) element;
    // Both lists keep source order, so the n-th threshold pairs with the n-th value inside the
    // evaluator.
    List<ILcdEvaluator> thresholdEvaluators = new ArrayList<ILcdEvaluator>(categorize.getFirstList().size());
    List<ILcdEvaluator> valueEvaluators = new ArrayList<ILcdEvaluator>(categorize.getValue().size());
    for (Expression threshold : categorize.getFirstList()) {
      // Every threshold, value, lookup and first value must build. One null evaluator aborts the
      // whole SortRule with a NullPointerException.
      thresholdEvaluators.add(Objects.requireNonNull(
          ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, threshold, aPrimaryFunctionFactory, aContext),
          () -> "Cannot create evaluator for " + threshold
      ));
    }
    for (Expression value : categorize.getValue()) {
      valueEvaluators.add(Objects.requireNonNull(
          ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, value, aPrimaryFunctionFactory, aContext),
          () -> "Cannot create evaluator for " + value
      ));
    }
    // The lookup and fallback are built after the lists, so a broken threshold or value fails
    // before them.
    ILcdEvaluator lookUp = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, categorize.getFirst(), aPrimaryFunctionFactory, aContext),
        () -> "Cannot create evaluator for " + categorize.getFirst()
    );
    ILcdEvaluator fallBack = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, categorize.getSecond(), aPrimaryFunctionFactory, aContext),
        () -> "Cannot create evaluator for " + categorize.getSecond()
    );
    // The counts of thresholds and values are not compared here; fewer values than thresholds only
    // fails when CategorizeEvaluator runs.
    return new CategorizeEvaluator(lookUp, fallBack, thresholdEvaluators, valueEvaluators, categorize.getDirection());
  }

  @Override
  public ILcdEvaluator createOrNull(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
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
