/*
 * Keeps evaluator functions keyed by XML name and builds evaluators for TLcdOGCFunction
 * expressions whose name is registered. Building is two-stage: one evaluator is built for each
 * argument through the passed-in factory. Then the function and those evaluators are wrapped in a
 * FunctionCallExpression, and the same factory is asked to build that. The
 * FunctionCallEvaluatorFactory handles this when it is part of the composite passed in. Every
 * registered name is also reported in the scalar capabilities as an arithmetic function.
 */
package com.luciad.ogc.filter.evaluator;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFunction;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

import java.util.Hashtable;

class FunctionEvaluatorFactory implements ILcdEvaluatorFactory {
  /**
   * A later registration under an equal name replaces the earlier function.
   */
  private final Hashtable<TLcdXMLName, ILcdEvaluatorFunction> functionsByName = new Hashtable<>();

  void registerFunction(TLcdXMLName aXMLName, ILcdEvaluatorFunction aFunction) {
    functionsByName.put(aXMLName, aFunction);
  }

  @Override
  public boolean canBuildEvaluator(ILcdGenericExpression aGenericExpression) {
    // The key is rebuilt from the function's name with a null namespace, the same way
    // buildEvaluator looks it up, so both calls agree on which entry is used.
    return aGenericExpression instanceof TLcdOGCFunction &&
           functionsByName.containsKey(TLcdXMLName.getInstance(null, (((TLcdOGCFunction) aGenericExpression).getName())));
  }

  @Override
  public ILcdEvaluator buildEvaluator(ILcdGenericExpression aGenericExpression,
                                      ILcdEvaluatorFactory aEvaluatorFactory,
                                      TLcdOGCFilterContext aContext) {
    TLcdOGCFunction function = (TLcdOGCFunction) aGenericExpression;
    ILcdEvaluatorFunction evaluatorFunction = functionsByName.get(TLcdXMLName.getInstance(null, function.getName()));
    int argumentCount = function.getArgumentCount();
    ILcdEvaluator[] evaluators = new ILcdEvaluator[argumentCount];
    for (int i = 0; i < argumentCount; i++) {
      ILcdOGCExpression arg = function.getArgument(i);
      evaluators[i] = aEvaluatorFactory.buildEvaluator(arg, aEvaluatorFactory, aContext);
    }
    // The argument evaluators are already built at this point, so the FunctionCallExpression only
    // carries them to whichever factory in aEvaluatorFactory accepts it.
    return aEvaluatorFactory.buildEvaluator(new FunctionCallExpression(evaluatorFunction, evaluators), aEvaluatorFactory, aContext);
  }

  @Override
  public void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
    TLcdOGCScalarFilterCapabilities scalarCapabilities = aFilterCapabilities.getScalarCapabilities();
    // Missing scalar capabilities are created and attached first, so the functions added below end
    // up on the given capabilities object.
    if (scalarCapabilities == null) {
      scalarCapabilities = new TLcdOGCScalarFilterCapabilities();
      aFilterCapabilities.setScalarCapabilities(scalarCapabilities);
    }
    for (TLcdXMLName name : functionsByName.keySet()) {
      ILcdEvaluatorFunction evaluatorFunction = functionsByName.get(name);
      // Each function is listed by its local name only, with the argument count the function
      // itself reports.
      scalarCapabilities.addArithmeticFunction(name.getLocalName(), evaluatorFunction.getArgumentCount());
    }
  }

}
