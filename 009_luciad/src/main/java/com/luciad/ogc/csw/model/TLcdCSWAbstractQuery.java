/*
 * Base query data object with no properties of its own; the no-argument constructor binds it to
 * the abstract query data type.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;

public class TLcdCSWAbstractQuery extends TLcdDataObject {

  /**
   * Creates an instance of TLcdCSWAbstractQuery.
   */
  public TLcdCSWAbstractQuery() {
    this( TLcdCSWDataTypes.AbstractQueryType );
  }

  public TLcdCSWAbstractQuery( TLcdDataType aType ) {
    super( aType );
  }

}
