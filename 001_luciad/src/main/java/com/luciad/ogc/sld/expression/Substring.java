/*
 * Represents a substring function as a data object bound to substringType, whose declared
 * properties 0, 1 and 2 hold the source, start and length expressions.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * Default object for the {@link SldDataTypes#substringType} data type.
 */
public class Substring extends SldElement {

  static final TLcdDataProperty source;
  static final TLcdDataProperty start;
  static final TLcdDataProperty length;

  static {
    // Binding is by position, and the constructor and accessors rely on source first, start second
    // and length third.
    source = SldDataTypes.substringType.getDeclaredProperties().get( 0 );
    start = SldDataTypes.substringType.getDeclaredProperties().get( 1 );
    length = SldDataTypes.substringType.getDeclaredProperties().get( 2 );
  }

  public Substring() {
    this( SldDataTypes.substringType );
  }

  public Substring( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Start and length are expressions, not ints, so nothing here checks their range; the three
   * values are only stored.
   */
  public Substring( Expression aSource, Expression aStart, Expression aLength ) {
    this();
    setValue( source, aSource );
    setValue( start, aStart );
    setValue( length, aLength );
  }

  public Expression getSource() {
    return (Expression) getValue( source );
  }

  public void setSource( Expression aValue ) {
    setValue( source, aValue );
  }

  public Expression getStart() {
    return (Expression) getValue( start );
  }

  public void setStart( Expression aValue ) {
    setValue( start, aValue );
  }

  public Expression getLength() {
    return (Expression) getValue( length );
  }

  public void setLength( Expression aValue ) {
    setValue( length, aValue );
  }
}
