/* Stand-in for the core SDK class TLcdISO19115ReferenceSystem, written from its callers in this project. */
package com.luciad.format.metadata.model.referencesystem;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;

/**
 * ISO 19115 MD_ReferenceSystem, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115ReferenceSystem extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty REFERENCE_SYSTEM_IDENTIFIER_PROPERTY = TLcdISO19115DataTypes.MD_ReferenceSystem.getDeclaredProperty("referenceSystemIdentifier");

  public TLcdISO19115ReferenceSystem() {
    this(TLcdISO19115DataTypes.MD_ReferenceSystem);
  }

  public TLcdISO19115ReferenceSystem(TLcdDataType aType) {
    super(aType);
  }

  public void setReferenceSystemIdentifier(TLcdISO19115ReferenceSystemIdentifier aValue) {
    setValue(REFERENCE_SYSTEM_IDENTIFIER_PROPERTY, aValue);
  }
}
