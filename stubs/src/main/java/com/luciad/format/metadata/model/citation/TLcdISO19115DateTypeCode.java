/* Stand-in for the core SDK class TLcdISO19115DateTypeCode, written from its callers in this project. */
package com.luciad.format.metadata.model.citation;

import java.util.Objects;

/**
 * The ISO 19115 CI_DateTypeCode code list.
 */
public class TLcdISO19115DateTypeCode {

  public static final TLcdISO19115DateTypeCode CREATION = new TLcdISO19115DateTypeCode("creation");
  public static final TLcdISO19115DateTypeCode PUBLICATION = new TLcdISO19115DateTypeCode("publication");
  public static final TLcdISO19115DateTypeCode REVISION = new TLcdISO19115DateTypeCode("revision");

  private final String fValue;

  public TLcdISO19115DateTypeCode(String aValue) {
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
    return aObject instanceof TLcdISO19115DateTypeCode && Objects.equals(fValue, ((TLcdISO19115DateTypeCode) aObject).fValue);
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
