/*
 * Pairs an expression with a name string as a data object bound to formatDateType, whose declared
 * properties 0 and 1 hold the expression and the name.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Default object for the {@link SldDataTypes#formatDateType} data type.
 */
public class NamedExpression extends SldElement {

  static final TLcdDataProperty expression;
  static final TLcdDataProperty name;

  static {
    // Binding is positional, so if formatDateType declared its properties in another order these
    // handles would point at the wrong values.
    expression = SldDataTypes.formatDateType.getDeclaredProperties().get( 0 );
    name = SldDataTypes.formatDateType.getDeclaredProperties().get( 1 );
  }

  public NamedExpression() {
    this( SldDataTypes.formatDateType );
  }

  public NamedExpression( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Starts from formatDateType through the no-argument constructor, then fills both properties.
   */
  public NamedExpression( Expression aExpression, String aName ) {
    this();
    setValue( expression, aExpression );
    setValue( name, aName );
  }

  public Expression getExpression() {
    return (Expression) getValue( NamedExpression.expression );
  }

  public void setExpression( Expression aValue ) {
    setValue( expression, aValue );
  }


  public String getName() {
    return (String) getValue( NamedExpression.name );
  }

  public void setName( String aValue ) {
    setValue( name, aValue );
  }
}
