/* Stand-in for the core SDK class TLcdISO19115Distribution, written from its callers in this project. */
package com.luciad.format.metadata.model.distribution;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * ISO 19115 MD_Distribution, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115Distribution extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty DISTRIBUTION_FORMAT_PROPERTY = TLcdISO19115DataTypes.MD_Distribution.getDeclaredProperty("distributionFormat");
  public static final TLcdDataProperty TRANSFER_OPTIONS_PROPERTY = TLcdISO19115DataTypes.MD_Distribution.getDeclaredProperty("transferOptions");

  public TLcdISO19115Distribution() {
    this(TLcdISO19115DataTypes.MD_Distribution);
  }

  public TLcdISO19115Distribution(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115Format> getDistributionFormat() {
    return (List<TLcdISO19115Format>) getValue(DISTRIBUTION_FORMAT_PROPERTY);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115DigitalTransferOptions> getTransferOptions() {
    return (List<TLcdISO19115DigitalTransferOptions>) getValue(TRANSFER_OPTIONS_PROPERTY);
  }
}
