package com.luciad.internal.ogc.wfs.common.model;

/**
 * The lockAction and releaseAction values of WFS: ALL or SOME.
 */
public enum ELinWFSAllSome {
  ALL("ALL"),
  SOME("SOME");

  private final String fValue;

  ELinWFSAllSome(String aValue) {
    fValue = aValue;
  }

  public String value() {
    return fValue;
  }

  /**
   * @throws IllegalArgumentException for a value other than ALL or SOME
   */
  public static ELinWFSAllSome fromValue(String aValue) {
    for (ELinWFSAllSome value : values()) {
      if (value.fValue.equals(aValue)) {
        return value;
      }
    }
    throw new IllegalArgumentException("Not a lock action: " + aValue);
  }

  @Override
  public String toString() {
    return fValue;
  }
}
