/* Stand-in for the core SDK enum ELcdGML32TimeIndeterminateValue, written from its callers in this project. */
package com.luciad.format.gml32.model;

/**
 * The indeterminate time positions of GML 3.2: after, before, now, unknown.
 */
public enum ELcdGML32TimeIndeterminateValue {
  AFTER("after"),
  BEFORE("before"),
  NOW("now"),
  UNKNOWN("unknown");

  private final String fValue;

  ELcdGML32TimeIndeterminateValue(String aValue) {
    fValue = aValue;
  }

  public String value() {
    return fValue;
  }

  public static ELcdGML32TimeIndeterminateValue fromValue(String aValue) {
    for (ELcdGML32TimeIndeterminateValue value : values()) {
      if (value.fValue.equals(aValue)) {
        return value;
      }
    }
    throw new IllegalArgumentException(aValue);
  }

  @Override
  public String toString() {
    return fValue;
  }
}
