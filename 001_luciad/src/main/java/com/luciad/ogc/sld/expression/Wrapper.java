/*
 * Wraps a single expression in a data object bound to stringLengthType, whose first declared
 * property holds it. Apart from the inherited label, it exposes no other property.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Default object for the {@link SldDataTypes#stringLengthType} data type.
 */
public class Wrapper extends SldElement {

  static final TLcdDataProperty expression;

  static {
    // Only index 0 is bound, so any further properties of stringLengthType cannot be reached
    // through this class.
    expression = SldDataTypes.stringLengthType.getDeclaredProperties().get( 0 );
  }

  public Wrapper() {
    this( SldDataTypes.stringLengthType );
  }

  public Wrapper( TLcdDataType aType ) {
    super( aType );
  }

  public Wrapper( Expression aExpression ) {
    this();
    setValue( Wrapper.expression, aExpression );
  }

  public Expression getExpression() {
    return (Expression) getValue( Wrapper.expression );
  }

  public void setExpression( Expression aValue ) {
    setValue( expression, aValue );
  }
}
