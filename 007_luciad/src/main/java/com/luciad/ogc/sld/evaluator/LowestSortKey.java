/*
 * Singleton key that sorts below every other SortKey and equals only itself, so the categorize
 * fallback owns the first interval.
 */
package com.luciad.ogc.sld.evaluator;

class LowestSortKey extends SortKey {

  static final SortKey LOWEST = new LowestSortKey();

  private LowestSortKey() {
  }

  @Override
  public int compareWith(SortKey pSortKey) {
    if (pSortKey == this) {
      return 0;
    } else {
      return -1;
    }
  }

  @Override
  public int compareTo(SortKey o) {
    return compareWith(o);
  }
}
