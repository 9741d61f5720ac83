package com.luciad.ogc.sld.evaluator;

import com.luciad.ogc.filter.evaluation.Evaluator;

import java.util.Map;

/**
 * Looks up the input's string form among the Recode keys and evaluates the matching value.
 */
class ValueMapEvaluator implements Evaluator {

  private final Evaluator lookup;
  private final Map<String, Evaluator> valuesByKey;
  private final String defaultValue;

  public ValueMapEvaluator(Evaluator lookup, Map<String, Evaluator> valuesByKey, String defaultValue) {
    this.lookup = lookup;
    this.valuesByKey = valuesByKey;
    this.defaultValue = defaultValue;
  }

  @Override
  public Object evaluate(Object context) {
    Object lookupValue = lookup.evaluate(context);
    if (lookupValue != null) {
      // The key is the value's toString, so a Double 1.0 matches "1.0" and not "1".
      Evaluator value = valuesByKey.get(lookupValue.toString());
      if (value != null) {
        return value.evaluate(context);
      }
    }
    // A null input or an unknown key gives the default, which may be null.
    return defaultValue;
  }

}
