package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.FilterExpression;
import com.luciad.ogc.filter.FilterNode;
import com.luciad.ogc.filter.evaluation.EvaluationContext;
import com.luciad.ogc.filter.evaluation.Evaluator;
import com.luciad.ogc.filter.evaluation.FunctionFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

/**
 * Turns any SLD Expression into a ConcatEvaluator with one evaluator per literal or expression
 * part.
 */
class ConcatEvaluatorFactory implements ElementEvaluatorFactory {

  @Override
  public boolean canCreate(FilterNode element) {
    return accepts(element);
  }

  private boolean accepts(FilterNode element) {
    return element instanceof Expression;
  }

  @Override
  public Evaluator create(FilterNode element, FunctionFactory filterFactory, EvaluationContext context) {
    Expression expression = (Expression) element;
    return new ConcatEvaluator(
      createPartEvaluators(expression, filterFactory, context)
    );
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

  private Evaluator[] createPartEvaluators(Expression expression, FunctionFactory filterFactory, EvaluationContext context) {
    Evaluator[] result;
    // A null expression gives no parts, which makes the ConcatEvaluator return null.
    if (expression != null) {
      int count = expression.getPartCount();
      result = new Evaluator[count];
      for (int i = 0; i < count; i++) {
        if (expression.isLiteralPart(i)) {
          String literal = expression.getLiteralPart(i);
          // Literal parts return their text unchanged for every context.
          result[i] = new ConstantEvaluator2(literal);
        } else if (expression.isExpressionPart(i)) {
          FilterExpression part = expression.getExpressionPart(i);
          if (part != null) {
            result[i] = ElementEvaluatorFactory.createEvaluator(filterFactory, part, filterFactory, context);
          } else {
            // A null expression part, or a part that is neither literal nor expression, leaves a
            // null slot that ConcatEvaluator skips.
            result[i] = null;
          }
        }
      }
    } else {
      result = new Evaluator[0];
    }
    return result;
  }

  @Override
  public void setExtensionFunctionFactory(ExtensionFunctionFactory extensionFunctionFactory) {
  }
}
