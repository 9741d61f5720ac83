/* Stand-in for the core SDK class TLcdISO19115ScopeCode, written from its callers in this project. */
package com.luciad.format.metadata.model.maintenance;

import com.luciad.internal.format.metadata.model.ALinCodeListValue;

/**
 * The ISO 19115 MD_ScopeCode code list.
 */
public class TLcdISO19115ScopeCode extends ALinCodeListValue {

  public static final TLcdISO19115ScopeCode ATTRIBUTE = new TLcdISO19115ScopeCode("attribute");
  public static final TLcdISO19115ScopeCode ATTRIBUTE_TYPE = new TLcdISO19115ScopeCode("attributeType");
  public static final TLcdISO19115ScopeCode COLLECTION_HARDWARE = new TLcdISO19115ScopeCode("collectionHardware");
  public static final TLcdISO19115ScopeCode COLLECTION_SESSION = new TLcdISO19115ScopeCode("collectionSession");
  public static final TLcdISO19115ScopeCode DATASET = new TLcdISO19115ScopeCode("dataset");
  public static final TLcdISO19115ScopeCode SERIES = new TLcdISO19115ScopeCode("series");
  public static final TLcdISO19115ScopeCode NON_GEOGRAPHIC_DATASET = new TLcdISO19115ScopeCode("nonGeographicDataset");
  public static final TLcdISO19115ScopeCode DIMENSION_GROUP = new TLcdISO19115ScopeCode("dimensionGroup");
  public static final TLcdISO19115ScopeCode FEATURE = new TLcdISO19115ScopeCode("feature");
  public static final TLcdISO19115ScopeCode FEATURE_TYPE = new TLcdISO19115ScopeCode("featureType");
  public static final TLcdISO19115ScopeCode PROPERTY_TYPE = new TLcdISO19115ScopeCode("propertyType");
  public static final TLcdISO19115ScopeCode FIELD_SESSION = new TLcdISO19115ScopeCode("fieldSession");
  public static final TLcdISO19115ScopeCode SOFTWARE = new TLcdISO19115ScopeCode("software");
  public static final TLcdISO19115ScopeCode SERVICE = new TLcdISO19115ScopeCode("service");
  public static final TLcdISO19115ScopeCode MODEL = new TLcdISO19115ScopeCode("model");
  public static final TLcdISO19115ScopeCode TILE = new TLcdISO19115ScopeCode("tile");

  public TLcdISO19115ScopeCode(String aValue) {
    super(aValue);
  }
}
