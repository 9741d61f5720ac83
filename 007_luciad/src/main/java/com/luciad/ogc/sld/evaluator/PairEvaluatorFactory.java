/*
 * Takes an SLD SortBy node and builds evaluators for its expression and its key. It then combines
 * them, with the node's order, into a StringPositionEvaluator. The canCreate, create and tryCreate
 * methods follow the same accept-and-build pattern as the other factories in this package.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.expression.SortBy;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Builds a StringPositionEvaluator for an SLD SortBy node.
 */
class PairEvaluatorFactory implements ElementEvaluatorFactory {

  @Override
  public boolean canCreate(ILcdGenericExpression element) {
    return isAccepted(element);
  }

  private boolean isAccepted(ILcdGenericExpression element) {
    return element instanceof SortBy;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element,
                                      ILcdEvaluatorFactory filterFactory,
                                      TLcdOGCFilterContext context) {
    SortBy position = (SortBy) element;
    // The operand comes from getExpression() and the search value from getKey(). Either one
    // missing throws a NullPointerException that names the source node.
    ILcdEvaluator operand = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(
        filterFactory,
        position.getExpression(),
        filterFactory,
        context
    ), () -> "Cannot create evaluator for " + position.getExpression());
    ILcdEvaluator searchExpression = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(
        filterFactory,
        position.getKey(),
        filterFactory,
        context
    ), () -> "Cannot create evaluator for " + position.getKey());
    // getOrder() is passed through to the evaluator unchanged.
    return new StringPositionEvaluator(operand, searchExpression, position.getOrder());
  }

  @Override
  public ILcdEvaluator tryCreate(ILcdGenericExpression element, ILcdEvaluatorFactory filterFactory, TLcdOGCFilterContext context) {
    // Runtime failures while building give null, and so does any node that is not a
    // SortBy.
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

  /**
   * Extension functions are not used by this factory, so the call is ignored.
   */
  @Override
  public void setExtensionFunctionFactory(ExtensionFunctionFactory extensionFunctionFactory) {
  }
}
