/*
 * Models a categorize function as a data object over the five declared properties of
 * categorizeType: a Direction, two single expressions and two parallel expression lists. getFirst
 * and getSecond read the lookupValue and firstValue properties. getFirstList and getValue read the
 * thresholds and values lists. addPair appends to both lists together, so index i of one list
 * stays matched to index i of the other.
 */
package com.luciad.ogc.sld.expression;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

import java.util.List;

/**
 * Default object for the {@link SldDataTypes#categorizeType} data type.
 */
public class SortRule extends SldElement {

  static final TLcdDataProperty direction;
  static final TLcdDataProperty lookupValue;
  static final TLcdDataProperty firstValue;
  static final TLcdDataProperty thresholds;
  static final TLcdDataProperty values;

  static {
    // Positions 0 to 4 fix the binding, so a reordered data type would mismatch every accessor
    // below.
    direction = SldDataTypes.categorizeType.getDeclaredProperties().get( 0 );
    lookupValue = SldDataTypes.categorizeType.getDeclaredProperties().get( 1 );
    firstValue = SldDataTypes.categorizeType.getDeclaredProperties().get( 2 );
    thresholds = SldDataTypes.categorizeType.getDeclaredProperties().get( 3 );
    values = SldDataTypes.categorizeType.getDeclaredProperties().get( 4 );
  }

  public SortRule() {
    this( SldDataTypes.categorizeType );
  }

  public SortRule( TLcdDataType aType ) {
    super( aType );
  }

  /**
   * Defaults to "succeeding".
   */
  public Direction getDirection() {
    Direction _direction = (Direction) getValue( direction );
    // An unset direction is reported as Direction.SUCCEEDING, which fromValue("succeeding") finds
    // by its label.
    if ( _direction == null ) {
      return Direction.fromValue( "succeeding" );
    }
    return _direction;
  }

  public void setDirection( Direction value ) {
    setValue( direction, value );
  }

  public Expression getFirst() {
    return (Expression) getValue( lookupValue );
  }

  public void setFirst( Expression value ) {
    setValue( lookupValue, value );
  }

  public Expression getSecond() {
    return (Expression) getValue( firstValue );
  }

  public void setSecond( Expression value ) {
    setValue( firstValue, value );
  }


  public List<Expression> getFirstList() {
    return (List<Expression>) getValue( thresholds );
  }

  /**
   * Reads the values property, the partner list of getFirstList().
   */
  public List<Expression> getValue() {
    // The one-argument getValue call resolves to the property lookup, not to this no-argument
    // method.
    return (List<Expression>) getValue( values );
  }

  public void addPair( Expression aFirst, Expression aSecond ) {
    // Adds one element to each list, so lists of equal length stay equal. For example, pairs added
    // as (10, A) then (20, B) sit at indices 0 and 1 of both lists.
    this.getFirstList().add( aFirst );
    this.getValue().add( aSecond );
  }
}
