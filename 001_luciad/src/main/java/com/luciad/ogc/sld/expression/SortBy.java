/*
 * Groups an expression, a key expression and a DrawOrder as a data object bound to
 * stringPositionType, with order, key and expression at declared properties 0, 1 and 2.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Default object for the {@link SldDataTypes#stringPositionType} data type.
 */
public class SortBy extends SldElement {

  static final TLcdDataProperty order;
  static final TLcdDataProperty key;
  static final TLcdDataProperty expression;

  static {
    order = SldDataTypes.stringPositionType.getDeclaredProperties().get( 0 );
    key = SldDataTypes.stringPositionType.getDeclaredProperties().get( 1 );
    expression = SldDataTypes.stringPositionType.getDeclaredProperties().get( 2 );
  }

  public SortBy() {
    this( SldDataTypes.stringPositionType );
  }

  public SortBy( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Fills all three properties. The argument order (expression, key, order) differs from the
   * property order, which does not matter because each value is set through its own handle.
   */
  public SortBy( Expression aExpression, Expression aKey, DrawOrder aOrder ) {
    this();
    setValue( expression, aExpression );
    setValue( key, aKey );
    setValue( order, aOrder );
  }

  /**
   * No default here, unlike the getters in Pad or SortRule: an unset order is returned as stored.
   */
  public DrawOrder getOrder() {
    return (DrawOrder) getValue( SortBy.order );
  }

  public void setOrder( DrawOrder aValue ) {
    setValue( SortBy.order, aValue );
  }

  public Expression getKey() {
    return (Expression) getValue( SortBy.key );
  }

  public void setKey( Expression aValue ) {
    setValue( key, aValue );
  }

  public Expression getExpression() {
    return (Expression) getValue( SortBy.expression );
  }

  public void setExpression( Expression aValue ) {
    setValue( expression, aValue );
  }
}
