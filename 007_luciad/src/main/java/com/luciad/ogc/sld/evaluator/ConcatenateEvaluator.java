package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.expression.evaluation.Evaluator;

import java.util.List;

class ConcatenateEvaluator implements Evaluator {

  private final List<Evaluator> parts;

  public ConcatenateEvaluator(List<Evaluator> parts) {
    this.parts = parts;
  }

  @Override
  public Object evaluate(Object feature) {
    StringBuilder result = new StringBuilder();
    for (Evaluator e : parts) {
      Object val = e.evaluate(feature);
      // Null parts are skipped rather than written as "null". No parts at all give "".
      if (val != null) {
        result.append(val);
      }
    }
    return result.toString();
  }
}
