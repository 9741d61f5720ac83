/*
 * Joins the string forms of its part evaluators in list order, skipping null results; an empty
 * list or all-null parts give an empty string, never null.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

import java.util.List;

class ConcatenateEvaluator implements ILcdEvaluator {

  private final List<ILcdEvaluator> parts;

  public ConcatenateEvaluator(List<ILcdEvaluator> parts) {
    this.parts = parts;
  }

  @Override
  public Object getValue(Object feature) {
    StringBuilder result = new StringBuilder();
    for (ILcdEvaluator e : parts) {
      Object val = e.getValue(feature);
      if (val != null) {
        result.append(val);
      }
    }
    return result.toString();
  }
}
