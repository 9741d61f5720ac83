/*
 * Wraps a change-case function as a data object: the expression to convert and a CaseMode choosing
 * upper or lower case. Both are stored as properties of changeCaseType, not in Java fields.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Default object for the {@link SldDataTypes#changeCaseType} data type.
 */
public class CaseFunction extends SldElement {

  /**
   * Handles are taken by position from the declared properties, so index 0 must stay the mode and
   * index 1 the expression.
   */
  static final TLcdDataProperty mode;
  static final TLcdDataProperty expression;

  static {
    mode = SldDataTypes.changeCaseType.getDeclaredProperties().get( 0 );
    expression = SldDataTypes.changeCaseType.getDeclaredProperties().get( 1 );
  }

  public CaseFunction() {
    this( SldDataTypes.changeCaseType );
  }

  public CaseFunction( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Calls this() first so the instance is built on changeCaseType before either property is set.
   */
  public CaseFunction( Expression aExpression, CaseMode aMode ) {
    this();
    setValue( expression, aExpression );
    setValue( mode, aMode );
  }

  public CaseMode getMode() {
    return (CaseMode) getValue( mode );
  }

  public void setMode( CaseMode aValue ) {
    setValue( mode, aValue );
  }

  public Expression getExpression() {
    return (Expression) getValue( expression );
  }

  public void setExpression( Expression aValue ) {
    setValue( expression, aValue );
  }
}
