package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataType;

/**
 * The constraint of a query: an OGC filter or a CQL text, with the version of the language.
 */
public class TLcdCSWQueryConstraint extends ALcdCSWQueryConstraint {

  public TLcdCSWQueryConstraint() {
    super();
  }

  public TLcdCSWQueryConstraint(TLcdDataType aType) {
    super(aType);
  }
}
