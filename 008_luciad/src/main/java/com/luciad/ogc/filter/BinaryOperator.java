package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjectSupport;
import com.luciad.internal.util.Preconditions;
import com.luciad.ogc.filter.Expression;

import java.util.Objects;

/**
 * <p/>
 * A BinaryOperator is the OGC model object as used in OGC XML Web Services Filter expressions.
 * </p>
 * <p/>
 * A BinaryOperator represents a binary arithmetic operator.
 * </p>
 */
public class BinaryOperator extends TLcdDataObject implements Expression {

  /**
   * Properties are looked up by position. The indices must follow the declaration order of
   * FilterDataModel.binaryOperatorType.
   */
  private static final TLcdDataProperty left = FilterDataModel.binaryOperatorType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty right = FilterDataModel.binaryOperatorType.getDeclaredProperties().get( 1 );
  private static final TLcdDataProperty type = FilterDataModel.binaryOperatorType.getDeclaredProperties().get( 2 );

  /**
   * Indicates an addition.
   */
  public static final int ADD = 1;

  /**
   * Indicates a subtraction.
   */
  public static final int SUBTRACT = 2;

  /**
   * Indicates a multiplication.
   */
  public static final int MULTIPLY = 3;

  /**
   * Indicates a division.
   */
  public static final int DIVIDE = 4;

  /**
   * Creates a new BinaryOperator instance.
   */
  public BinaryOperator() {
    // No type is stored, so getType returns 0 and toString shows "no type" until setType is
    // called.
    super( FilterDataModel.binaryOperatorType );
  }

  /**
   * Creates a new BinaryOperator instance.
   *
   * @param aType the type of binary operator
   */
  public BinaryOperator( int aType ) {
    this();
    setType( aType );
  }

  /**
   * Creates a new BinaryOperator instance.
   *
   * @param aType the type of binary operator.
   * @param aLeft the left expression of the binary operation.
   * @param aRight the right expression of the binary operation.
   */
  public BinaryOperator( int aType, Expression aLeft, Expression aRight ) {
    // Chains through this(aType) so the type is checked before either operand is set.
    this( aType );
    setLeft( aLeft );
    setRight( aRight );
  }

  /**
   * Returns the left part of the binary operator.
   *
   * @return the left part of the binary operator.
   */
  public Expression getLeft() {
    return (Expression) getValue( left );
  }

  /**
   * Sets the left part of the binary operator.
   *
   * @param aLeft the left part of the binary operator.
   */
  public void setLeft( Expression aLeft ) {
    setValue( left, aLeft );
  }

  /**
   * Returns the right part of the binary operator.
   *
   * @return the right part of the binary operator.
   */
  public Expression getRight() {
    return (Expression) getValue( right );
  }

  /**
   * Sets the right part of the binary operator.
   *
   * @param aRight the right part of the binary operator.
   */
  public void setRight( Expression aRight ) {
    setValue( right, aRight );
  }

  /**
   * Returns the type of operation.
   *
   * @return the type of operation.
   */
  public int getType() {
    Integer val = (Integer) getValue( type );
    // 0 means no operator was set; it is none of ADD to DIVIDE.
    return val == null ? 0 : val.intValue();
  }

  /**
   * Sets the type of operation to the specified value.
   *
   * @param aType the type of operation to use.
   */
  public void setType( int aType ) {
    // Only 1 to 4 are accepted, so a stored type always has a name in operatorName.
    Preconditions.checkArgument( aType == ADD || aType == SUBTRACT ||
               aType == MULTIPLY || aType == DIVIDE,
               () -> "The type [" + aType + "] should be one of the constants of this class." );
    setValue( type, Integer.valueOf( aType ) );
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
    return "BinaryOperator([" + Objects.toString( getLeft() ) + "][" + operatorName() + "][" + Objects.toString( getRight() ) + "])";
  }

  private String operatorName() {
    switch ( getType() ) {
      case ADD:
        return "ADD";
      case SUBTRACT:
        return "SUBTRACT";
      case MULTIPLY:
        return "MULTIPLY";
      case DIVIDE:
        return "DIVIDE";
      default:
        return "no type";
    }
  }
}
