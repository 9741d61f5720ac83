package com.luciad.internal.ogc.csw.model;

import static com.luciad.internal.ogc.csw.TLinCSWManualConstants.CSW_SERVICE_NAME;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.ows.model.TLinOWSGetCapabilities;
import com.luciad.ogc.csw.model.TLcdCSWDataTypes;

abstract class TLinCSWGetCapabilitiesBase extends TLinOWSGetCapabilities {

  /**
   * The first declared property of GetCapabilitiesType is taken as the service property, so this
   * depends on the order of that type's properties.
   */
  public static final TLcdDataProperty SERVICE_PROPERTY = TLcdCSWDataTypes.GetCapabilitiesType.getDeclaredProperties().get(0);

  public TLinCSWGetCapabilitiesBase() {
    this(TLcdCSWDataTypes.GetCapabilitiesType);
  }

  public TLinCSWGetCapabilitiesBase(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Returns the value of the service property.
   *
   * @return The value of the service property. If not set, CSW is returned.
   */
  public String getService() {
    // A missing value reads as "CSW", so this never returns null. setService(null) brings that
    // default back.
    String result = (String) getValue(SERVICE_PROPERTY);
    if (result == null) {
      return CSW_SERVICE_NAME;
    }
    return result;
  }

  /**
   * Sets the value of the service property.
   *
   * @param aValue The new value of the service property
   */
  public void setService(final String aValue) {
    setValue(SERVICE_PROPERTY, aValue);
  }
}
