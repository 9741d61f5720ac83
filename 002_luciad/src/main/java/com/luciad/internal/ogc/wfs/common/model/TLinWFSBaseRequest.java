/*
 * Holds the service, version and handle of a request as string properties of a data object, read
 * and written by property name. Subclasses pass their own request data type to the constructor.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

/**
 * Common part of WFS requests: service, version and handle.
 */
public abstract class TLinWFSBaseRequest extends TLcdDataObject {

  /**
   * The getters and setters below look values up by name in the type given here.
   */
  public TLinWFSBaseRequest(TLcdDataType aType) {
    super(aType);
  }

  public String getService() {
    return (String) getValue("service");
  }

  public void setService(String aValue) {
    setValue("service", aValue);
  }

  public String getVersion() {
    return (String) getValue("version");
  }

  public void setVersion(String aValue) {
    setValue("version", aValue);
  }

  public String getHandle() {
    return (String) getValue("handle");
  }

  public void setHandle(String aValue) {
    setValue("handle", aValue);
  }

}
