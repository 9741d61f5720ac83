/*
 * Holds a padding function as a data object bound to trimType, with a padding string, an Alignment
 * and the expression to pad at declared properties 0, 1 and 2. The padding and alignment getters
 * substitute defaults when unset.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Default object for the {@link SldDataTypes#trimType} data type.
 */
public class Pad extends SldElement {

  static final TLcdDataProperty padding;
  static final TLcdDataProperty alignment;
  static final TLcdDataProperty expression;

  static {
    padding = SldDataTypes.trimType.getDeclaredProperties().get( 0 );
    alignment = SldDataTypes.trimType.getDeclaredProperties().get( 1 );
    expression = SldDataTypes.trimType.getDeclaredProperties().get( 2 );
  }

  public Pad() {
    this( SldDataTypes.trimType );
  }

  public Pad( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Sets only expression and padding; alignment stays unset, so getAlignment reports LEADING.
   */
  public Pad( Expression aExpression, String aPadding ) {
    this();
    setValue( expression, aExpression );
    setValue( padding, aPadding );
  }

  /**
   * Defaults to " ".
   */
  public String getPadding() {
    String _padding = (String) getValue( padding );
    if ( _padding == null ) {
      return " ";
    }
    return _padding;
  }

  public void setPadding( String value ) {
    setValue( padding, value );
  }

  /**
   * Defaults to "leading".
   */
  public Alignment getAlignment() {
    Alignment _alignment = (Alignment) getValue( alignment );
    // Null means unset. fromValue("leading") scans Alignment.values() and matches the LEADING
    // label, so the default is Alignment.LEADING. A stored value such as TRAILING is returned
    // unchanged.
    if ( _alignment == null ) {
      return Alignment.fromValue( "leading" );
    }
    return _alignment;
  }

  public void setAlignment( Alignment value ) {
    setValue( alignment, value );
  }

  public Expression getExpression() {
    return (Expression) getValue( expression );
  }

  public void setExpression( Expression aValue ) {
    setValue( expression, aValue );
  }
}
