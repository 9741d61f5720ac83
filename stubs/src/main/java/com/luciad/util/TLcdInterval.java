/* Stand-in for the core SDK class com.luciad.util.TLcdInterval, written from its callers in this project. */
package com.luciad.util;

/**
 * A closed interval of doubles.
 */
public class TLcdInterval {
  private final double fMin;
  private final double fMax;

  public TLcdInterval(double aMin, double aMax) {
    fMin = aMin;
    fMax = aMax;
  }

  public double getMin() {
    return fMin;
  }

  public double getMax() {
    return fMax;
  }

  @Override
  public boolean equals(Object aObject) {
    return aObject instanceof TLcdInterval && ((TLcdInterval) aObject).fMin == fMin && ((TLcdInterval) aObject).fMax == fMax;
  }

  @Override
  public int hashCode() {
    return Double.hashCode(fMin) * 31 + Double.hashCode(fMax);
  }

  @Override
  public String toString() {
    return "[" + fMin + ", " + fMax + "]";
  }
}
