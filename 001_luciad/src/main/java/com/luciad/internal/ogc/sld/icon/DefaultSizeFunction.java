/*
 * Size evaluator that ignores its input and always yields 6.0 as a Double. The single shared
 * instance, DEFAULT, serves every caller.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.ogc.filter.evaluation.ValueEvaluator;

final class DefaultSizeFunction implements ValueEvaluator {
  static final ValueEvaluator DEFAULT = new DefaultSizeFunction();

  private DefaultSizeFunction() {
  }

  public Object evaluate(Object aObject) {
    return 6.0;
  }

  public Class getValueClass() {
    return Double.class;
  }
}
