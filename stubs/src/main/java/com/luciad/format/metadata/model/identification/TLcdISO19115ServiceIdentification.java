/* Stand-in for the core SDK class TLcdISO19115ServiceIdentification, written from its callers in this project. */
package com.luciad.format.metadata.model.identification;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;

/**
 * ISO 19115 MD_ServiceIdentification, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115ServiceIdentification extends TLcdISO19115Identification {

  public TLcdISO19115ServiceIdentification() {
    this(TLcdISO19115DataTypes.MD_ServiceIdentification);
  }

  public TLcdISO19115ServiceIdentification(TLcdDataType aType) {
    super(aType);
  }
}
