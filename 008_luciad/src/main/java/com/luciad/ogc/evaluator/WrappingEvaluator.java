/*
 * Post-processes a delegate evaluator's result: null and Shape results pass through, and any other
 * value goes through PropertyValueEvaluator to extract its geometry property.
 */
package com.luciad.ogc.evaluator;

import com.luciad.shape.Shape;

class WrappingEvaluator implements Evaluator {
  final Evaluator delegate;

  WrappingEvaluator(Evaluator delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object evaluate(Object feature) {
    Object result = delegate.evaluate(feature);
    if (result != null && !(result instanceof Shape)) {
      // A new instance per call means its per-type property cache never carries over, so the type
      // is resolved again on every evaluation.
      final Evaluator propertyValueEvaluator = new PropertyValueEvaluator();
      result = propertyValueEvaluator.evaluate(result);
    }
    return result;
  }
}
