/* Stand-in for the core SDK class com.luciad.util.TLcdDistanceUnit, written from its callers in this project. */
package com.luciad.util;

import com.luciad.util.iso19103.ILcdISO19103UnitOfMeasure;

/**
 * A length unit; the standard unit is the metre.
 */
public class TLcdDistanceUnit implements ILcdISO19103UnitOfMeasure {

  public static final TLcdDistanceUnit METRE_UNIT = new TLcdDistanceUnit("Meter", "m", 1.0);
  public static final TLcdDistanceUnit KM_UNIT = new TLcdDistanceUnit("Kilometer", "km", 1000.0);
  public static final TLcdDistanceUnit FOOT_UNIT = new TLcdDistanceUnit("Foot", "ft", 0.3048);
  public static final TLcdDistanceUnit MILE_US_UNIT = new TLcdDistanceUnit("Mile", "mi", 1609.344);
  public static final TLcdDistanceUnit NM_UNIT = new TLcdDistanceUnit("NauticalMile", "NM", 1852.0);

  private final String fName;
  private final String fSymbol;
  private final double fToMetreFactor;

  public TLcdDistanceUnit(String aName, String aSymbol, double aToMetreFactor) {
    fName = aName;
    fSymbol = aSymbol;
    fToMetreFactor = aToMetreFactor;
  }

  public static TLcdDistanceUnit[] getAllDistanceUnits() {
    return new TLcdDistanceUnit[]{METRE_UNIT, KM_UNIT, FOOT_UNIT, MILE_US_UNIT, NM_UNIT};
  }

  @Override
  public String getUOMName() {
    return fName;
  }

  @Override
  public String getUOMSymbol() {
    return fSymbol;
  }

  @Override
  public double getStandardUnitMultiplier() {
    return fToMetreFactor;
  }

  /** How many metres one of this unit is. */
  public double getToMetreFactor() {
    return fToMetreFactor;
  }

  @Override
  public String toString() {
    return fName;
  }
}
