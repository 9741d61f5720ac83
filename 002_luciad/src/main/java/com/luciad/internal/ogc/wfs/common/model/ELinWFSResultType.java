package com.luciad.internal.ogc.wfs.common.model;

/**
 * The resultType values of a GetFeature request: the features themselves, or only their number.
 */
public enum ELinWFSResultType {
  RESULTS("results"),
  HITS("hits");

  private final String fValue;

  ELinWFSResultType(String aValue) {
    fValue = aValue;
  }

  public String value() {
    return fValue;
  }

  /**
   * @throws IllegalArgumentException for a value other than results or hits
   */
  public static ELinWFSResultType fromValue(String aValue) {
    for (ELinWFSResultType value : values()) {
      if (value.fValue.equals(aValue)) {
        return value;
      }
    }
    throw new IllegalArgumentException("Not a result type: " + aValue);
  }

  @Override
  public String toString() {
    return fValue;
  }
}
