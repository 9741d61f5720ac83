/*
 * Data object whose no-argument constructor binds it to AbstractIdType; subclasses such as
 * TLinOGCResourceId pass their own type.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

public class TLinOGCAbstractId extends TLcdDataObject {

  public TLinOGCAbstractId() {
    this(TLinOGCFilter2DataTypes.AbstractIdType);
  }

  public TLinOGCAbstractId(TLcdDataType aType) {
    super(aType);
  }

}
