package com.luciad.internal.ogc.filter.evaluation;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.filter.model.ILcdGenericExpression;

/**
 * Builds evaluators for one kind of expression element (an SE function, a mixed-content value).
 * Sub-expressions are built through the primary factory handed to {@link #create}.
 */
public interface ElementEvaluatorFactory {

  /**
   * Whether this factory handles the element; by default {@link #accepts}.
   */
  default boolean canCreate(ILcdGenericExpression aElement) {
    return accepts(aElement);
  }

  /**
   * The other name of {@link #canCreate}, used by some factories; accepts nothing by default.
   */
  default boolean accepts(ILcdGenericExpression aElement) {
    return false;
  }

  /**
   * Builds the evaluator; may throw when a part cannot be built.
   */
  ILcdEvaluator create(ILcdGenericExpression aElement, ILcdEvaluatorFactory aPrimaryFactory, TLcdOGCFilterContext aContext);

  /**
   * Like {@link #create}, but null instead of an exception or for an element it does not accept;
   * by default {@link #createOrNull}.
   */
  default ILcdEvaluator tryCreate(ILcdGenericExpression aElement, ILcdEvaluatorFactory aPrimaryFactory, TLcdOGCFilterContext aContext) {
    return createOrNull(aElement, aPrimaryFactory, aContext);
  }

  /**
   * The other name of {@link #tryCreate}, used by some factories.
   */
  default ILcdEvaluator createOrNull(ILcdGenericExpression aElement, ILcdEvaluatorFactory aPrimaryFactory, TLcdOGCFilterContext aContext) {
    if (!canCreate(aElement)) {
      return null;
    }
    try {
      return create(aElement, aPrimaryFactory, aContext);
    } catch (RuntimeException e) {
      return null;
    }
  }

  /**
   * Hands the factory the extension functions; by default {@link #register}.
   */
  default void setExtensionFunctionFactory(ExtensionFunctionFactory aExtensionFunctionFactory) {
    register(aExtensionFunctionFactory);
  }

  /**
   * The other name of {@link #setExtensionFunctionFactory}, used by some factories.
   */
  default void register(ExtensionFunctionFactory aExtensionFunctionFactory) {
  }

  /**
   * The evaluator that the factory builds for the element, or null when it cannot build one. A
   * null element is passed on, so the factory decides what it means.
   */
  static ILcdEvaluator createEvaluator(ILcdEvaluatorFactory aFactory, ILcdGenericExpression aElement,
                                       ILcdEvaluatorFactory aPrimaryFactory, TLcdOGCFilterContext aContext) {
    if (aElement == null || aFactory.canBuildEvaluator(aElement)) {
      return aFactory.buildEvaluator(aElement, aPrimaryFactory, aContext);
    }
    return null;
  }

  /**
   * The first evaluator one of the registered factories builds for the element, or null.
   */
  static ILcdEvaluator createEvaluator(EvaluatorFactoryRegistry aRegistry, ILcdGenericExpression aElement,
                                       ILcdEvaluatorFactory aPrimaryFactory, TLcdOGCFilterContext aContext) {
    return aRegistry.createEvaluator(aElement, aPrimaryFactory, aContext);
  }
}
