package com.luciad.internal.ogc.filter.evaluation;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.filter.model.ILcdGenericExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * The element evaluator factories of one evaluator, asked in the order they were added.
 */
public class EvaluatorFactoryRegistry {

  private final List<ElementEvaluatorFactory> fFactories = new ArrayList<>();

  public void addFactory(ElementEvaluatorFactory aFactory) {
    fFactories.add(aFactory);
  }

  /**
   * Hands the extension functions to every registered factory.
   */
  public void register(ExtensionFunctionFactory aExtensionFunctionFactory) {
    for (ElementEvaluatorFactory factory : fFactories) {
      factory.setExtensionFunctionFactory(aExtensionFunctionFactory);
    }
  }

  public boolean canCreate(ILcdGenericExpression aElement) {
    for (ElementEvaluatorFactory factory : fFactories) {
      if (factory.canCreate(aElement)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The evaluator of the first factory that accepts the element and succeeds, or null.
   */
  public ILcdEvaluator createEvaluator(ILcdGenericExpression aElement, ILcdEvaluatorFactory aPrimaryFactory,
                                       TLcdOGCFilterContext aContext) {
    for (ElementEvaluatorFactory factory : fFactories) {
      if (factory.canCreate(aElement)) {
        ILcdEvaluator evaluator = factory.tryCreate(aElement, aPrimaryFactory, aContext);
        if (evaluator != null) {
          return evaluator;
        }
      }
    }
    return null;
  }
}
