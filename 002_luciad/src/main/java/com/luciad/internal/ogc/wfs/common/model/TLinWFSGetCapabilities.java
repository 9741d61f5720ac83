/*
 * Adds to the base request a list of accepted version strings and an update sequence string, all
 * kept in the data object by property name.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;
import java.util.List;

/**
 * A GetCapabilities request.
 */
public class TLinWFSGetCapabilities extends TLinWFSBaseRequest {

  public TLinWFSGetCapabilities() {
    this(TLinWFS20DataTypes.GetCapabilitiesType);
  }

  public TLinWFSGetCapabilities(TLcdDataType aType) {
    super(aType);
  }

  @SuppressWarnings("unchecked")
  public List<String> getAcceptVersion() {
    return (List<String>) getValue("acceptVersion");
  }

  /**
   * Appends to the list that getAcceptVersion returns, so it needs that list to be non-null and
   * modifiable.
   */
  public void addAcceptVersion(String aVersion) {
    getAcceptVersion().add(aVersion);
  }

  public String getUpdateSequence() {
    return (String) getValue("updateSequence");
  }

  public void setUpdateSequence(String aValue) {
    setValue("updateSequence", aValue);
  }

}
