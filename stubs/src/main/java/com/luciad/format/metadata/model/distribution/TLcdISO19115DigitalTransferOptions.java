/* Stand-in for the core SDK class TLcdISO19115DigitalTransferOptions, written from its callers in this project. */
package com.luciad.format.metadata.model.distribution;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.format.metadata.model.citation.TLcdISO19115OnlineResource;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * ISO 19115 MD_DigitalTransferOptions, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115DigitalTransferOptions extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty ON_LINE_PROPERTY = TLcdISO19115DataTypes.MD_DigitalTransferOptions.getDeclaredProperty("onLine");

  public TLcdISO19115DigitalTransferOptions() {
    this(TLcdISO19115DataTypes.MD_DigitalTransferOptions);
  }

  public TLcdISO19115DigitalTransferOptions(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115OnlineResource> getOnLine() {
    return (List<TLcdISO19115OnlineResource>) getValue(ON_LINE_PROPERTY);
  }
}
