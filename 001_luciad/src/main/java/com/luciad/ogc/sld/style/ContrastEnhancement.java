/*
 * Records the enhancement method by which of two inherited halo slots is filled: a ValueRange in
 * the halo radius means Normalize, a DefaultElement in the halo fill means Histogram, and neither
 * means no method. Every method setter goes through assignMethod, which fills at most one slot.
 * The gamma value is kept as the halo opacity.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

/**
 * Contrast enhancement with an optional Normalize or Histogram method.
 *
 */

public class ContrastEnhancement extends Halo {

  public static final String NORMALIZE = "Normalize";
  public static final String HISTOGRAM = "Histogram";

  public ContrastEnhancement() {
    // Gamma defaults to 1.0 here, while the data-type constructor sets none.
    setHaloOpacity(1.0);
  }

  public ContrastEnhancement(String aMethod, double aGammaValue) {
    setMethod(aMethod);
    setHaloOpacity(aGammaValue);
  }

  public ContrastEnhancement(TLcdDataType aDataType) {
    super(aDataType);
  }

  public void setMethod(String aMethod) {
    // This check is case-sensitive, so "normalize" fails it and leaves the method unchanged. Null
    // passes the check and clears both slots.
    if (isKnownMethod(aMethod)) {
      if (NORMALIZE.equalsIgnoreCase(aMethod)) {
        assignMethod(new ValueRange());
      } else if (HISTOGRAM.equalsIgnoreCase(aMethod)) {
        assignMethod(new DefaultElement());
      } else {
        assignMethod(null);
      }
    }
  }

  public String getMethod() {
    if (getHaloRadius() != null) {
      return NORMALIZE;
    } else if (getHaloFill() != null) {
      return HISTOGRAM;
    } else {
      return null;
    }
  }

  /**
   * Routed through assignMethod so that storing a radius always clears the fill, and passing null
   * clears both.
   */
  @Override
  public void setHaloRadius(ValueRange aHaloRadius) {
    assignMethod(aHaloRadius);
  }

  @Override
  public void setHaloFill(DefaultElement aHaloFill) {
    assignMethod(aHaloFill);
  }

  private void assignMethod(Object aMethod) {
    if (aMethod instanceof ValueRange) {
      setValue(PROP_HALO_RADIUS, aMethod);
      setValue(PROP_HALO_FILL, null);
    } else if (aMethod instanceof DefaultElement) {
      setValue(PROP_HALO_RADIUS, null);
      setValue(PROP_HALO_FILL, aMethod);
    } else {
      setValue(PROP_HALO_RADIUS, null);
      setValue(PROP_HALO_FILL, null);
    }
  }

  protected boolean isKnownMethod(String aMethod) {
    return HISTOGRAM.equals(aMethod) || NORMALIZE.equals(aMethod) || aMethod == null;

  }
}
