/* Stand-in for the core SDK class TLcdISO19115Resolution, written from its callers in this project. */
package com.luciad.format.metadata.model.identification;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;

/**
 * ISO 19115 MD_Resolution, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115Resolution extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty DISTANCE_PROPERTY = TLcdISO19115DataTypes.MD_Resolution.getDeclaredProperty("distance");

  public TLcdISO19115Resolution() {
    this(TLcdISO19115DataTypes.MD_Resolution);
  }

  public TLcdISO19115Resolution(TLcdDataType aType) {
    super(aType);
  }
}
