package com.luciad.internal.ogc.sld.icon;

import com.luciad.ogc.sld.style.ValueRange;

/**
 * Describes the normalization specification to scale a specific band.
 */
class ChannelSpec {

  ValueRange valueSource;
  /**
   * Filled in on first use, then reused for every later image.
   */
  Double[] range;
  Integer band;

  public ChannelSpec(ValueRange aValueSource, Integer aBand) {
    valueSource = aValueSource;
    band = aBand;
  }

}
