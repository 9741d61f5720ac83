/* Stand-in for the core SDK class TLcdISO19115TemporalExtent, written from its callers in this project. */
package com.luciad.format.metadata.model.extent;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;

/**
 * ISO 19115 EX_TemporalExtent, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115TemporalExtent extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty EXTENT_PROPERTY = TLcdISO19115DataTypes.EX_TemporalExtent.getDeclaredProperty("extent");

  public TLcdISO19115TemporalExtent() {
    this(TLcdISO19115DataTypes.EX_TemporalExtent);
  }

  public TLcdISO19115TemporalExtent(TLcdDataType aType) {
    super(aType);
  }

  public void setExtent(Object aValue) {
    setValue(EXTENT_PROPERTY, aValue);
  }
}
