/* Stand-in for the core SDK class TLcdPair, written from its callers in this project. */
package com.luciad.util;

import java.util.Objects;

/** Two values that belong together. */
public class TLcdPair<K, V> {

  private final K fKey;
  private final V fValue;

  public TLcdPair(K aKey, V aValue) {
    fKey = aKey;
    fValue = aValue;
  }

  public K getKey() {
    return fKey;
  }

  public V getValue() {
    return fValue;
  }

  @Override
  public boolean equals(Object aObject) {
    if (!(aObject instanceof TLcdPair)) {
      return false;
    }
    TLcdPair<?, ?> other = (TLcdPair<?, ?>) aObject;
    return Objects.equals(fKey, other.fKey) && Objects.equals(fValue, other.fValue);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fKey, fValue);
  }

  @Override
  public String toString() {
    return "(" + fKey + ", " + fValue + ")";
  }
}
