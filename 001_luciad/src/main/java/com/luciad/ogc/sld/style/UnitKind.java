/*
 * Offers four shared instances built through the private constructor, each a separate object;
 * further instances come from the public data type constructor.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

/**
 * A unit kind with four predefined instances.
 */
public class UnitKind extends EmptyElement {

  public final static UnitKind UNIT_ONE = new UnitKind();

  public final static UnitKind UNIT_TWO = new UnitKind();

  public final static UnitKind UNIT_THREE = new UnitKind();

  public final static UnitKind UNIT_FOUR = new UnitKind();

  private UnitKind() {
    super();
  }

  public UnitKind( TLcdDataType aDataType ) {
    super( aDataType );
  }
}
