/*
 * Data object for the abstract projection clause; the no-argument constructor binds it to
 * AbstractProjectionClauseType, and the other accepts a more specific type.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

public class TLinOGCAbstractProjectionClause extends TLcdDataObject {

  public TLinOGCAbstractProjectionClause() {
    this(TLinOGCFilter2DataTypes.AbstractProjectionClauseType);
  }

  public TLinOGCAbstractProjectionClause(TLcdDataType aType) {
    super(aType);
  }

}
