/* Stand-in for the core SDK class TLcdAtomRelCode, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import java.util.Objects;

/**
 * The Atom link relation codes.
 */
public class TLcdAtomRelCode {

  public static final TLcdAtomRelCode ALTERNATE = new TLcdAtomRelCode("alternate");
  public static final TLcdAtomRelCode RELATED = new TLcdAtomRelCode("related");
  public static final TLcdAtomRelCode SELF = new TLcdAtomRelCode("self");
  public static final TLcdAtomRelCode ENCLOSURE = new TLcdAtomRelCode("enclosure");
  public static final TLcdAtomRelCode VIA = new TLcdAtomRelCode("via");

  private final String fValue;

  public TLcdAtomRelCode(String aValue) {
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
    return aObject instanceof TLcdAtomRelCode && Objects.equals(fValue, ((TLcdAtomRelCode) aObject).fValue);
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
