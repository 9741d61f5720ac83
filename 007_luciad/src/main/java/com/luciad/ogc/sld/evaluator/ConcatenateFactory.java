/*
 * Turns a ConcatFunction into a ConcatenateEvaluator by building one evaluator per sub-expression
 * through the primary factory. accepts and createOrNull share isSupported, so both agree on which
 * elements this factory handles; create assumes the element was already accepted.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.expression.ConcatFunction;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Builds a ConcatenateEvaluator for ConcatFunction elements.
 */
class ConcatenateFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(ILcdGenericExpression pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(ILcdGenericExpression element) {
    return element instanceof ConcatFunction;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    // The cast throws ClassCastException for any other element type; when reached through
    // createOrNull, that becomes null.
    List<Expression> expressions = ((ConcatFunction) element).getExpressions();
    // Parts keep the order of the expressions. If any part cannot be built the whole ConcatFunction
    // fails, and createOrNull returns null.
    List<ILcdEvaluator> parts = new ArrayList<ILcdEvaluator>(expressions.size());
    // An empty expression list builds an evaluator that always returns an empty string.
    for (Expression expression : expressions) {
      parts.add(
          Objects.requireNonNull(
              ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, expression, aPrimaryFunctionFactory, aContext),
              () -> "Cannot create evaluator for " + expression
          )
      );
    }
    return new ConcatenateEvaluator(parts);
  }

  @Override
  public ILcdEvaluator createOrNull(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    // Non-ConcatFunction elements and build failures both yield null.
    if (isSupported(element)) {
      try {
        return create(element, aPrimaryFunctionFactory, aContext);
      } catch (RuntimeException e) {
        // Only RuntimeException is caught; Errors raised while building still propagate.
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
