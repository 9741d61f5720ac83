/*
 * Evaluator for a constant value, normalized once through FilterValues at construction. evaluate
 * then returns the same object for every input without looking at it.
 */
package com.luciad.ogc.evaluator;

import com.luciad.internal.ogc.filter.xpath.ChainableEvaluator;
import com.luciad.internal.ogc.filter.xpath.FilterValues;
import com.luciad.internal.ogc.filter.xpath.LazyValue;

final class Literal implements ChainableEvaluator, Evaluator {

  private final Object constant;

  Literal(Object constant) {
    this.constant = FilterValues.normalizeValue(constant);
  }

  @Override
  public Object evaluate(Object arg) {
    return constant;
  }

  @Override
  public boolean isMatched() {
    // A constant never reports a match, whatever input is evaluated.
    return false;
  }

  @Override
  public Evaluator unwrap() {
    // String constants are wrapped so that their value is resolved lazily
    if (constant instanceof String) {
      return new Literal(new LazyValue(constant));
    }
    return this;
  }
}
