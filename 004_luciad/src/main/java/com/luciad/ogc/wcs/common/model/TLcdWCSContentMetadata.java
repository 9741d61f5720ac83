/*
 * Holds the coverage briefs of a capabilities document in an ordered list that is filled with the
 * add method and read back by index, up to the count.
 */
package com.luciad.ogc.wcs.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The coverages a WCS offers, as listed in its capabilities.
 */
public class TLcdWCSContentMetadata {

  private final List<TLcdWCSCoverageOfferingBrief> fBriefs = new ArrayList<>();

  public void addCoverageOfferingBrief(TLcdWCSCoverageOfferingBrief aBrief) {
    fBriefs.add(aBrief);
  }

  public int getCoverageOfferingBriefCount() {
    return fBriefs.size();
  }

  public TLcdWCSCoverageOfferingBrief getCoverageOfferingBrief(int aIndex) {
    // Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
    return fBriefs.get(aIndex);
  }
}
