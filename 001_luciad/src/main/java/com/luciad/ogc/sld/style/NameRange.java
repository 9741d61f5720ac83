/*
 * Stores a minimum and a maximum name, each as an expression, on a data object of the displacement
 * data type, through declared properties 0 and 1.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

abstract class NameRange extends com.luciad.datamodel.TLcdDataObject {

  static final TLcdDataProperty PROP_MIN =
          SldDataTypes.displacementType.getDeclaredProperties().get( 0 );

  /**
   * Neither accessor compares the minimum with the maximum, so either can be set alone or in any
   * order.
   */
  static final TLcdDataProperty PROP_MAX =
          SldDataTypes.displacementType.getDeclaredProperties().get( 1 );

  public NameRange() {
    this( SldDataTypes.displacementType );
  }

  public NameRange( TLcdDataType aComplexType ) {
    super( aComplexType );
  }

  public Expression getMinName() {
    return (Expression) getValue( PROP_MIN );
  }

  public void setMinName( Expression aMinName ) {
    setValue( PROP_MIN, aMinName );
  }

  public Expression getMaxName() {
    return (Expression) getValue( PROP_MAX );
  }

  public void setMaxName( Expression aMaxName ) {
    setValue( PROP_MAX, aMaxName );
  }
}
