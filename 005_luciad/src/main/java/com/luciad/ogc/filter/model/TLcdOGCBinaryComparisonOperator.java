package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.internal.util.TLinCheck;

import java.util.Objects;

/**
 * Represents a binary comparison filter condition. The comparison can be one of the following:
 * <ul>
 * <li> {@link #EQUAL equality}</li>
 * <li> {@link #NOT_EQUAL not equality}</li>
 * <li> {@link #GREATER greater}</li>
 * <li> {@link #GREATER_OR_EQUAL greater or equal}</li>
 * <li> {@link #LESS less}</li>
 * <li> {@link #LESS_OR_EQUAL less or equal}</li>
 * </ul>
 * <p/>
 * The comparison has a {@link #getType() type}, a {@link #getFirstExpression() first expression}, a
 * {@link #getSecondExpression() second expression} and a {@link #isMatchCase() case matching}.
 */
public class TLcdOGCBinaryComparisonOperator extends TLcdDataObject implements ILcdOGCCondition {
  /**
   * The indexes follow the declared order of BinaryComparisonOpType: match case, first expression,
   * second expression, type. Changing that order silently rewires every accessor.
   */
  private static final TLcdDataProperty MATCH_CASE_PROPERTY = TLcdOGCFilterDataTypes.BinaryComparisonOpType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty FIRST_EXPRESSION_PROPERTY = TLcdOGCFilterDataTypes.BinaryComparisonOpType.getDeclaredProperties().get( 1 );
  private static final TLcdDataProperty SECOND_EXPRESSION_PROPERTY = TLcdOGCFilterDataTypes.BinaryComparisonOpType.getDeclaredProperties().get( 2 );
  private static final TLcdDataProperty TYPE_PROPERTY = TLcdOGCFilterDataTypes.BinaryComparisonOpType.getDeclaredProperties().get( 3 );

  /**
   * Compare for equality.
   */
  public static final int EQUAL = 1;
  /**
   * Compare for inequality.
   */
  public static final int NOT_EQUAL = 2;
  /**
   * Compare for inequality, if first value is greater than the second value.
   */
  public static final int GREATER = 3;
  /**
   * Compare for inequality, if first value is less than the second value.
   */
  public static final int LESS = 4;
  /**
   * Compare for inequality, if first value is greater or equal to the second value.
   */
  public static final int GREATER_OR_EQUAL = 5;
  /**
   * Compare for inequality, if first value is less or equal to the second value.
   */
  public static final int LESS_OR_EQUAL = 6;

  /**
   * Creates a new binary comparison filter condition.
   */
  public TLcdOGCBinaryComparisonOperator() {
    super( TLcdOGCFilterDataTypes.BinaryComparisonOpType );
    // Every constructor starts from EQUAL, so a freshly built comparison always has a valid type.
    setType( EQUAL );
  }

  /**
   * Creates a new binary comparison filter condition.
   *
   * @param aType Type of the comparison. Valid values are {@link TLcdOGCBinaryComparisonOperator#EQUAL}, {@link TLcdOGCBinaryComparisonOperator#NOT_EQUAL} ,
   *              {@link TLcdOGCBinaryComparisonOperator#GREATER}, {@link TLcdOGCBinaryComparisonOperator#LESS},
   *              {@link TLcdOGCBinaryComparisonOperator#GREATER_OR_EQUAL} and {@link TLcdOGCBinaryComparisonOperator#LESS_OR_EQUAL}.
   */
  public TLcdOGCBinaryComparisonOperator( int aType ) {
    // The EQUAL default is overwritten here. An invalid aType makes setType throw before anything
    // else is stored.
    this();
    setType( aType );
  }

  /**
   * Creates a new binary comparison filter condition.
   *
   * @param aType             Type of the comparison. Valid values are {@link TLcdOGCBinaryComparisonOperator#EQUAL},
   *                          {@link TLcdOGCBinaryComparisonOperator#NOT_EQUAL} , {@link TLcdOGCBinaryComparisonOperator#GREATER} ,
   *                          {@link TLcdOGCBinaryComparisonOperator#LESS} , {@link TLcdOGCBinaryComparisonOperator#GREATER_OR_EQUAL} and
   *                          {@link TLcdOGCBinaryComparisonOperator#LESS_OR_EQUAL}.
   * @param aFirstExpression  The first expression.
   * @param aSecondExpression The second expression.
   */
  public TLcdOGCBinaryComparisonOperator( int aType, ILcdOGCExpression aFirstExpression, ILcdOGCExpression aSecondExpression ) {
    this();
    setType( aType );
    setFirstExpression( aFirstExpression );
    setSecondExpression( aSecondExpression );
    // Only this constructor stores match case explicitly. The other constructors leave it unset,
    // and isMatchCase reports true for it through its fallback.
    setMatchCase( true );
  }

  /**
   * Return the comparison type.
   *
   * @return a comparison type.
   */
  public int getType() {
    Integer result = (Integer)getValue( TYPE_PROPERTY );
    // 0 stands for "no type stored" and matches none of the constants, so getTypeString shows it
    // as "no type".
    return result == null ? 0 : result;
  }

  /**
   * Sets the comparison type.
   *
   * @param aType a valid comparison type.
   */
  public void setType( int aType ) {
    // Only 1 through 6 are accepted. The value is stored boxed as an Integer, which getType
    // unboxes again.
    TLinCheck.checkTrue( ( aType == EQUAL ) || ( aType == NOT_EQUAL ) || ( aType == GREATER ) || ( aType == LESS ) ||
                         ( aType == GREATER_OR_EQUAL ) || ( aType == LESS_OR_EQUAL ),
                         "The type [" + aType + "] must be one of the constants in this class" );
    setValue( TYPE_PROPERTY, aType );
  }

  /**
   * Returns the first expression which is involved in the comparison.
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
   * Returns the second expression which is involved in the comparison.
   *
   * @return a filter expression.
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
   * Returns whether this case should be matched.
   *
   * @return true if the case should be matched, false otherwise.
   */
  public boolean isMatchCase() {
    Boolean result = (Boolean)getValue( MATCH_CASE_PROPERTY );
    // An unset match case reads as true, which is the same value the three-argument constructor
    // stores.
    return result == null ? true : result;
  }

  /**
   * Sets whether this case should be matched.
   *
   * @param aMatchCase true if the case should be matched, false otherwise.
   */
  public void setMatchCase( boolean aMatchCase ) {
    setValue( MATCH_CASE_PROPERTY, aMatchCase );
  }

  @Override
  public boolean equals( Object obj ) {
    return TLinDataObjectHelper.dataObjectAwareEquals( this, obj );
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode( this );
  }

  @Override
  public String toString() {
    return "Binary comparison(" +
           "[" + Objects.toString( getFirstExpression() ) + "]" +
           "[" + ( getTypeString() ) + "]" +
           "[" + Objects.toString( getSecondExpression() ) + "]" +
           "[match case:" + ( isMatchCase() ) + "]" +
           ")";
  }

  private String getTypeString() {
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
    // This branch covers the 0 that getType returns when no type is stored.
    default:
      return "no type";
    }
  }

}
