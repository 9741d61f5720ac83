/*
 * Stores one lookup entry as a data object: a string key and the expression it maps to, bound to
 * declared properties 0 and 1 of mapItemType. It extends TLcdDataObject directly rather than
 * SldElement, so entries carry no label.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Default object for the {@link SldDataTypes#mapItemType} data type.
 */
public class LookupEntry extends TLcdDataObject {

  static final TLcdDataProperty key;
  static final TLcdDataProperty expression;

  static {
    key = SldDataTypes.mapItemType.getDeclaredProperties().get( 0 );
    expression = SldDataTypes.mapItemType.getDeclaredProperties().get( 1 );
  }

  public LookupEntry() {
    this( SldDataTypes.mapItemType );
  }

  public LookupEntry( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Starts from mapItemType through the no-argument constructor, then fills key and expression.
   */
  public LookupEntry( String aKey, Expression aExpression ) {
    this();
    setValue( key, aKey );
    setValue( expression, aExpression );
  }

  public String getKey() {
    return (String) getValue( key );
  }

  public void setKey( String aKey ) {
    setValue( key, aKey );
  }

  public Expression getExpression() {
    return (Expression) getValue( expression );
  }

  public void setExpression( Expression aValue ) {
    setValue( expression, aValue );
  }
}
