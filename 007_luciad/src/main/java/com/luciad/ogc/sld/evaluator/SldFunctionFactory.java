package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.expression.SldElement;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;
import com.luciad.internal.ogc.filter.evaluation.EvaluatorFactoryRegistry;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

/**
 * Factory class to create {@link ILcdEvaluator evaluators} from SLD Functions/Expressions.
 */
@Deprecated
public class SldFunctionFactory implements ILcdEvaluatorFactory {

  static final ILcdLogger logger = TLcdLoggerFactory.getLogger(SldFunctionFactory.class.getName());

  private final EvaluatorFactoryRegistry registry
      = new EvaluatorFactoryRegistry();

  /**
   * Every supported SLD function needs its factory registered here.
   */
  public SldFunctionFactory() {
    registry.addFactory(new ValueMapEvaluatorFactory());
    registry.addFactory(new InterpolateEvaluatorFactory());
    registry.addFactory(new CategorizeFactory());
    registry.addFactory(new LengthEvaluatorFactory());
    registry.addFactory(new PairEvaluatorFactory());
    registry.addFactory(new TrimFactory());
    registry.addFactory(new CaseChangeFactory());
    registry.addFactory(new ConcatenateFactory());
    registry.addFactory(new SubstringFactory());
    registry.addFactory(new DateFormatFactory());
    registry.addFactory(new WrappedExpressionFactory());
    registry.addFactory(new ConcatEvaluatorFactory());
  }

  @Override
  public boolean canBuildEvaluator(ILcdGenericExpression pElement) {
    // Accepts every SldElement and Expression, even ones no registered factory handles. Create deals
    // with those.
    return pElement instanceof SldElement || pElement instanceof Expression;
  }

  @Override
  public ILcdEvaluator buildEvaluator(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    ILcdEvaluator evaluator = ElementEvaluatorFactory.createEvaluator(registry, element, aPrimaryFunctionFactory, aContext);
    // A SldElement always gets an evaluator. Its fallback value is returned when no factory could
    // build one, and also whenever evaluation throws.
    if (element instanceof SldElement) {
      if (evaluator == null) {
        return new ConstantEvaluator(((SldElement) element).getLabel());
      }
      return new DefaultValueEvaluator(evaluator, ((SldElement) element).getLabel());
    }
    // Non-SldElement expressions get whatever the registry produced, which may be null.
    return evaluator;
  }

  /**
   * SE functions are style expressions, not filter functions: they add nothing to the filter
   * capabilities.
   */
  @Override
  public void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
  }

  public void register(ExtensionFunctionFactory aExtensionFunctionFactory) {
    // Extension functions go into the same registry as the built-in ones.
    registry.register(aExtensionFunctionFactory);
  }

}
