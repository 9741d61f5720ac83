package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.FilterNode;
import com.luciad.ogc.expression.evaluation.EvaluationContext;
import com.luciad.ogc.expression.evaluation.Evaluator;
import com.luciad.ogc.expression.evaluation.FunctionFactory;
import com.luciad.ogc.expression.extension.function.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.function.Concatenate;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Builds a ConcatenateEvaluator for Concatenate elements.
 */
class ConcatenateFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(FilterNode pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(FilterNode element) {
    return element instanceof Concatenate;
  }

  @Override
  public Evaluator create(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    List<Expression> expressions = ((Concatenate) element).getExpressions();
    // Parts keep the order of the expressions. If any part cannot be built the whole Concatenate
    // fails, and createOrNull returns null.
    List<Evaluator> parts = new ArrayList<Evaluator>(expressions.size());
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
  public Evaluator createOrNull(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    // Non-Concatenate elements and build failures both yield null.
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
