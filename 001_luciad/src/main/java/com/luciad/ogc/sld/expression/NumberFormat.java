/*
 * Models a number-formatting function as a data object over the five declared properties of
 * formatNumberType: decimal and grouping separators, the expression to format, a name and a
 * pattern. The two separator getters supply defaults when the property is unset. Expression, name
 * and pattern are returned exactly as stored.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Default object for the {@link SldDataTypes#formatNumberType} data type.
 */
public class NumberFormat extends SldElement {

  static final TLcdDataProperty decimalSeparator;
  static final TLcdDataProperty groupingSeparator;
  static final TLcdDataProperty expression;
  static final TLcdDataProperty name;
  static final TLcdDataProperty pattern;

  static {
    // Handles are bound by position 0 to 4, so the property order in formatNumberType decides
    // which handle reads which value.
    decimalSeparator = SldDataTypes.formatNumberType.getDeclaredProperties().get( 0 );
    groupingSeparator = SldDataTypes.formatNumberType.getDeclaredProperties().get( 1 );
    expression = SldDataTypes.formatNumberType.getDeclaredProperties().get( 2 );
    name = SldDataTypes.formatNumberType.getDeclaredProperties().get( 3 );
    pattern = SldDataTypes.formatNumberType.getDeclaredProperties().get( 4 );
  }

  public NumberFormat() {
    this( SldDataTypes.formatNumberType );
  }

  public NumberFormat( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Sets only expression and name and leaves both separators and the pattern unset, so a new
   * instance reports the default separators until the setters are called.
   */
  public NumberFormat( Expression aExpression, String aName ) {
    this();
    setValue( expression, aExpression );
    setValue( name, aName );
  }

  /**
   * Defaults to ".".
   */
  public String getDecimalSeparator() {
    String _decimalSeparator = (String) getValue( decimalSeparator );
    // Only null triggers the "." default; any stored string is returned as is.
    if ( _decimalSeparator == null ) {
      return ".";
    }
    return _decimalSeparator;
  }

  public void setDecimalSeparator( String value ) {
    setValue( decimalSeparator, value );
  }

  /**
   * Defaults to ",".
   */
  public String getGroupingSeparator() {
    String _groupingSeparator = (String) getValue( groupingSeparator );
    // Same rule as the decimal separator: only a null value falls back to ",".
    if ( _groupingSeparator == null ) {
      return ",";
    }
    return _groupingSeparator;
  }

  public void setGroupingSeparator( String value ) {
    setValue( groupingSeparator, value );
  }

  public Expression getExpression() {
    return (Expression) getValue( NumberFormat.expression );
  }

  public void setExpression( Expression aValue ) {
    setValue( expression, aValue );
  }


  public String getName() {
    return (String) getValue( NumberFormat.name );
  }

  public void setName( String aValue ) {
    setValue( name, aValue );
  }

  public String getPattern() {
    return (String) getValue( NumberFormat.pattern );
  }

  public void setPattern( String aValue ) {
    setValue( pattern, aValue );
  }
}
