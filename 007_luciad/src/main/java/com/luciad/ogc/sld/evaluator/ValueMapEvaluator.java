/*
 * Looks up the text form of a lookup value in a map of evaluators and returns that evaluator's
 * value, or a fixed default string when there is no match.
 */
package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluator.ILcdEvaluator;

import java.util.Map;

class ValueMapEvaluator implements ILcdEvaluator {

  private final ILcdEvaluator lookup;
  private final Map<String, ILcdEvaluator> valuesByKey;
  private final String defaultValue;

  public ValueMapEvaluator(ILcdEvaluator lookup, Map<String, ILcdEvaluator> valuesByKey, String defaultValue) {
    this.lookup = lookup;
    this.valuesByKey = valuesByKey;
    this.defaultValue = defaultValue;
  }

  @Override
  public Object getValue(Object context) {
    Object lookupValue = lookup.getValue(context);
    if (lookupValue != null) {
      // Matching uses toString, so the key has to match the value's exact text. Example: the
      // Double 3.0 matches the key "3.0" but not "3".
      ILcdEvaluator value = valuesByKey.get(lookupValue.toString());
      if (value != null) {
        return value.getValue(context);
      }
    }
    // A null lookup value and an unmatched key both give the default, which may itself be null.
    return defaultValue;
  }

}
