package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataType;

/**
 * The ElementSetName of a query: an element set and optionally the type names it applies to.
 */
public class TLcdCSWElementSetName extends ALcdCSWElementSetName {

  public TLcdCSWElementSetName() {
    super();
  }

  public TLcdCSWElementSetName(TLcdDataType aType) {
    super(aType);
  }

  public TLcdCSWElementSetName(TLcdCSWElementSet aElementSet) {
    this();
    setElementSet(aElementSet);
  }
}
