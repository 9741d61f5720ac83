/* Stand-in for the core SDK class TLcdISO19115OnlineResource, written from its callers in this project. */
package com.luciad.format.metadata.model.citation;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.util.ILcdCloneable;
import java.net.URI;

/**
 * ISO 19115 CI_OnlineResource, kept as a data object whose properties carry the ISO element names.
 */
public class TLcdISO19115OnlineResource extends TLcdDataObject implements ILcdCloneable {

  /**
   * Four properties are declared here. ISO 19115 CI_OnlineResource also has applicationProfile and
   * function (a CI_OnLineFunctionCode), which this stub lacks.
   */
  public static final TLcdDataProperty LINKAGE_PROPERTY = TLcdISO19115DataTypes.CI_OnlineResource.getDeclaredProperty("linkage");
  public static final TLcdDataProperty PROTOCOL_PROPERTY = TLcdISO19115DataTypes.CI_OnlineResource.getDeclaredProperty("protocol");
  public static final TLcdDataProperty NAME_PROPERTY = TLcdISO19115DataTypes.CI_OnlineResource.getDeclaredProperty("name");
  public static final TLcdDataProperty DESCRIPTION_PROPERTY = TLcdISO19115DataTypes.CI_OnlineResource.getDeclaredProperty("description");

  public TLcdISO19115OnlineResource() {
    this(TLcdISO19115DataTypes.CI_OnlineResource);
  }

  public TLcdISO19115OnlineResource(TLcdDataType aType) {
    super(aType);
  }

  public URI getLinkage() {
    return (URI) getValue(LINKAGE_PROPERTY);
  }

  public void setLinkage(URI aValue) {
    setValue(LINKAGE_PROPERTY, aValue);
  }

  public String getProtocol() {
    return (String) getValue(PROTOCOL_PROPERTY);
  }

  public void setProtocol(String aValue) {
    setValue(PROTOCOL_PROPERTY, aValue);
  }

  public String getName() {
    return (String) getValue(NAME_PROPERTY);
  }

  public void setName(String aValue) {
    setValue(NAME_PROPERTY, aValue);
  }

  public String getDescription() {
    return (String) getValue(DESCRIPTION_PROPERTY);
  }

  public void setDescription(String aValue) {
    setValue(DESCRIPTION_PROPERTY, aValue);
  }
}
