package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.FilterNode;
import com.luciad.ogc.filter.evaluation.EvaluationContext;
import com.luciad.ogc.filter.evaluation.Evaluator;
import com.luciad.ogc.filter.evaluation.FunctionFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.function.StringPosition;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Builds a StringPositionEvaluator for an SLD StringPosition node.
 */
class PairEvaluatorFactory implements ElementEvaluatorFactory {

  @Override
  public boolean canCreate(FilterNode element) {
    return accepts(element);
  }

  private boolean accepts(FilterNode element) {
    return element instanceof StringPosition;
  }

  @Override
  public Evaluator create(FilterNode element,
                                      FunctionFactory filterFactory,
                                      EvaluationContext context) {
    StringPosition position = (StringPosition) element;
    // Both the operand and the search expression must yield evaluators, otherwise create throws a
    // NullPointerException naming the failing node.
    Evaluator operand = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(
        filterFactory,
        position.getOperand(),
        filterFactory,
        context
    ), () -> "Cannot create evaluator for " + position.getOperand());
    Evaluator searchExpression = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(
        filterFactory,
        position.getSearchExpression(),
        filterFactory,
        context
    ), () -> "Cannot create evaluator for " + position.getSearchExpression());
    // The position setting is passed through unchanged.
    return new StringPositionEvaluator(operand, searchExpression, position.getPosition());
  }

  @Override
  public Evaluator tryCreate(FilterNode element, FunctionFactory filterFactory, EvaluationContext context) {
    // Runtime failures while building give null, and so does any node that is not a
    // StringPosition.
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
