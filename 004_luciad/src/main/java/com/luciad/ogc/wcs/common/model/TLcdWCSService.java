/*
 * Holds three independent strings describing a WCS service. Each is null until set and is returned
 * exactly as stored.
 */
package com.luciad.ogc.wcs.common.model;

/**
 * The service section of WCS capabilities.
 */
public class TLcdWCSService {

  /**
   * No setter checks its argument, so null or empty values are kept as given.
   */
  private String fName;
  private String fLabel;
  private String fDescription;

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
}
