/* Stand-in for the core SDK class TLcdISO19115DateTypeCode, written from its callers in this project. */
package com.luciad.format.metadata.model.citation;

import com.luciad.internal.format.metadata.model.ALinCodeListValue;

/**
 * The ISO 19115 CI_DateTypeCode code list.
 */
public class TLcdISO19115DateTypeCode extends ALinCodeListValue {

  public static final TLcdISO19115DateTypeCode CREATION = new TLcdISO19115DateTypeCode("creation");
  public static final TLcdISO19115DateTypeCode PUBLICATION = new TLcdISO19115DateTypeCode("publication");
  public static final TLcdISO19115DateTypeCode REVISION = new TLcdISO19115DateTypeCode("revision");

  public TLcdISO19115DateTypeCode(String aValue) {
    super(aValue);
  }
}
