/*
 * Data object for the abstract sorting clause; the no-argument constructor binds it to
 * AbstractSortingClauseType, and the other accepts a more specific type.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

public class TLinOGCAbstractSortingClause extends TLcdDataObject {

  public TLinOGCAbstractSortingClause() {
    this(TLinOGCFilter2DataTypes.AbstractSortingClauseType);
  }

  public TLinOGCAbstractSortingClause(TLcdDataType aType) {
    super(aType);
  }

}
