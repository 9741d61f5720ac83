/*
 * Represents a transaction status through three properties, SUCCESS, FAILED and PARTIAL, each
 * holding an empty marker object. The status is given by which property is set, because the marker
 * type has no accessors of its own.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

/**
 * The status of a WFS 1.0 transaction: SUCCESS, FAILED or PARTIAL.
 */
public class TLinWFSStatus extends TLcdDataObject {

  public TLinWFSStatus() {
    this(TLinWFS20DataTypes.StatusType);
  }

  public TLinWFSStatus(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Nothing in these setters stops more than one marker from being set at once.
   */
  public TLinWFSEmpty getSUCCESS() {
    return (TLinWFSEmpty) getValue("SUCCESS");
  }

  public void setSUCCESS(TLinWFSEmpty aValue) {
    setValue("SUCCESS", aValue);
  }

  public TLinWFSEmpty getFAILED() {
    return (TLinWFSEmpty) getValue("FAILED");
  }

  public void setFAILED(TLinWFSEmpty aValue) {
    setValue("FAILED", aValue);
  }

  public TLinWFSEmpty getPARTIAL() {
    return (TLinWFSEmpty) getValue("PARTIAL");
  }

  public void setPARTIAL(TLinWFSEmpty aValue) {
    setValue("PARTIAL", aValue);
  }

}
