/*
 * Turns a FunctionCallExpression into an evaluator that, for each object, evaluates every argument
 * evaluator on that object and then passes the results, the object and the filter context to the
 * expression's function. It adds nothing to the filter capabilities.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;

class FunctionCallEvaluatorFactory
    implements ILcdEvaluatorFactory {

  @Override
  public boolean canBuildEvaluator(ILcdGenericExpression aGenericExpression) {
    return aGenericExpression instanceof FunctionCallExpression;
  }

  @Override
  public ILcdEvaluator buildEvaluator(ILcdGenericExpression aGenericExpression,
                                      ILcdEvaluatorFactory aEvaluatorFactory,
                                      final TLcdOGCFilterContext aContext) {
    final FunctionCallExpression functionCall = (FunctionCallExpression) aGenericExpression;
    return new ILcdEvaluator() {
      // The array is allocated once per built evaluator and refilled on each getValue call, so
      // every call overwrites the previous call's argument values.
      final Object[] argumentValues = new Object[functionCall.arguments.length];

      @Override
      public Object getValue(Object aObject) {
        for (int i = 0; i < argumentValues.length; i++) {
          argumentValues[i] = functionCall.arguments[i].getValue(aObject);
        }
        return functionCall.function.apply(argumentValues, aObject, aContext);
      }
    };
  }

  @Override
  public void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
  }
}
