/*
 * Turns an SLD Wrapper node into a LengthEvaluator by building an evaluator for the wrapped
 * expression. canCreate and tryCreate accept only Wrapper nodes, and tryCreate turns any runtime
 * failure during building into null.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.expression.Wrapper;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Builds a LengthEvaluator for an SLD Wrapper node from its operand.
 */
class LengthEvaluatorFactory implements ElementEvaluatorFactory {

  @Override
  public boolean canCreate(ILcdGenericExpression element) {
    return isAccepted(element);
  }

  private boolean isAccepted(ILcdGenericExpression element) {
    return element instanceof Wrapper;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element, ILcdEvaluatorFactory filterFactory, TLcdOGCFilterContext context) {
    Wrapper length = (Wrapper) element;
    // If the operand cannot be built, requireNonNull throws a NullPointerException with a message
    // naming the expression. tryCreate catches that exception, since it is a RuntimeException.
    ILcdEvaluator operand = Objects.requireNonNull(
            ElementEvaluatorFactory.createEvaluator(filterFactory, length.getExpression(), filterFactory, context),
            () -> "Cannot build evaluator for " + length.getExpression()
    );
    return new LengthEvaluator(operand);
  }

  @Override
  public ILcdEvaluator tryCreate(ILcdGenericExpression element, ILcdEvaluatorFactory filterFactory, TLcdOGCFilterContext context) {
    if (isAccepted(element)) {
      try {
        // Failures inside nested evaluator creation also end up here and give null.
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
