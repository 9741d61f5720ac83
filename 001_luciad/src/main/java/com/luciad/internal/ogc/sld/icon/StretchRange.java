package com.luciad.internal.ogc.sld.icon;

/**
 * Describes a linear stretch range for an image band.
 */
class StretchRange {

  Double min;
  Double max;
  /**
   * Histogram bin count the bounds were measured with.
   */
  Integer sampleSize;

  public StretchRange(double aMin, double aMax, int aSampleSize) {
    min = aMin;
    max = aMax;
    sampleSize = aSampleSize;
  }
}
