/*
 * Exposes one static evaluator factory that sends every call to an SLD evaluator factory
 * registered later. Until one is registered, it adds no capabilities, builds no evaluators and
 * returns null.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;

public final class TLinOGCFilterEvaluatorFactory {

  /**
   * Reads sldEvaluatorFactory at call time, so a registration made after class loading still takes
   * effect through this same instance.
   */
  private static final ILcdEvaluatorFactory staticEvaluatorFactory = new ILcdEvaluatorFactory() {
    public void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
      if (sldEvaluatorFactory != null) {
        sldEvaluatorFactory.populateCapabilities(aFilterCapabilities);
      }
    }

    public boolean canBuildEvaluator(ILcdGenericExpression aGenericExpression) {
      return (sldEvaluatorFactory != null && sldEvaluatorFactory.canBuildEvaluator(aGenericExpression));
    }

    public ILcdEvaluator buildEvaluator(ILcdGenericExpression aGenericExpression, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
      if (sldEvaluatorFactory != null) {
        return sldEvaluatorFactory.buildEvaluator(aGenericExpression, aEvaluatorFactory, aContext);
      }
      return null;
    }
  };

  private static ILcdEvaluatorFactory sldEvaluatorFactory;

  public static ILcdEvaluatorFactory getStaticEvaluatorFactory() {
    return staticEvaluatorFactory;
  }

  /**
   * The first non-null registration wins and later ones are ignored; registering null leaves the
   * slot open.
   */
  public static void registerSLDEvaluatorFactory(ILcdEvaluatorFactory aSLDEvaluatorFactory) {
    if (sldEvaluatorFactory == null) {
      sldEvaluatorFactory = aSLDEvaluatorFactory;
    }
  }
}
