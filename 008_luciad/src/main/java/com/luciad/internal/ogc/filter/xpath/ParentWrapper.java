/*
 * Links a value to the wrapper of the object it was reached from, forming a chain toward the root
 * that '..' steps climb. The root wrapper has a null parent.
 */
package com.luciad.internal.ogc.filter.xpath;

import java.util.Objects;

/**
 * Wrapper for an object that also stores its parent.
 */
public class ParentWrapper {
  private final ParentWrapper parent;
  private final Object value;

  public ParentWrapper(ParentWrapper aParent, Object aValue) {
    parent = aParent;
    value = aValue;
  }

  public ParentWrapper getParent() {
    return parent;
  }

  public Object getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "PW(" + value + ")";
  }

  /**
   * Hash and equality use only the wrapped value, so wrappers of the same value under different
   * parents are equal.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((value == null) ? 0 : value.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    ParentWrapper other = (ParentWrapper) obj;
    return Objects.equals(value, other.value);
  }

}
