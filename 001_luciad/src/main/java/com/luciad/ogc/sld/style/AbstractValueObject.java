/*
 * Holds two Expression values in a data object's first and second properties, read and written
 * through the inherited getValue and setValue. The no-argument constructor uses the anchor point
 * data type.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

abstract class AbstractValueObject extends TLcdDataObject {

  /**
   * Both properties are picked by declaration order from the anchor point type, index 0 and 1.
   * Reordering that type's properties would swap the first and second values.
   */
  static final TLcdDataProperty FIRST_PROPERTY = SldDataTypes.anchorPointType.getDeclaredProperties().get( 0 );
  static final TLcdDataProperty SECOND_PROPERTY = SldDataTypes.anchorPointType.getDeclaredProperties().get( 1 );

  public AbstractValueObject() {
    this( SldDataTypes.anchorPointType );
  }


  public AbstractValueObject( TLcdDataType aDataType ) {
    super( aDataType );
  }

  public Expression getFirstValue() {
    return (Expression) getValue( FIRST_PROPERTY );
  }

  public void setFirstValue( Expression aFirstValue ) {
    setValue( FIRST_PROPERTY, aFirstValue );
  }

  public Expression getSecondValue() {
    return (Expression) getValue( SECOND_PROPERTY );
  }

  public void setSecondValue( Expression aSecondValue ) {
    setValue( SECOND_PROPERTY, aSecondValue );
  }
}
