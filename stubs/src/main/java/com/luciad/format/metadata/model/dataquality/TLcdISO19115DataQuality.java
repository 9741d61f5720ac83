/* Stand-in for the core SDK class TLcdISO19115DataQuality, written from its callers in this project. */
package com.luciad.format.metadata.model.dataquality;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;

/**
 * ISO 19115 DQ_DataQuality, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115DataQuality extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty LINEAGE_PROPERTY = TLcdISO19115DataTypes.DQ_DataQuality.getDeclaredProperty("lineage");

  public TLcdISO19115DataQuality() {
    this(TLcdISO19115DataTypes.DQ_DataQuality);
  }

  public TLcdISO19115DataQuality(TLcdDataType aType) {
    super(aType);
  }

  public Object getLineage() {
    return getValue(LINEAGE_PROPERTY);
  }

  public void setLineage(Object aValue) {
    setValue(LINEAGE_PROPERTY, aValue);
  }
}
