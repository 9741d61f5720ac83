/* Stand-in for the core SDK class TLinListUtil, written from its callers in this project. */
package com.luciad.internal.util.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public final class TLinListUtil {

  private TLinListUtil() {
  }

  /**
   * The value as a list: a new list with the elements of a collection, a one-element list for a
   * single value, an empty list for null.
   */
  @SuppressWarnings("unchecked")
  public static <T> List<T> asList(Object aValue) {
    if (aValue == null) {
      return new ArrayList<>();
    }
    if (aValue instanceof Collection) {
      return new ArrayList<>((Collection<T>) aValue);
    }
    return new ArrayList<>(Collections.singletonList((T) aValue));
  }
}
