/*
 * Turns an SLD Lookup node into a ValueMapEvaluator. Each entry's expression becomes an evaluator
 * stored under the entry's key, the node's input expression becomes the lookup evaluator, and the
 * node's label becomes the default value. tryCreate accepts only Lookup nodes and turns any
 * runtime failure during building into null.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.expression.LookupEntry;
import com.luciad.ogc.sld.expression.Lookup;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Builds a ValueMapEvaluator from an SLD Lookup node: item values and the input each become
 * evaluators.
 */
class ValueMapEvaluatorFactory implements ElementEvaluatorFactory {

  @Override
  public boolean canCreate(ILcdGenericExpression element) {
    return isAccepted(element);
  }

  private boolean isAccepted(ILcdGenericExpression element) {
    return element instanceof Lookup;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element, 
                                      ILcdEvaluatorFactory filterFactory,
                                      TLcdOGCFilterContext context) {
    Lookup recode = (Lookup) element;
    // Entries go into a HashMap, so if two entries share a key, the later one replaces the
    // earlier.
    Map<String, ILcdEvaluator> valuesByKey = new HashMap<String, ILcdEvaluator>();
    for (LookupEntry mapItem : recode.getEntries()) {
      ILcdEvaluator itemEvaluator = Objects.requireNonNull(
          ElementEvaluatorFactory.createEvaluator(
          filterFactory,
          mapItem.getExpression(),
          filterFactory, context
      ), () -> "Could not create an evaluator for " + mapItem.getExpression());
      valuesByKey.put(mapItem.getKey(), itemEvaluator);
    }
    ILcdEvaluator input = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(
        filterFactory,
        recode.getExpression(),
        filterFactory,
        context
    ), () -> "Could not create an evalutor for " + recode.getExpression());
    // getLabel() supplies the value returned when no key matches.
    return new ValueMapEvaluator(input, valuesByKey, recode.getLabel());
  }

  /**
   * Failures include a null evaluator for any entry or for the input, reported through
   * requireNonNull.
   */
  @Override
  public ILcdEvaluator tryCreate(ILcdGenericExpression element, ILcdEvaluatorFactory filterFactory, TLcdOGCFilterContext context) {
    if (isAccepted(element)) {
      try {
        return create(element, filterFactory, context);
      } catch (RuntimeException e) { // very broad but done in other factories as well
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public void setExtensionFunctionFactory(ExtensionFunctionFactory extensionFunctionFactory) {
  
  }
  
}
