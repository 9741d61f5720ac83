/*
 * Ignores the element and always returns the literal given at construction; SldValueExpression
 * uses it for literal parts.
 */
package com.luciad.internal.ogc.sld;

/**
 *  Expression for literals
 * <p/>
 */
class SldLiteralExpression implements com.luciad.ogc.filter.evaluation.ValueEvaluator {

  private String literal;

  public SldLiteralExpression( String literal ) {
    this.literal = literal;
  }

  @Override
  public Object evaluate( Object element ) {
    return literal;
  }

  public Class getValueClass() {
    return String.class;
  }
}
