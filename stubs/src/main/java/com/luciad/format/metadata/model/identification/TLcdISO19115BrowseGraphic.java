/* Stand-in for the core SDK class TLcdISO19115BrowseGraphic, written from its callers in this project. */
package com.luciad.format.metadata.model.identification;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;

/**
 * ISO 19115 MD_BrowseGraphic, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115BrowseGraphic extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty FILE_NAME_PROPERTY = TLcdISO19115DataTypes.MD_BrowseGraphic.getDeclaredProperty("fileName");

  public TLcdISO19115BrowseGraphic() {
    this(TLcdISO19115DataTypes.MD_BrowseGraphic);
  }

  public TLcdISO19115BrowseGraphic(TLcdDataType aType) {
    super(aType);
  }

  public String getFileName() {
    return (String) getValue(FILE_NAME_PROPERTY);
  }

  public void setFileName(String aValue) {
    setValue(FILE_NAME_PROPERTY, aValue);
  }
}
