/*
 * Tests a value against a compiled like pattern, which must match the whole string. Strings are
 * matched directly; other values are normalized and converted to strings, and a collection matches
 * when any element does. A null pattern yields null (unknown), while a null value yields false.
 */
package com.luciad.ogc.evaluator;

import java.util.Collection;
import java.util.regex.Pattern;

import static com.luciad.internal.ogc.filter.xpath.FilterValues.asStringAny;
import static com.luciad.internal.ogc.filter.xpath.FilterValues.normalizeValue;
import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * Evaluates a value against a like pattern.
 *
 */
class LikeEvaluator implements Evaluator {

  final Pattern pattern;

  final Evaluator operand;

  final boolean caseSensitive;

  LikeEvaluator(Pattern pattern, Evaluator expression, boolean caseSensitive) {
    this.pattern = pattern;
    this.operand = expression;
    this.caseSensitive = caseSensitive;
  }

  @Override
  public Object evaluate(Object object) {
    if (pattern == null) {
      return null;
    }
    Object value = operand.evaluate(object);
    if (value instanceof String) {
      String str = (String) value;
      // Uppercasing here mirrors the uppercased pattern that compileLike builds when matching is
      // case-insensitive.
      return pattern.matcher(caseSensitive ? str : str.toUpperCase()).matches();
    } else if (value == null) {
      return false;
    } else {
      value = normalizeValue(value);
      if (value instanceof Collection) {
        Collection<?> values = (Collection<?>) value;
        for (Object v : values) {
          v = normalizeValue(v);
          // An element with no string form, for which asStringAny returns null, cannot match and
          // is skipped.
          String str = asStringAny(v, caseSensitive);
          if (str != null && pattern.matcher(str).matches()){
            return TRUE;
          }
        }
        return FALSE;
      } else {
        String str = asStringAny(value, caseSensitive);
        return str != null && pattern.matcher(str).matches()? TRUE : FALSE;
      }
    }
  }

  @Override
  public String toString() {
    return "is like evaluator";
  }

}
