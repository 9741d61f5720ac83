/*
 * Holds a concatenation function as a data object whose single property, the first declared
 * property of concatenateType, is the list of expressions to join.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

import java.util.Arrays;
import java.util.List;

/**
 * Default object for the {@link SldDataTypes#concatenateType} data type.
 */
public class ConcatFunction extends SldElement {

  static final TLcdDataProperty expressions;

  static {
    expressions = SldDataTypes.concatenateType.getDeclaredProperties().get(0);
  }

  public ConcatFunction() {
    this( SldDataTypes.concatenateType );
  }

  public ConcatFunction( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Arrays.asList throws NullPointerException on a null array and keeps the array's element order.
   */
  public ConcatFunction(Expression[] aExpressions ) {
    this();
    setValue( expressions, Arrays.asList( aExpressions ) );
  }

  public List<Expression> getExpressions() {
    return (List<Expression>) getValue( ConcatFunction.expressions );
  }
}
