package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class ValueDataObject extends ElevationBase {

  /**
   * Constructs a ValueDataObject with the 'enabled' flag equals to {@code false} and the 'size' value equals to {@code 55.0}.
   */
  public ValueDataObject() {
    // Only the no-argument and data type constructors apply the defaults; the two-value
    // constructor sets both fields itself.
    applyDefaults();
  }

  /**
   * Applies default values for the 'enabled' flag and the 'size' value.
   * The default values are {@code false} and {@code 55.0} respectively.
   */
  private void applyDefaults() {
    setEnabled(false);
    // The float literal widens to the double 55.0.
    setSize(55f);
  }

  /**
   * Constructs a ValueDataObject with the given parameters.
   *
   * @param enabled the value of the 'enabled' flag
   * @param size    the value of the 'size' parameter.
   */
  public ValueDataObject(boolean enabled, double size) {
    setEnabled(enabled);
    setSize(size);
  }

  /**
   * Constructs a ValueDataObject of the given data type, with the default values applied.
   *
   * @param aDataType the data type of the new object.
   */
  public ValueDataObject(TLcdDataType aDataType) {
    super(aDataType);
    // Defaults are applied after the data type is set up, so typed instances also start as
    // disabled with size 55.0.
    applyDefaults();
  }

}
