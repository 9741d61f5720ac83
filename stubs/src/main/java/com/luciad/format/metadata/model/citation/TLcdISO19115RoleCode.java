/* Stand-in for the core SDK class TLcdISO19115RoleCode, written from its callers in this project. */
package com.luciad.format.metadata.model.citation;

import com.luciad.internal.format.metadata.model.ALinCodeListValue;

/**
 * The ISO 19115 CI_RoleCode code list.
 */
public class TLcdISO19115RoleCode extends ALinCodeListValue {

  public static final TLcdISO19115RoleCode ORIGINATOR = new TLcdISO19115RoleCode("originator");
  public static final TLcdISO19115RoleCode PUBLISHER = new TLcdISO19115RoleCode("publisher");
  public static final TLcdISO19115RoleCode AUTHOR = new TLcdISO19115RoleCode("author");

  public TLcdISO19115RoleCode(String aValue) {
    super(aValue);
  }
}
