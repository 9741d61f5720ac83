/* Stand-in for the core SDK class TLcdISO19115Keywords, written from its callers in this project. */
package com.luciad.format.metadata.model.identification;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * ISO 19115 MD_Keywords, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115Keywords extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty KEYWORD_PROPERTY = TLcdISO19115DataTypes.MD_Keywords.getDeclaredProperty("keyword");

  public TLcdISO19115Keywords() {
    this(TLcdISO19115DataTypes.MD_Keywords);
  }

  public TLcdISO19115Keywords(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<String> getKeyword() {
    return (List<String>) getValue(KEYWORD_PROPERTY);
  }
}
