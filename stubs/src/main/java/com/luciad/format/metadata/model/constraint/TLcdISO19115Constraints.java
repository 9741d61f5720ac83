/* Stand-in for the core SDK class TLcdISO19115Constraints, written from its callers in this project. */
package com.luciad.format.metadata.model.constraint;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * ISO 19115 MD_Constraints, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115Constraints extends TLcdDataObject implements ILcdCloneable {

  public TLcdISO19115Constraints() {
    this(TLcdISO19115DataTypes.MD_Constraints);
  }

  public TLcdISO19115Constraints(TLcdDataType aType) {
    super(aType);
  }
}
