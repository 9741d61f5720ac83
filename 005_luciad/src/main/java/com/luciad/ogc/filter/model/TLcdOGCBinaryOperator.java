package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.internal.util.TLinCheck;

import java.util.Objects;

/**
 * Represents an arithmetic binary operator. The operation can be one of the following:
 * <ul>
 * <li> {@link #ADD add}</li>
 * <li> {@link #SUBSTRACT subtract}</li>
 * <li> {@link #MULTIPLY multiply}</li>
 * <li> {@link #DIVIDE divide}</li>
 * </ul>
 * <p/>
 * The operation has a {@link #getType() type}, a {@link #getFirstExpression() first expression} and a {@link #getSecondExpression() second expression}.
 */
public class TLcdOGCBinaryOperator extends TLcdDataObject implements ILcdOGCExpression {

  /**
   * The indexes follow the declared order of BinaryOperatorType: first expression, second
   * expression, type.
   */
  private static final TLcdDataProperty FIRST_EXPRESSION_PROPERTY = TLcdOGCFilterDataTypes.BinaryOperatorType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty SECOND_EXPRESSION_PROPERTY = TLcdOGCFilterDataTypes.BinaryOperatorType.getDeclaredProperties().get( 1 );
  private static final TLcdDataProperty TYPE_PROPERTY = TLcdOGCFilterDataTypes.BinaryOperatorType.getDeclaredProperties().get( 2 );

  /**
   * Addition.
   */
  public static final int ADD = 1;
  /**
   * Subtraction.
   */
  public static final int SUBSTRACT = 2;
  /**
   * Multiplication.
   */
  public static final int MULTIPLY = 3;
  /**
   * Division.
   */
  public static final int DIVIDE = 4;

  /**
   * Creates a new <code>TLcdOGCBinaryOperator</code>.
   */
  public TLcdOGCBinaryOperator() {
    // No default type is set here, so getType returns 0 until a type is assigned.
    super( TLcdOGCFilterDataTypes.BinaryOperatorType );
  }

  /**
   * Create a new <code>TLcdOGCBinaryOperator</code>.
   *
   * @param aType can be the {@link TLcdOGCBinaryOperator#ADD}, {@link TLcdOGCBinaryOperator#SUBSTRACT}, {@link TLcdOGCBinaryOperator#MULTIPLY} or {@link TLcdOGCBinaryOperator#DIVIDE}.
   */
  public TLcdOGCBinaryOperator( int aType ) {
    this();
    setType( aType );
  }

  /**
   * Creates a new <code>TLcdOGCBinaryOperator</code> for the specified expressions.
   *
   * @param aFirstExpression  the first expression.
   * @param aSecondExpression the second expression.
   * @param aType             can be the {@link TLcdOGCBinaryOperator#ADD}, {@link TLcdOGCBinaryOperator#SUBSTRACT}, {@link TLcdOGCBinaryOperator#MULTIPLY} or {@link TLcdOGCBinaryOperator#DIVIDE}.
   */
  public TLcdOGCBinaryOperator( int aType, ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression ) {
    // Delegating to this(aType) validates the type before either expression is stored.
    this( aType );
    setFirstExpression( aFirstExpression );
    setSecondExpression( aSecondExpression );
  }

  /**
   * Returns the first expression which is involved in the operation.
   *
   * @return an expression.
   */
  public ILcdOGCExpression getFirstExpression() {
    return (ILcdOGCExpression)getValue( FIRST_EXPRESSION_PROPERTY );
  }

  /**
   * Sets the first expression.
   *
   * @param aFirstExpression a new expression.
   */
  public void setFirstExpression( ILcdOGCExpression aFirstExpression ) {
    setValue( FIRST_EXPRESSION_PROPERTY, aFirstExpression );
  }

  /**
   * Returns the second expression which is involved in the operation.
   *
   * @return an expression.
   */
  public ILcdOGCExpression getSecondExpression() {
    return (ILcdOGCExpression)getValue( SECOND_EXPRESSION_PROPERTY );
  }

  /**
   * Sets the second expression.
   *
   * @param aSecondExpression a new expression.
   */
  public void setSecondExpression( ILcdOGCExpression aSecondExpression ) {
    setValue( SECOND_EXPRESSION_PROPERTY, aSecondExpression );
  }

  /**
   * Returns the type.
   *
   * @return the type.
   */
  public int getType() {
    Integer result = (Integer)getValue( TYPE_PROPERTY );
    // 0 means no type is stored and matches none of the constants.
    return result == null ? 0 : result;
  }

  /**
   * Sets the type to the provided value.
   *
   * @param aType a new type.
   */
  public void setType( int aType ) {
    // Only 1 through 4 are accepted.
    TLinCheck.checkTrue( ( aType == ADD ) || ( aType == SUBSTRACT ) || ( aType == MULTIPLY ) || ( aType == DIVIDE ),
                         "The type [" + aType + "] should be one of the constants of this class." );
    setValue( TYPE_PROPERTY, aType );
  }

  @Override
  public boolean equals( Object obj ) {
    // Equality and hash code share the data object helper and must stay consistent with each
    // other.
    return TLinDataObjectHelper.dataObjectAwareEquals( this, obj );
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode( this );
  }

  @Override
  public String toString() {
    // The operator is printed between its operands, for example BinaryOperator([a][ADD][b]).
    return "BinaryOperator(" +
           "[" + Objects.toString( getFirstExpression() ) + "]" +
           "[" + ( getTypeString() ) + "]" +
           "[" + Objects.toString( getSecondExpression() ) + "]" +
           ")";
  }

  private String getTypeString() {
    switch ( getType() ) {
    case ADD:
      return "ADD";
    case SUBSTRACT:
      // The printed label is "SUBTRACT", which differs from the constant name SUBSTRACT, so
      // searching output for the constant name will not find it.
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
