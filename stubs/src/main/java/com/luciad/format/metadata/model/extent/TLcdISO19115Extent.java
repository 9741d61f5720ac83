/* Stand-in for the core SDK class TLcdISO19115Extent, written from its callers in this project. */
package com.luciad.format.metadata.model.extent;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * ISO 19115 EX_Extent, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115Extent extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty DESCRIPTION_PROPERTY = TLcdISO19115DataTypes.EX_Extent.getDeclaredProperty("description");
  public static final TLcdDataProperty GEOGRAPHIC_ELEMENT_PROPERTY = TLcdISO19115DataTypes.EX_Extent.getDeclaredProperty("geographicElement");
  public static final TLcdDataProperty TEMPORAL_ELEMENT_PROPERTY = TLcdISO19115DataTypes.EX_Extent.getDeclaredProperty("temporalElement");

  public TLcdISO19115Extent() {
    this(TLcdISO19115DataTypes.EX_Extent);
  }

  public TLcdISO19115Extent(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115GeographicExtent> getGeographicElement() {
    return (List<TLcdISO19115GeographicExtent>) getValue(GEOGRAPHIC_ELEMENT_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115TemporalExtent> getTemporalElement() {
    return (List<TLcdISO19115TemporalExtent>) getValue(TEMPORAL_ELEMENT_PROPERTY);
  }
}
