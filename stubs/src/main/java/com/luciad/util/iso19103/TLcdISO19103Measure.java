/* Stand-in for the core SDK class com.luciad.util.iso19103.TLcdISO19103Measure, written from its callers in this project. */
package com.luciad.util.iso19103;

/**
 * A value with its unit of measure.
 */
public class TLcdISO19103Measure extends Number {

  private final double fValue;
  private final ILcdISO19103UnitOfMeasure fUnitOfMeasure;

  public TLcdISO19103Measure(double aValue, ILcdISO19103UnitOfMeasure aUnitOfMeasure) {
    fValue = aValue;
    fUnitOfMeasure = aUnitOfMeasure;
  }

  public double getValue() {
    return fValue;
  }

  public ILcdISO19103UnitOfMeasure getUnitOfMeasure() {
    return fUnitOfMeasure;
  }

  @Override
  public int intValue() {
    return (int) fValue;
  }

  @Override
  public long longValue() {
    return (long) fValue;
  }

  @Override
  public float floatValue() {
    return (float) fValue;
  }

  @Override
  public double doubleValue() {
    return fValue;
  }

  @Override
  public String toString() {
    return fValue + (fUnitOfMeasure != null ? " " + fUnitOfMeasure.getUOMSymbol() : "");
  }
}
