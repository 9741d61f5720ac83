/*
 * Plain data object bound by default to TemporalOpsType; the second constructor lets a subtype
 * supply its own data type.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

public class TLinOGCTemporalOps extends TLcdDataObject {

  public TLinOGCTemporalOps() {
    this(TLinOGCFilter2DataTypes.TemporalOpsType);
  }

  public TLinOGCTemporalOps(TLcdDataType aType) {
    super(aType);
  }

}
