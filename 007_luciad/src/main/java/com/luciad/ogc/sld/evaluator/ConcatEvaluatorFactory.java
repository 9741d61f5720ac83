/*
 * Turns an SLD Expression node into a ConcatEvaluator by building one evaluator per part of the
 * expression. Literal parts become ConstantEvaluator2 instances, and expression parts are handed
 * to ElementEvaluatorFactory.createEvaluator. canCreate and tryCreate accept only Expression
 * nodes, and tryCreate turns any runtime failure during building into a null result.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

class ConcatEvaluatorFactory implements ElementEvaluatorFactory {

  @Override
  public boolean canCreate(ILcdGenericExpression element) {
    return isAccepted(element);
  }

  private boolean isAccepted(ILcdGenericExpression element) {
    return element instanceof Expression;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element, ILcdEvaluatorFactory filterFactory, TLcdOGCFilterContext context) {
    Expression expression = (Expression) element;
    return new ConcatEvaluator(
      createPartEvaluators(expression, filterFactory, context)
    );
  }

  @Override
  public ILcdEvaluator tryCreate(ILcdGenericExpression element, ILcdEvaluatorFactory filterFactory, TLcdOGCFilterContext context) {
    // A RuntimeException thrown by create, including a failed cast or a failure inside a nested
    // evaluator, becomes null instead of propagating.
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
   * Result slots line up with the part indices, so the concatenation follows the expression's
   * order. A slot stays null when its expression part is null, or when a part is neither literal
   * nor expression; ConcatEvaluator skips such slots.
   */
  private ILcdEvaluator[] createPartEvaluators(Expression expression, ILcdEvaluatorFactory filterFactory, TLcdOGCFilterContext context) {
    ILcdEvaluator[] result;
    if (expression != null) {
      int count = expression.getPartCount();
      result = new ILcdEvaluator[count];
      for (int i = 0; i < count; i++) {
        if (expression.isLiteralPart(i)) {
          String literal = expression.getLiteralPart(i);
          result[i] = new ConstantEvaluator2(literal);
        } else if (expression.isExpressionPart(i)) {
          ILcdOGCExpression part = expression.getExpressionPart(i);
          if (part != null) {
            // The same filterFactory is passed as both factory arguments of createEvaluator.
            result[i] = ElementEvaluatorFactory.createEvaluator(filterFactory, part, filterFactory, context);
          } else {
            result[i] = null;
          }
        }
      }
    } else {
      // A null expression gives an empty array, which makes the ConcatEvaluator return null.
      result = new ILcdEvaluator[0];
    }
    return result;
  }

  /**
   * Extension functions are not used by this factory, so the call is ignored.
   */
  @Override
  public void setExtensionFunctionFactory(ExtensionFunctionFactory extensionFunctionFactory) {
  }
}
