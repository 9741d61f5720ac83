package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.FilterNode;
import com.luciad.ogc.expression.evaluation.EvaluationContext;
import com.luciad.ogc.expression.evaluation.Evaluator;
import com.luciad.ogc.expression.evaluation.FunctionFactory;
import com.luciad.ogc.expression.extension.function.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.function.DateFormatFunction;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.Objects;

/**
 * Factory for {@link DateFormatFunction} expressions.
 */
class DateFormatFactory implements ElementEvaluatorFactory {

  /**
   * Shared with DateFormatEvaluator, which logs its parse and fallback warnings here.
   */
  static final Logger logger = LoggerFactory.getLogger(DateFormatFactory.class);

  @Override
  public boolean accepts(FilterNode pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(FilterNode element) {
    return element instanceof DateFormatFunction;
  }

  @Override
  public Evaluator create(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    DateFormatFunction dateFormatFunction = (DateFormatFunction) element;
    Evaluator dateEvaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, dateFormatFunction.getDateTime(), aPrimaryFunctionFactory, aContext),
        () -> "Could not create an evaluator for " + dateFormatFunction.getDateTime()
    );
    // SimpleDateFormat rejects a null or malformed pattern with a RuntimeException, so such a
    // function makes createOrNull return null.
    return new DateFormatEvaluator(dateEvaluator, dateFormatFunction.getPattern());
  }

  @Override
  public Evaluator createOrNull(FilterNode element, FunctionFactory aPrimaryFunctionFactory, EvaluationContext aContext) {
    // Non-DateFormatFunction elements and build failures both yield null.
    if (isSupported(element)) {
      try {
        return create(element, aPrimaryFunctionFactory, aContext);
      } catch (RuntimeException e) {
        return null;
      }
    }
    return null;
  }

  @Override
  public void register(ExtensionFunctionFactory aExtensionFunctionFactory) {
    // Not supported
  }
}
