/*
 * Mutable int box whose value callers read with getValue and replace with setValue.
 */
package com.luciad.ogc.filter.xml;

@Deprecated
class IntHolder {
  private int value;

  public IntHolder (int aValue) {
    this.value = aValue;
  }

  public int getValue () {
    return value;
  }

  public void setValue (int aValue) {
    this.value = aValue;
  }
}
