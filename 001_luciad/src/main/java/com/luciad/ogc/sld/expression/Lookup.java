/*
 * Models a recode lookup as a data object: an input expression plus a list of LookupEntry
 * key/expression pairs, held as the two declared properties of recodeType.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

import java.util.List;

/**
 * Default object for the {@link SldDataTypes#recodeType} data type.
 */
public class Lookup extends SldElement {

  static final TLcdDataProperty expression;
  static final TLcdDataProperty entries;

  static {
    // Binding is positional: index 0 must remain the input expression and index 1 the entry list.
    expression = SldDataTypes.recodeType.getDeclaredProperties().get( 0 );
    entries = SldDataTypes.recodeType.getDeclaredProperties().get( 1 );
  }

  public Lookup() {
    this( SldDataTypes.recodeType );
  }

  public Lookup( TLcdDataType aType ) {
    super( aType );
  }

  public Expression getExpression() {
    return (Expression) getValue( expression );
  }

  public void setExpression( Expression aValue ) {
    setValue( expression, aValue );
  }

  /**
   * The cast is unchecked, so a non-LookupEntry element fails only when it is used.
   */
  public List<LookupEntry> getEntries() {
    return (List<LookupEntry>) getValue( entries );
  }
}
