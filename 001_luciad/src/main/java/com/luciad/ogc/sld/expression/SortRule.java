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
  static final TLcdDataProperty first;
  static final TLcdDataProperty second;
  static final TLcdDataProperty firstList;
  static final TLcdDataProperty secondList;

  static {
    // Properties are bound by declared index, so 0 to 4 must follow the order in which
    // categorizeType declares them. If that type is reordered, every accessor below reads a
    // different property.
    direction = SldDataTypes.categorizeType.getDeclaredProperties().get( 0 );
    first = SldDataTypes.categorizeType.getDeclaredProperties().get( 1 );
    second = SldDataTypes.categorizeType.getDeclaredProperties().get( 2 );
    firstList = SldDataTypes.categorizeType.getDeclaredProperties().get( 3 );
    secondList = SldDataTypes.categorizeType.getDeclaredProperties().get( 4 );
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
    if ( _direction == null ) {
      // An unset direction reads as SUCCEEDING. fromValue throws if this literal no longer matches
      // a Direction label.
      return Direction.fromValue( "succeeding" );
    }
    return _direction;
  }

  public void setDirection( Direction value ) {
    setValue( direction, value );
  }

  public Expression getFirst() {
    return (Expression) getValue( first );
  }

  public void setFirst( Expression value ) {
    setValue( first, value );
  }

  public Expression getSecond() {
    return (Expression) getValue( second );
  }

  public void setSecond( Expression value ) {
    setValue( second, value );
  }


  public List<Expression> getFirstList() {
    return (List<Expression>) getValue( firstList );
  }

  /**
   * Reads the secondList property, the partner list of getFirstList().
   */
  public List<Expression> getValue() {
    return (List<Expression>) getValue( secondList );
  }

  public void addPair( Expression aFirst, Expression aSecond ) {
    // Each call appends one entry to each list, so index i in both lists forms one pair.
    this.getFirstList().add( aFirst );
    this.getValue().add( aSecond );
  }
}
