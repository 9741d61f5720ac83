package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.FilterNode;
import com.luciad.ogc.filter.evaluation.EvaluationContext;
import com.luciad.ogc.filter.evaluation.Evaluator;
import com.luciad.ogc.filter.evaluation.FunctionFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.function.MapItem;
import com.luciad.ogc.sld.style.function.Recode;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Builds a ValueMapEvaluator from an SLD Recode node: item values and the input each become
 * evaluators.
 */
class ValueMapEvaluatorFactory implements ElementEvaluatorFactory {

  @Override
  public boolean canCreate(FilterNode element) {
    return accepts(element);
  }

  private boolean accepts(FilterNode element) {
    return element instanceof Recode;
  }

  @Override
  public Evaluator create(FilterNode element, 
                                      FunctionFactory filterFactory,
                                      EvaluationContext context) {
    Recode recode = (Recode) element;
    // Keys are matched as strings; an item with a duplicate key replaces the earlier one.
    Map<String, Evaluator> valuesByKey = new HashMap<String, Evaluator>();
    for (MapItem mapItem : recode.getItems()) {
      // An item whose value cannot be evaluated makes create fail with a NullPointerException;
      // tryCreate turns that into null.
      Evaluator itemEvaluator = Objects.requireNonNull(
          ElementEvaluatorFactory.createEvaluator(
          filterFactory,
          mapItem.getValue(),
          filterFactory, context
      ), () -> "Could not create an evaluator for " + mapItem.getValue());
      valuesByKey.put(mapItem.getKey(), itemEvaluator);
    }
    Evaluator input = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(
        filterFactory,
        recode.getInput(),
        filterFactory,
        context
    ), () -> "Could not create an evalutor for " + recode.getInput());
    // The default value is passed on as a plain string, not evaluated.
    return new ValueMapEvaluator(input, valuesByKey, recode.getDefaultValue());
  }

  @Override
  public Evaluator tryCreate(FilterNode element, FunctionFactory filterFactory, EvaluationContext context) {
    if (accepts(element)) {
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
