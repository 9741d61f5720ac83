/* Stand-in for the core SDK class TLcdISO19115Format, written from its callers in this project. */
package com.luciad.format.metadata.model.distribution;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;

/**
 * ISO 19115 MD_Format, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115Format extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty NAME_PROPERTY = TLcdISO19115DataTypes.MD_Format.getDeclaredProperty("name");
  public static final TLcdDataProperty VERSION_PROPERTY = TLcdISO19115DataTypes.MD_Format.getDeclaredProperty("version");

  public TLcdISO19115Format() {
    this(TLcdISO19115DataTypes.MD_Format);
  }

  public TLcdISO19115Format(TLcdDataType aType) {
    super(aType);
  }

  public String getName() {
    return (String) getValue(NAME_PROPERTY);
  }

  public void setName(String aValue) {
    setValue(NAME_PROPERTY, aValue);
  }

  public String getVersion() {
    return (String) getValue(VERSION_PROPERTY);
  }

  public void setVersion(String aValue) {
    setValue(VERSION_PROPERTY, aValue);
  }
}
