package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.internal.util.TLinCheck;

import java.util.List;

/**
 * Represents a binary logic operator. The operation can be one of the following:
 * <ul>
 * <li> {@link #AND logic and}</li>
 * <li> {@link #OR logic or}</li>
 * </ul>
 * <p/>
 * The operation has a {@link #getType() type} and one or more filter conditions.
 * <p/>
 * By default none of the filter conditions of an AND or OR operation can be changed, only by {@link #removeCondition(ILcdOGCCondition) removing} filter conditions that were already
 * added or {@link #insertConditionAt(ILcdOGCCondition,int) inserting} new filter conditions at a certain index and {@link #addCondition(ILcdOGCCondition) adding} new filter conditions
 * to the end.
 */
public class TLcdOGCBinaryLogicOperator extends TLcdDataObject implements ILcdOGCCondition {

  /**
   * The indexes follow the declared order of BinaryLogicOpType: conditions, then type.
   */
  private static final TLcdDataProperty CONDITIONS_PROPERTY = TLcdOGCFilterDataTypes.BinaryLogicOpType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty TYPE_PROPERTY = TLcdOGCFilterDataTypes.BinaryLogicOpType.getDeclaredProperties().get( 1 );

  /**
   * Define a logic AND operation.
   */
  public static final int AND = 1;
  /**
   * Define a logic OR operation.
   */
  public static final int OR = 2;

  /**
   * Creates a new <code>TLcdOGCBinaryLogicOperator</code> that represents a binary logic operator.
   */
  public TLcdOGCBinaryLogicOperator() {
    // Unlike the comparison operator, this constructor sets no default type. getType returns 0 and
    // toString shows "no type" until setType is called.
    super( TLcdOGCFilterDataTypes.BinaryLogicOpType );
  }

  /**
   * Creates a new <code>TLcdOGCBinaryLogicOperator</code>.
   *
   * @param aType Can be {@link TLcdOGCBinaryLogicOperator#AND} or {@link TLcdOGCBinaryLogicOperator#OR}.
   */
  public TLcdOGCBinaryLogicOperator( int aType ) {
    this();
    setType( aType );
  }

  /**
   * Creates a new <code>TLcdOGCBinaryLogicOperator</code> with the specified child conditions.
   *
   * @param aType           Can be {@link TLcdOGCBinaryLogicOperator#AND} or {@link TLcdOGCBinaryLogicOperator#OR}.
   * @param aFirstCondition A child condition.
   * @param aSecondCondition Another child condition.
   */
  public TLcdOGCBinaryLogicOperator( int aType, ILcdOGCCondition aFirstCondition, ILcdOGCCondition aSecondCondition ) {
    // The type is validated first, so an invalid type throws before any child is added. The
    // children are appended in argument order.
    this( aType );
    addCondition( aFirstCondition );
    addCondition( aSecondCondition );
  }

  /**
   * Returns the type.
   *
   * @return the type.
   */
  public int getType() {
    Integer result = (Integer)getValue( TYPE_PROPERTY );
    return result == null ? 0 : result;
  }

  /**
   * Sets the type to the provided value.
   *
   * @param aType a valid type.
   */
  public void setType( int aType ) {
    TLinCheck.checkTrue( ( aType == AND ) ||
                         ( aType == OR ),
                         "The type [" + aType + "] must be one of the constants of this class." );
    setValue( TYPE_PROPERTY, aType );
  }

  // Conditions.

  /**
   * Removes the specified child filter condition.
   *
   * @param aCondition a child filter condition.
   *
   * @return true if the condition was in the list and removed, false otherwise.
   */
  @SuppressWarnings("unchecked")
  public boolean removeCondition( ILcdOGCCondition aCondition ) {
    // List.remove drops the first element that equals aCondition. Because equals is structural,
    // that may be an equal copy rather than the same instance.
    return getConditions().remove( aCondition );
  }

  /**
   * Returns a modifiable list of conditions. Any changes made to this list will be reflected by this
   * {@link com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator}.
   *
   * @return a modifiable list of conditions.
   */
  @SuppressWarnings("unchecked")
  public List<ILcdOGCCondition> getConditions() {
    // The unchecked cast relies on the conditions property holding a list of conditions. Every
    // condition method below works on this one list.
    return (List<ILcdOGCCondition>)getValue( CONDITIONS_PROPERTY );
  }

  /**
   * Inserts a condition at the specified index.
   *
   * @param aCondition a condition.
   * @param aIndex     a valid index between 0 and the value returned by {@link TLcdOGCBinaryLogicOperator#getConditionCount()}.
   */
  @SuppressWarnings("unchecked")
  public void insertConditionAt( ILcdOGCCondition aCondition, int aIndex ) {
    // aIndex may range from 0 to the current count inclusive. Outside that range List.add throws
    // IndexOutOfBoundsException.
    getConditions().add( aIndex, aCondition );
  }

  /**
   * Adds a condition to the list.
   *
   * @param aCondition a condition.
   */
  @SuppressWarnings("unchecked")
  public void addCondition( ILcdOGCCondition aCondition ) {
    getConditions().add( aCondition );
  }

  /**
   * Returns the number of conditions.
   *
   * @return the number of conditions.
   */
  @SuppressWarnings("unchecked")
  public int getConditionCount() {
    return getConditions().size();
  }

  /**
   * Returns the condition at the specified index.
   *
   * @param aIndex a valid index between 0 and the value returned by calling {@link TLcdOGCBinaryLogicOperator#getConditionCount()}.
   *
   * @return the condition at the specified index.
   */
  @SuppressWarnings("unchecked")
  public ILcdOGCCondition getCondition( int aIndex ) {
    // Only indexes 0 to count − 1 hold a condition. Passing the count itself makes List.get throw.
    return getConditions().get( aIndex );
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
    StringBuilder sb = new StringBuilder();
    sb.append( "BinaryLogic(" ).append( getTypeString() );
    for ( ILcdOGCCondition condition : getConditions() ) {
      // Each child prints through its own toString, so nested operators render recursively, for
      // example BinaryLogic(AND[BinaryLogic(OR[a][b])][c]).
      sb.append( "[" ).append( condition ).append( "]" );
    }
    sb.append( ")" );
    return sb.toString();
  }

  private String getTypeString() {
    switch ( getType() ) {
    case AND:
      return "AND";
    case OR:
      return "OR";
    default:
      return "no type";
    }
  }

}
