/*
 * Reads and writes two properties of SldDataTypes.shadedReliefType, picked by positions 0 and 1,
 * as a boolean flag and a size. When a property is unset, the getters return parsed defaults of
 * false and 55.0. An unset value and an explicitly stored default therefore look the same to
 * callers.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;

abstract class ElevationBase extends TLcdDataObject {

  /**
   * The index must match the declared property order of shadedReliefType; reordering that type's
   * properties silently rebinds these fields.
   */
  static final TLcdDataProperty enabledProperty = SldDataTypes.shadedReliefType.getDeclaredProperties().get(0);
  static final TLcdDataProperty sizeProperty = SldDataTypes.shadedReliefType.getDeclaredProperties().get(1);

  public ElevationBase() {
    this(SldDataTypes.shadedReliefType);
  }

  public ElevationBase(TLcdDataType aDataType) {
    super(aDataType);
  }

  public boolean isEnabled() {
    Boolean value = (Boolean) getValue(enabledProperty);
    if (value == null) {
      return TLcdXMLBuiltInDatatypeConverter.parseBoolean("false");
    } else {
      return value;
    }
  }

  public void setEnabled(boolean aBrightnessOnly) {
    setValue(enabledProperty, aBrightnessOnly);
  }

  public double getSize() {
    Double value = (Double) getValue(sizeProperty);
    if (value == null) {
      return TLcdXMLBuiltInDatatypeConverter.parseDouble("55.0");
    } else {
      return value;
    }
  }

  public void setSize(double value) {
    setValue(sizeProperty, value);
  }
}
