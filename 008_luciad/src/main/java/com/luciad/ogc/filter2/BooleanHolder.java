/*
 * A single boolean that callers can read and replace while sharing one object.
 */
package com.luciad.ogc.filter2;

/**
 * Mutable holder for a boolean value.
 */
@Deprecated
class BooleanHolder {

  private boolean value;

  public BooleanHolder(boolean value) {
    this.value = value;
  }

  public boolean getValue() {
    return value;
  }

  public void setValue(boolean value) {
    this.value = value;
  }

}
