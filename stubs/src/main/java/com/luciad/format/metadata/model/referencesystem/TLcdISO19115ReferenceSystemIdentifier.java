/* Stand-in for the core SDK class TLcdISO19115ReferenceSystemIdentifier, written from its callers in this project. */
package com.luciad.format.metadata.model.referencesystem;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;

/**
 * ISO 19115 RS_Identifier, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115ReferenceSystemIdentifier extends TLcdISO19115Identifier {

  public static final TLcdDataProperty CODE_SPACE_PROPERTY = TLcdISO19115DataTypes.RS_Identifier.getDeclaredProperty("codeSpace");
  public static final TLcdDataProperty VERSION_PROPERTY = TLcdISO19115DataTypes.RS_Identifier.getDeclaredProperty("version");

  public TLcdISO19115ReferenceSystemIdentifier() {
    this(TLcdISO19115DataTypes.RS_Identifier);
  }

  public TLcdISO19115ReferenceSystemIdentifier(TLcdDataType aType) {
    super(aType);
  }

  public String getCodeSpace() {
    return (String) getValue(CODE_SPACE_PROPERTY);
  }

  public void setCodeSpace(String aValue) {
    setValue(CODE_SPACE_PROPERTY, aValue);
  }

  public String getVersion() {
    return (String) getValue(VERSION_PROPERTY);
  }
}
