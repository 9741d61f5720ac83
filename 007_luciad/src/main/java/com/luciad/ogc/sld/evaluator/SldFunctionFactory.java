package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.FilterNode;
import com.luciad.ogc.expression.evaluation.EvaluationContext;
import com.luciad.ogc.expression.evaluation.Evaluator;
import com.luciad.ogc.expression.evaluation.FunctionFactory;
import com.luciad.ogc.expression.extension.function.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.function.Function;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;
import com.luciad.internal.ogc.filter.evaluation.EvaluatorFactoryRegistry;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

/**
 * Factory class to create {@link Evaluator evaluators} from SLD Functions/Expressions.
 */
@Deprecated
public class SldFunctionFactory implements FunctionFactory {

  static final Logger logger = LoggerFactory.getLogger(SldFunctionFactory.class.getName());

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
  public boolean accepts(FilterNode pElement) {
    // Accepts every Function and Expression, even ones no registered factory handles. Create deals
    // with those.
    return pElement instanceof Function || pElement instanceof Expression;
  }

  @Override
  public Evaluator create(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    Evaluator evaluator = ElementEvaluatorFactory.createEvaluator(registry, element, aPrimaryFunctionFactory, aContext);
    // A Function always gets an evaluator. Its fallback value is returned when no factory could
    // build one, and also whenever evaluation throws.
    if (element instanceof Function) {
      if (evaluator == null) {
        return new ConstantEvaluator(((Function) element).getFallbackValue());
      }
      return new DefaultValueEvaluator(evaluator, ((Function) element).getFallbackValue());
    }
    // Non-Function expressions get whatever the registry produced, which may be null.
    return evaluator;
  }

  @Override
  public void register(ExtensionFunctionFactory aExtensionFunctionFactory) {
    // Extension functions go into the same registry as the built-in ones.
    registry.register(aExtensionFunctionFactory);
  }

}
