package com.luciad.ogc.wcs.common.model;

/**
 * The range set of a coverage offering: what its values are, and which of them mean "no data".
 */
public class TLcdWCSRangeSet {

  private String fName;
  private String fLabel;
  private String fDescription;
  private TLcdWCSValueEnum fNullValues;

  public String getName() {
    return fName;
  }

  public void setName(String aName) {
    fName = aName;
  }

  public String getLabel() {
    return fLabel;
  }

  public void setLabel(String aLabel) {
    fLabel = aLabel;
  }

  public String getDescription() {
    return fDescription;
  }

  public void setDescription(String aDescription) {
    fDescription = aDescription;
  }

  public TLcdWCSValueEnum getNullValues() {
    return fNullValues;
  }

  public void setNullValues(TLcdWCSValueEnum aNullValues) {
    fNullValues = aNullValues;
  }
}
