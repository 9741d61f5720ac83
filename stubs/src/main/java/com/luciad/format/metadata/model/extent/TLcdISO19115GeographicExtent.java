/* Stand-in for the core SDK class TLcdISO19115GeographicExtent, written from its callers in this project. */
package com.luciad.format.metadata.model.extent;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;

/**
 * ISO 19115 AbstractEX_GeographicExtent, kept as a data object whose properties carry the ISO element names.
 */
public abstract class TLcdISO19115GeographicExtent extends TLcdDataObject implements ILcdCloneable {

  protected TLcdISO19115GeographicExtent(TLcdDataType aType) {
    super(aType);
  }
}
