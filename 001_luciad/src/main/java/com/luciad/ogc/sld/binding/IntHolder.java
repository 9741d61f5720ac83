package com.luciad.ogc.sld.binding;

// Mutable holder for a single int value.
class IntHolder {

  /**
   * Lets a method change an int that its caller keeps reading.
   */
  private int value;

  public IntHolder(int initialvalue) {
    value = initialvalue;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int newValue) {
    value = newValue;
  }
}
