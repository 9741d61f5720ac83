/*
 * Provides accessors for a name string and a threshold expression, bound to positions 0 and 1 of
 * SldDataTypes.vendorOptionType. Setters store arguments without checks, and getters cast the
 * stored values.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

abstract class ThresholdBase extends TLcdDataObject {

  /**
   * Positions must follow the declared order of vendorOptionType; reordering that type rebinds
   * both fields.
   */
  static final TLcdDataProperty nameProperty = SldDataTypes.vendorOptionType.getDeclaredProperties().get(0);
  static final TLcdDataProperty thresholdProperty = SldDataTypes.vendorOptionType.getDeclaredProperties().get(1);

  public ThresholdBase() {
    this(SldDataTypes.vendorOptionType);
  }

  public ThresholdBase(TLcdDataType aDataType) {
    super(aDataType);
  }

  public String getName() {
    return (String) getValue(nameProperty);
  }

  public void setName(String aName) {
    setValue(nameProperty, aName);
  }

  public Expression getThreshold() {
    return (Expression) getValue(thresholdProperty);
  }

  public void setThreshold(Expression aThreshold) {
    setValue(thresholdProperty, aThreshold);
  }
}
