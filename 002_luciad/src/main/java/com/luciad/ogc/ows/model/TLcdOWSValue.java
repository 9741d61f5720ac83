package com.luciad.ogc.ows.model;

/**
 * One value of an OWS domain, kept as text.
 */
public class TLcdOWSValue {

  private String fValue;

  public TLcdOWSValue() {
  }

  public TLcdOWSValue(String aValue) {
    fValue = aValue;
  }

  public String getValueObject() {
    return fValue;
  }

  public void setValueObject(String aValue) {
    fValue = aValue;
  }

  @Override
  public String toString() {
    return fValue;
  }
}
