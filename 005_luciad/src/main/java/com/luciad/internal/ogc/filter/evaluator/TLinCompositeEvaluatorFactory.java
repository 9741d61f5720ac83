/*
 * Combines an ordered list of evaluator factories into one factory that delegates to them in
 * registration order. When several factories accept the same expression, the first one that
 * reports it can build wins, so a factory's position sets its priority. Capabilities are the
 * merged contributions of every registered factory.
 */
package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;

import java.util.Vector;

public class TLinCompositeEvaluatorFactory implements ILcdEvaluatorFactory {

  private final Vector<ILcdEvaluatorFactory> factories = new Vector<ILcdEvaluatorFactory>();

  public final void addEvaluatorFactory(ILcdEvaluatorFactory aEvaluatorFactory) {
    factories.addElement(aEvaluatorFactory);
  }

  /**
   * Vector.insertElementAt shifts later entries up, so index 0 gives the new factory priority over
   * all others; an index below zero or above the current size throws.
   */
  public final void insertEvaluatorFactoryAt(ILcdEvaluatorFactory aEvaluatorFactory, int aIndex) {
    factories.insertElementAt(aEvaluatorFactory, aIndex);
  }

  @Override
  public boolean canBuildEvaluator(ILcdGenericExpression aGenericExpression) {
    for (ILcdEvaluatorFactory evaluatorFactory : factories) {
      if (evaluatorFactory.canBuildEvaluator(aGenericExpression))
        return true;
    }
    return false;
  }

  @Override
  public ILcdEvaluator buildEvaluator(ILcdGenericExpression aGenericExpression, 
                                      ILcdEvaluatorFactory aEvaluatorFactory, 
                                      TLcdOGCFilterContext aContext){
    
    // A null expression is answered here rather than by a delegate.
    if (aGenericExpression == null) {
      return new IdentityEvaluator();
    }
    // With no factories, or none accepting, the result is null; aEvaluatorFactory is handed on
    // unchanged rather than replaced by this composite.
    for (ILcdEvaluatorFactory evaluatorFactory : factories) {
      if (evaluatorFactory.canBuildEvaluator(aGenericExpression))
        return evaluatorFactory.buildEvaluator(aGenericExpression, aEvaluatorFactory, aContext);
    }
    return null;
  }

  @Override
  public void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
    for (ILcdEvaluatorFactory evaluatorFactory : factories) {
      evaluatorFactory.populateCapabilities(aFilterCapabilities);
    }
  }

}
