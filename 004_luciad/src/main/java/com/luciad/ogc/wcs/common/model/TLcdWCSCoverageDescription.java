/*
 * Holds a version string and an ordered list of coverage offerings, added one at a time and read
 * by index. Nothing ties the version to the offerings or checks it.
 */
package com.luciad.ogc.wcs.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A DescribeCoverage response: one offering per described coverage.
 */
public class TLcdWCSCoverageDescription {

  private String fVersion;
  /**
   * Insertion order is kept and the same offering may be added twice. An index outside 0..count-1
   * throws IndexOutOfBoundsException.
   */
  private final List<TLcdWCSCoverageOffering> fCoverageOfferings = new ArrayList<>();

  public String getVersion() {
    return fVersion;
  }

  public void setVersion(String aVersion) {
    fVersion = aVersion;
  }

  public void addCoverageOffering(TLcdWCSCoverageOffering aCoverageOffering) {
    fCoverageOfferings.add(aCoverageOffering);
  }

  public int getCoverageOfferingCount() {
    return fCoverageOfferings.size();
  }

  public TLcdWCSCoverageOffering getCoverageOffering(int aIndex) {
    return fCoverageOfferings.get(aIndex);
  }
}
