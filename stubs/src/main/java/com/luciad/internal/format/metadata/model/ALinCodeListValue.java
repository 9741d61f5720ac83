/* Shared part of the stand-ins of core SDK code lists (ISO 19115 and Atom codes), written from their callers in this project. */
package com.luciad.internal.format.metadata.model;

import java.util.Objects;

/**
 * A value of a code list: codes of the same class are equal when their values are.
 */
public abstract class ALinCodeListValue {

  private final String fValue;

  protected ALinCodeListValue(String aValue) {
    fValue = aValue;
  }

  /** The code value as written in the code list. */
  public String getValueObject() {
    return fValue;
  }

  /** The code list value of this code; the same as its value object. */
  public String getCodeListValue() {
    return fValue;
  }

  @Override
  public boolean equals(Object aObject) {
    return aObject != null && aObject.getClass() == getClass() && Objects.equals(fValue, ((ALinCodeListValue) aObject).fValue);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(fValue);
  }

  @Override
  public String toString() {
    return fValue;
  }
}
