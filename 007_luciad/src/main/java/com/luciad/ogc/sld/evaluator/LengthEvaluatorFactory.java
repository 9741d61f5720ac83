package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.FilterNode;
import com.luciad.ogc.filter.evaluation.EvaluationContext;
import com.luciad.ogc.filter.evaluation.Evaluator;
import com.luciad.ogc.filter.evaluation.FunctionFactory;
import com.luciad.ogc.filter.function.extension.ExtensionFunctionFactory;
import com.luciad.ogc.sld.style.function.StringLength;
import com.luciad.internal.ogc.filter.evaluation.ElementEvaluatorFactory;

import java.util.Objects;

/**
 * Builds a LengthEvaluator for an SLD StringLength node from its operand.
 */
class LengthEvaluatorFactory implements ElementEvaluatorFactory {

  @Override
  public boolean canCreate(FilterNode element) {
    return accepts(element);
  }

  private boolean accepts(FilterNode element) {
    return element instanceof StringLength;
  }

  @Override
  public Evaluator create(FilterNode element, FunctionFactory filterFactory, EvaluationContext context) {
    StringLength length = (StringLength) element;
    // An operand that cannot be evaluated makes create fail; tryCreate turns that into null.
    Evaluator operand = Objects.requireNonNull(
            ElementEvaluatorFactory.createEvaluator(filterFactory, length.getOperand(), filterFactory, context),
            () -> "Cannot build evaluator for " + length.getOperand()
    );
    return new LengthEvaluator(operand);
  }

  @Override
  public Evaluator tryCreate(FilterNode element, FunctionFactory filterFactory, EvaluationContext context) {
    if (accepts(element)) {
      try {
        return create(element, filterFactory, context);
      } catch (RuntimeException e) { // very broad but done in other factories as well
        return null;
      }
    } else {
      return null;
    }
  }

  @Override
  public void setExtensionFunctionFactory(ExtensionFunctionFactory extensionFunctionFactory) {
  }
}
