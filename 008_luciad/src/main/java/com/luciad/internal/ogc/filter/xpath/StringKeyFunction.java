/*
 * Maps a value to a comparison key. Lazy values are unwrapped first, string-like values go through
 * FilterValues.asString, and other values use toString, uppercased when matching is
 * case-insensitive.
 */
package com.luciad.internal.ogc.filter.xpath;

import java.util.function.Function;

class StringKeyFunction implements Function {

  final boolean caseSensitive;

  StringKeyFunction(boolean caseSensitive) {
    this.caseSensitive = caseSensitive;
  }

  public Comparable compareKey(Object v1) {
    v1 = v1 instanceof LazyValue ? ((LazyValue) v1).getValue() : v1;
    return FilterValues.isStringLike(v1) ?
           FilterValues.asString(v1, caseSensitive) :
           caseSensitive ? v1.toString() : v1.toString().toUpperCase();
  }

  @Override
  public Object apply(Object o) {
    return compareKey(o);
  }
}
