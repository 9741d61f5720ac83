package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjectSupport;
import com.luciad.internal.util.Preconditions;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.Expression;

import java.util.Objects;

/**
 * <p/>
 * A BinaryComparison is the OGC model object as used in OGC XML Web Services Filter expressions.
 * </p>
 * <p/>
 * A BinaryComparison represents a binary comparison of two <code>Expression</code>s.
 * </p>
 */
public class BinaryComparison extends TLcdDataObject implements Condition {

  /**
   * Properties are looked up by position. The indices must follow the declaration order of
   * FilterDataModel.binaryComparisonOpType.
   */
  private static final TLcdDataProperty matchCase = FilterDataModel.binaryComparisonOpType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty left = FilterDataModel.binaryComparisonOpType.getDeclaredProperties().get( 1 );
  private static final TLcdDataProperty right = FilterDataModel.binaryComparisonOpType.getDeclaredProperties().get( 2 );
  private static final TLcdDataProperty type = FilterDataModel.binaryComparisonOpType.getDeclaredProperties().get( 3 );

  /**
   * Indicates an equality comparison.
   */
  public static final int EQUAL = 1;

  /**
   * Indicates an inequality comparison.
   */
  public static final int NOT_EQUAL = 2;

  /**
   * Indicates a greater than comparison.
   */
  public static final int GREATER = 3;

  /**
   * Indicates a less than comparison.
   */
  public static final int LESS = 4;

  /**
   * Indicates a greater than or equal comparison.
   */
  public static final int GREATER_OR_EQUAL = 5;

  /**
   * Indicates a less than or equal comparison.
   */
  public static final int LESS_OR_EQUAL = 6;

  /**
   * Creates a new BinaryComparison instance of type {@link #EQUAL}.
   */
  public BinaryComparison() {
    // EQUAL is stored at once, so an instance built by any of these constructors always has a
    // valid type.
    super( FilterDataModel.binaryComparisonOpType );
    setType( EQUAL );
  }

  /**
   * Creates a new BinaryComparison instance.
   *
   * @param aType the comparison type.
   */
  public BinaryComparison( int aType ) {
    // setType runs a second time here. An invalid aType is rejected even though EQUAL was already
    // set.
    this();
    setType( aType );
  }

  /**
   * Creates a new BinaryComparison instance.
   *
   * @param aType the comparison type.
   * @param aLeft the left expression for the binary comparison.
   * @param aRight the right expression for the binary comparison.
   */
  public BinaryComparison( int aType, Expression aLeft, Expression aRight ) {
    this();
    setType( aType );
    setLeft( aLeft );
    setRight( aRight );
  }

  /**
   * Returns the type of this binary comparison.
   *
   * @return the type of this binary comparison.
   */
  public int getType() {
    Integer val = (Integer) getValue( type );
    // Returns 0 only when no type is stored; 0 matches none of the constants.
    return val == null ? 0 : val.intValue();
  }

  /**
   * Sets the binary comparison type to the given value.
   *
   * @param aType the binary comparison type to use.
   */
  public void setType( int aType ) {
    // Only the values 1 to 6 are accepted, so the stored type always matches a constant of this
    // class.
    Preconditions.checkArgument( aType == EQUAL || aType == NOT_EQUAL || aType == GREATER || aType == LESS ||
               aType == GREATER_OR_EQUAL || aType == LESS_OR_EQUAL,
           () -> "The type [" + aType + "] must be one of the constants in this class" );
    setValue( type, Integer.valueOf( aType ) );
  }

  /**
   * Returns the left expression of the binary comparison.
   *
   * @return the left expression of the binary comparison.
   */
  public Expression getLeft() {
    return (Expression) getValue( left );
  }

  /**
   * Sets the left expression of the binary comparison.
   *
   * @param aLeft the left expression of the binary comparison.
   */
  public void setLeft( Expression aLeft ) {
    setValue( left, aLeft );
  }

  /**
   * Returns the right expression of the binary comparison.
   *
   * @return the right expression of the binary comparison.
   */
  public Expression getRight() {
    return (Expression) getValue( right );
  }

  /**
   * Sets the right expression of the binary comparison.
   *
   * @param aRight the right expression of the binary comparison.
   */
  public void setRight( Expression aRight ) {
    setValue( right, aRight );
  }

  /**
   * Returns whether the comparison should be case-sensitive.
   *
   * @return whether the comparison should be case-sensitive.
   */
  public boolean isMatchCase() {
    Boolean val = (Boolean) getValue( matchCase );
    // When no flag is stored, comparisons count as case-sensitive.
    return val == null ? true : val.booleanValue();
  }

  /**
   * Sets whether the comparison should be case-sensitive.
   *
   * @param aIsMatchCase whether the comparison should be case-sensitive.
   */
  public void setMatchCase( boolean aIsMatchCase ) {
    setValue( matchCase, Boolean.valueOf( aIsMatchCase ) );
  }

  @Override
  public boolean equals( Object aO ) {
    return DataObjectSupport.isEqual( this, aO );
  }

  @Override
  public int hashCode() {
    return DataObjectSupport.hashCodeOf( this );
  }

  @Override
  public String toString() {
    return "Binary comparison([" + Objects.toString( getLeft() ) + "][" + operatorName() + "][" + Objects.toString( getRight() ) + "][match case:" + isMatchCase() +
           "])";
  }

  private String operatorName() {
    // Any value outside the constants, including the unset 0, prints as "no type".
    switch ( getType() ) {
      case EQUAL:
        return "EQUAL";
      case NOT_EQUAL:
        return "NOT_EQUAL";
      case GREATER:
        return "GREATER";
      case LESS:
        return "LESS";
      case GREATER_OR_EQUAL:
        return "GREATER_OR_EQUAL";
      case LESS_OR_EQUAL:
        return "LESS_OR_EQUAL";
      default:
        return "no type";
    }
  }
}
