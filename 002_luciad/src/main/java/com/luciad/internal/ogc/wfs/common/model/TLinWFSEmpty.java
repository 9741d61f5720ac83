package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

/**
 * An empty element (e.g. wfs:SUCCESS in a WFS 1.0 transaction status).
 */
public class TLinWFSEmpty extends TLcdDataObject {

  public TLinWFSEmpty() {
    this(TLinWFS20DataTypes.EmptyType);
  }

  public TLinWFSEmpty(TLcdDataType aType) {
    super(aType);
  }

}
