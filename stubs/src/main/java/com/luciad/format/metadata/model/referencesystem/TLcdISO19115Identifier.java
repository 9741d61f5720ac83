/* Stand-in for the core SDK class TLcdISO19115Identifier, written from its callers in this project. */
package com.luciad.format.metadata.model.referencesystem;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;

/**
 * ISO 19115 MD_Identifier, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115Identifier extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty CODE_PROPERTY = TLcdISO19115DataTypes.MD_Identifier.getDeclaredProperty("code");

  public TLcdISO19115Identifier() {
    this(TLcdISO19115DataTypes.MD_Identifier);
  }

  public TLcdISO19115Identifier(TLcdDataType aType) {
    super(aType);
  }

  public String getCode() {
    return (String) getValue(CODE_PROPERTY);
  }

  public void setCode(String aValue) {
    setValue(CODE_PROPERTY, aValue);
  }
}
