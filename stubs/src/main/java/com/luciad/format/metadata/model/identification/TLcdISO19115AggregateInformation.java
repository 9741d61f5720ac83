/* Stand-in for the core SDK class TLcdISO19115AggregateInformation, written from its callers in this project. */
package com.luciad.format.metadata.model.identification;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.format.metadata.model.referencesystem.TLcdISO19115Identifier;
import com.luciad.util.ILcdCloneable;

/**
 * ISO 19115 MD_AggregateInformation, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115AggregateInformation extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty AGGREGATE_DATA_SET_IDENTIFIER_PROPERTY = TLcdISO19115DataTypes.MD_AggregateInformation.getDeclaredProperty("aggregateDataSetIdentifier");

  public TLcdISO19115AggregateInformation() {
    this(TLcdISO19115DataTypes.MD_AggregateInformation);
  }

  public TLcdISO19115AggregateInformation(TLcdDataType aType) {
    super(aType);
  }

  public void setAggregateDataSetIdentifier(TLcdISO19115Identifier aValue) {
    setValue(AGGREGATE_DATA_SET_IDENTIFIER_PROPERTY, aValue);
  }
}
