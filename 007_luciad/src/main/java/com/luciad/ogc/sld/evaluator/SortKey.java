/*
 * Wraps a value for ordering in the categorize tree. Wrapped values are compared through
 * CategorizeEvaluator's shared comparator, and every key sorts above LowestSortKey.LOWEST.
 */
package com.luciad.ogc.sld.evaluator;

class SortKey implements Comparable<SortKey> {

  private final Object value;

  protected SortKey() {
    value = null;
  }

  public SortKey(Object aValue) {
    value = aValue;
  }

  public Object getValue() {
    return value;
  }

  public int compareWith(SortKey pSortKey) {
    if (LowestSortKey.LOWEST.equals(pSortKey)) {
      return 1;
    }
    return CategorizeEvaluator.VALUE_COMPARATOR.compare(value, pSortKey.getValue());
  }

  @Override
  public int compareTo(SortKey o) {
    return compareWith(o);
  }
}
