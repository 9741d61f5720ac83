package com.luciad.ogc.wcs.common.model;

/**
 * A single value of a value list, with its optional type.
 */
public class TLcdWCSTypedLiteral {

  private final String fValue;
  private final String fType;

  public TLcdWCSTypedLiteral(String aValue, String aType) {
    fValue = aValue;
    fType = aType;
  }

  public String getValue() {
    return fValue;
  }

  public String getType() {
    return fType;
  }

  @Override
  public String toString() {
    return fValue;
  }
}
