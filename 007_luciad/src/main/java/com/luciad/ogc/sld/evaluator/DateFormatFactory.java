/*
 * Turns a NamedExpression into a DateFormatEvaluator. The inner expression is built through the
 * primary factory, and the expression's name is used as the date format pattern. The static logger
 * is shared with DateFormatEvaluator for its fallback warnings.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.expression.NamedExpression;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Objects;

/**
 * Factory for {@link NamedExpression} expressions.
 */
class DateFormatFactory implements ElementEvaluatorFactory {

  /**
   * Package-visible so DateFormatEvaluator can log its parse and interpretation fallbacks.
   */
  static final ILcdLogger logger = TLcdLoggerFactory.getLogger(DateFormatFactory.class);

  @Override
  public boolean accepts(ILcdGenericExpression pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(ILcdGenericExpression element) {
    return element instanceof NamedExpression;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    NamedExpression dateFormatFunction = (NamedExpression) element;
    ILcdEvaluator dateEvaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, dateFormatFunction.getExpression(), aPrimaryFunctionFactory, aContext),
        () -> "Could not create an evaluator for " + dateFormatFunction.getExpression()
    );
    // getName becomes the SimpleDateFormat pattern; a name of yyyy-MM-dd formats dates as a
    // four-digit year, month and day joined by hyphens.
    return new DateFormatEvaluator(dateEvaluator, dateFormatFunction.getName());
  }

  @Override
  public ILcdEvaluator createOrNull(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    // Non-NamedExpression elements and build failures both yield null.
    if (isSupported(element)) {
      try {
        return create(element, aPrimaryFunctionFactory, aContext);
      } catch (RuntimeException e) {
        // This also catches the IllegalArgumentException that the DateFormatEvaluator constructor
        // throws for an invalid pattern.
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
