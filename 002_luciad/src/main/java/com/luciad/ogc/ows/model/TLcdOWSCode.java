/*
 * Holds a code value and its optional code space as two mutable strings, both null when the
 * no-argument constructor is used.
 */
package com.luciad.ogc.ows.model;

/**
 * An OWS code: a value with an optional code space, e.g. the service type "WFS".
 */
public class TLcdOWSCode implements Cloneable {

  private String fValue;
  private String fCodeSpace;

  public TLcdOWSCode() {
  }

  public TLcdOWSCode(String aValue) {
    fValue = aValue;
  }

  public TLcdOWSCode(String aValue, String aCodeSpace) {
    fValue = aValue;
    fCodeSpace = aCodeSpace;
  }

  public String getValue() {
    return fValue;
  }

  public void setValue(String aValue) {
    fValue = aValue;
  }

  public String getCodeSpace() {
    return fCodeSpace;
  }

  public void setCodeSpace(String aCodeSpace) {
    fCodeSpace = aCodeSpace;
  }

  @Override
  public Object clone() {
    try {
      // A shallow copy is enough, since both fields are immutable strings.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean equals(Object aObject) {
    if (!(aObject instanceof TLcdOWSCode)) {
      return false;
    }
    TLcdOWSCode other = (TLcdOWSCode) aObject;
    // Objects.equals lets null fields match, so two codes created empty are equal. hashCode uses
    // the same two fields to stay consistent with equals.
    return java.util.Objects.equals(fValue, other.fValue) && java.util.Objects.equals(fCodeSpace, other.fCodeSpace);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(fValue, fCodeSpace);
  }

  @Override
  public String toString() {
    // Returns only the value, without the code space, and null when no value is set.
    return fValue;
  }
}
