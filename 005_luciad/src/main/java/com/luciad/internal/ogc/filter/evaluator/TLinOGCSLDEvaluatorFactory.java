package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;

/**
 * This class is meant to provide a single {@link ILcdEvaluatorFactory} that delegates to an SLD specific
 * {@link ILcdEvaluatorFactory}, if one has been registered.
 */
public final class TLinOGCSLDEvaluatorFactory {

  private TLinOGCSLDEvaluatorFactory() {
  }

  /**
   * registeredFactory is read on every call. An instance handed out before registration still
   * picks up a factory registered later. Until then it adds no capabilities, builds nothing and
   * returns null.
   */
  private static final ILcdEvaluatorFactory delegatingFactory = new ILcdEvaluatorFactory() {
    @Override
    public void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
      if (registeredFactory != null) {
        registeredFactory.populateCapabilities(aFilterCapabilities);
      }
    }

    @Override
    public boolean canBuildEvaluator(ILcdGenericExpression aGenericExpression) {
      return registeredFactory != null && registeredFactory.canBuildEvaluator(aGenericExpression);
    }

    @Override
    public ILcdEvaluator buildEvaluator(ILcdGenericExpression aGenericExpression, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
      if (registeredFactory != null) {
        return registeredFactory.buildEvaluator(aGenericExpression, aEvaluatorFactory, aContext);
      } else {
        return null;
      }
    }
  };

  private static ILcdEvaluatorFactory registeredFactory;

  /**
   * Returns a delegating {@link ILcdEvaluatorFactory} which delegates to a registered {@link ILcdEvaluatorFactory}.
   * <p>
   * Any SLD specific plug-in should call {@link #registerSLDEvaluatorFactory} to install
   * its own {@link ILcdEvaluatorFactory} to the returned delegating {@link ILcdEvaluatorFactory}.
   *
   * @return a delegating {@link ILcdEvaluatorFactory}
   */
  public static ILcdEvaluatorFactory getSLDEvaluatorFactory() {
    return delegatingFactory;
  }

  /**
   * Registers an SLD specific {@link ILcdEvaluatorFactory}. Only the first registered factory is kept.
   *
   * @param aSLDEvaluatorFactory the {@link ILcdEvaluatorFactory} to register.
   */
  public static void registerSLDEvaluatorFactory(ILcdEvaluatorFactory aSLDEvaluatorFactory) {
    // The first non-null registration wins, and later calls are ignored. Registering null while
    // nothing is registered leaves the slot open for a later call.
    if (registeredFactory == null) {
      registeredFactory = aSLDEvaluatorFactory;
    }
  }
}
