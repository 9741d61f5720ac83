/* Stand-in for the core SDK class TLcdISO19115RoleCode, written from its callers in this project. */
package com.luciad.format.metadata.model.citation;

import java.util.Objects;

/**
 * The ISO 19115 CI_RoleCode code list.
 */
public class TLcdISO19115RoleCode {

  public static final TLcdISO19115RoleCode RESOURCE_PROVIDER = new TLcdISO19115RoleCode("resourceProvider");
  public static final TLcdISO19115RoleCode CUSTODIAN = new TLcdISO19115RoleCode("custodian");
  public static final TLcdISO19115RoleCode OWNER = new TLcdISO19115RoleCode("owner");
  public static final TLcdISO19115RoleCode USER = new TLcdISO19115RoleCode("user");
  public static final TLcdISO19115RoleCode DISTRIBUTOR = new TLcdISO19115RoleCode("distributor");
  public static final TLcdISO19115RoleCode ORIGINATOR = new TLcdISO19115RoleCode("originator");
  public static final TLcdISO19115RoleCode POINT_OF_CONTACT = new TLcdISO19115RoleCode("pointOfContact");
  public static final TLcdISO19115RoleCode PRINCIPAL_INVESTIGATOR = new TLcdISO19115RoleCode("principalInvestigator");
  public static final TLcdISO19115RoleCode PROCESSOR = new TLcdISO19115RoleCode("processor");
  public static final TLcdISO19115RoleCode PUBLISHER = new TLcdISO19115RoleCode("publisher");
  public static final TLcdISO19115RoleCode AUTHOR = new TLcdISO19115RoleCode("author");

  private final String fValue;

  public TLcdISO19115RoleCode(String aValue) {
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
    return aObject instanceof TLcdISO19115RoleCode && Objects.equals(fValue, ((TLcdISO19115RoleCode) aObject).fValue);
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
