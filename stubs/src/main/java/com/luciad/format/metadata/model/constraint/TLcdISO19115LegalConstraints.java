/* Stand-in for the core SDK class TLcdISO19115LegalConstraints, written from its callers in this project. */
package com.luciad.format.metadata.model.constraint;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import java.util.List;

/**
 * ISO 19115 MD_LegalConstraints, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115LegalConstraints extends TLcdISO19115Constraints {

  public static final TLcdDataProperty ACCESS_CONSTRAINTS_PROPERTY = TLcdISO19115DataTypes.MD_LegalConstraints.getDeclaredProperty("accessConstraints");

  public TLcdISO19115LegalConstraints() {
    this(TLcdISO19115DataTypes.MD_LegalConstraints);
  }

  public TLcdISO19115LegalConstraints(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<TLcdISO19115RestrictionCode> getAccessConstraints() {
    return (List<TLcdISO19115RestrictionCode>) getValue(ACCESS_CONSTRAINTS_PROPERTY);
  }
}
