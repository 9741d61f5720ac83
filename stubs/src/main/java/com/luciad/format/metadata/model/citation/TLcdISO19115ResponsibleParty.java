/* Stand-in for the core SDK class TLcdISO19115ResponsibleParty, written from its callers in this project. */
package com.luciad.format.metadata.model.citation;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;

/**
 * ISO 19115 CI_ResponsibleParty, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115ResponsibleParty extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty ORGANISATION_NAME_PROPERTY = TLcdISO19115DataTypes.CI_ResponsibleParty.getDeclaredProperty("organisationName");
  public static final TLcdDataProperty ROLE_PROPERTY = TLcdISO19115DataTypes.CI_ResponsibleParty.getDeclaredProperty("role");

  public TLcdISO19115ResponsibleParty() {
    this(TLcdISO19115DataTypes.CI_ResponsibleParty);
  }

  public TLcdISO19115ResponsibleParty(TLcdDataType aType) {
    super(aType);
  }

  public String getOrganisationName() {
    return (String) getValue(ORGANISATION_NAME_PROPERTY);
  }

  public void setOrganisationName(String aValue) {
    setValue(ORGANISATION_NAME_PROPERTY, aValue);
  }

  public TLcdISO19115RoleCode getRole() {
    return (TLcdISO19115RoleCode) getValue(ROLE_PROPERTY);
  }

  public void setRole(TLcdISO19115RoleCode aValue) {
    setValue(ROLE_PROPERTY, aValue);
  }
}
