/*
 * Turns a Substring element into a SubstringEvaluator. The source expression must build through
 * the primary factory, while start and length are optional and are built only when present.
 * createOrNull maps unsupported elements and runtime build failures to null.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.ILcdEvaluator;
import com.luciad.ogc.filter.evaluator.ILcdEvaluatorFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.expression.Substring;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

class SubstringFactory implements ElementEvaluatorFactory {

  @Override
  public boolean accepts(ILcdGenericExpression pElement) {
    return isSupported(pElement);
  }

  private boolean isSupported(ILcdGenericExpression element) {
    return element instanceof Substring;
  }

  @Override
  public ILcdEvaluator create(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    Substring substring = (Substring) element;
    // Only the source is checked with requireNonNull. If createEvaluator returns null for start or
    // length, that null is passed on, and SubstringEvaluator treats it like an absent start or
    // length.
    ILcdEvaluator stringEvaluator = Objects.requireNonNull(
        ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, substring.getSource(), aPrimaryFunctionFactory, aContext),
        () -> "Cannot build evalutor for " + substring.getSource()
    );
    return new SubstringEvaluator(
        stringEvaluator,
        substring.getStart() != null ? ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, substring.getStart(), aPrimaryFunctionFactory, aContext) : null,
        substring.getLength() != null ? ElementEvaluatorFactory.createEvaluator(aPrimaryFunctionFactory, substring.getLength(), aPrimaryFunctionFactory, aContext) : null
    );
  }

  @Override
  public ILcdEvaluator createOrNull(ILcdGenericExpression element, ILcdEvaluatorFactory aPrimaryFunctionFactory, TLcdOGCFilterContext aContext) {
    if (isSupported(element)) {
      try {
        return create(element, aPrimaryFunctionFactory, aContext);
      } catch (RuntimeException e) {
        // Catches the NullPointerException from requireNonNull and any ClassCastException from the
        // cast, discarding the cause.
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
