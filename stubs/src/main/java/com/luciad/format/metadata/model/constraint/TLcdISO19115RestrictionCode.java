/* Stand-in for the core SDK class TLcdISO19115RestrictionCode, written from its callers in this project. */
package com.luciad.format.metadata.model.constraint;

import com.luciad.internal.format.metadata.model.ALinCodeListValue;

/**
 * The ISO 19115 MD_RestrictionCode code list.
 */
public class TLcdISO19115RestrictionCode extends ALinCodeListValue {

  public static final TLcdISO19115RestrictionCode COPYRIGHT = new TLcdISO19115RestrictionCode("copyright");
  public static final TLcdISO19115RestrictionCode PATENT = new TLcdISO19115RestrictionCode("patent");
  public static final TLcdISO19115RestrictionCode PATENT_PENDING = new TLcdISO19115RestrictionCode("patentPending");
  public static final TLcdISO19115RestrictionCode TRADEMARK = new TLcdISO19115RestrictionCode("trademark");
  public static final TLcdISO19115RestrictionCode LICENSE = new TLcdISO19115RestrictionCode("license");
  public static final TLcdISO19115RestrictionCode INTELLECTUAL_PROPERTY_RIGHTS = new TLcdISO19115RestrictionCode("intellectualPropertyRights");
  public static final TLcdISO19115RestrictionCode RESTRICTED = new TLcdISO19115RestrictionCode("restricted");
  public static final TLcdISO19115RestrictionCode OTHER_RESTRICTIONS = new TLcdISO19115RestrictionCode("otherRestrictions");

  public TLcdISO19115RestrictionCode(String aValue) {
    super(aValue);
  }
}
