/* Stand-in for the core SDK class com.luciad.view.TLcdMapScale, written from its callers in this project. */
package com.luciad.view;

/**
 * The scale of a map as a scale denominator: 1 : denominator, e.g. 1 : 50000.
 */
public class TLcdMapScale {

  /** Where in the view the scale is taken. */
  public enum ScaleLocation {
    VIEW_CENTER
  }

  private final double fScaleDenominator;

  public TLcdMapScale(double aScaleDenominator) {
    fScaleDenominator = aScaleDenominator;
  }

  public double getScaleDenominator() {
    return fScaleDenominator;
  }

  @Override
  public String toString() {
    return "1 : " + fScaleDenominator;
  }
}
