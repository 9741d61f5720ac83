/*
 * Data object for one ActionType entry, holding a code, a locator and a message that are read and
 * written by property name.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

/**
 * The result of one failed action (WFS 1.1 TransactionResults).
 */
public class TLinWFSAction extends TLcdDataObject {

  /**
   * Binds the ActionType of the shared WFS model; the other constructor takes any type, which must
   * declare code, locator and message, the names the accessors use.
   */
  public TLinWFSAction() {
    this(TLinWFS20DataTypes.ActionType);
  }

  public TLinWFSAction(TLcdDataType aType) {
    super(aType);
  }

  public String getCode() {
    return (String) getValue("code");
  }

  public void setCode(String aValue) {
    setValue("code", aValue);
  }

  public String getLocator() {
    return (String) getValue("locator");
  }

  public void setLocator(String aValue) {
    setValue("locator", aValue);
  }

  public String getMessage() {
    return (String) getValue("message");
  }

  public void setMessage(String aValue) {
    setValue("message", aValue);
  }

}
