package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjectSupport;
import com.luciad.internal.util.Preconditions;
import com.luciad.ogc.filter.Condition;

import java.util.List;

/**
 * <p/>
 * A BinaryLogic is the OGC model object as used in OGC XML Web Services Filter expressions.
 * </p>
 * <p/>
 * A BinaryLogic represents a binary logical operator.
 * </p>
 */
public class BinaryLogic extends TLcdDataObject implements Condition {

  /**
   * Properties are looked up by position. The indices must follow the declaration order of
   * FilterDataModel.binaryLogicOpType.
   */
  private static final TLcdDataProperty operands = FilterDataModel.binaryLogicOpType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty type = FilterDataModel.binaryLogicOpType.getDeclaredProperties().get( 1 );


  /**
   * Indicates an AND logical operation.
   */
  public static final int AND = 1;

  /**
   * Indicates an OR logical operation.
   */
  public static final int OR = 2;

  /**
   * Creates a new BinaryLogic instance without an operator type.
   */
  public BinaryLogic() {
    // Unlike BinaryComparison, no type is stored here, so getType returns 0 until setType is
    // called.
    super( FilterDataModel.binaryLogicOpType );
  }

  /**
   * Creates a new BinaryLogic instance.
   *
   * @param aType the binary logic type.
   */
  public BinaryLogic( int aType ) {
    this();
    setType( aType );
  }

  /**
   * Creates a new BinaryLogic instance.
   *
   * @param aType the type of the binary logic operator to use for this instance.
   * @param aOperands the operands of the binary logic operator.
   */
  public BinaryLogic( int aType, Condition... aOperands ) {
    this( aType );
    // Operands are added in argument order, and an empty varargs call leaves the operand list
    // empty.
    for ( Condition condition : aOperands ) {
      addOperand( condition );
    }
  }

  /**
   * Returns the type of binary logic.
   *
   * @return the type of binary logic.
   */
  public int getType() {
    Integer val = (Integer) getValue( type );
    // 0 means no operator was set; it is neither AND nor OR.
    return val == null ? 0 : val.intValue();
  }

  /**
   * Sets the binary logic operator type.
   *
   * @param aType the type of the binary logic operator to use for this instance.
   */
  public void setType( int aType ) {
    // Only AND (1) and OR (2) are accepted.
    Preconditions.checkArgument( aType == AND || aType == OR,
            () -> "The type [" + aType + "] must be one of the constants of this class." );
    setValue( type, Integer.valueOf( aType ) );
  }

  /**
   * Removes the operand from the list of operands.
   *
   * @param aOperand the operand to remove.
   * @return <code>true</code> if the operand was successfully removed.
   */
  public boolean removeOperand( Condition aOperand ) {
    // List.remove(Object) removes only the first operand equal to aOperand. Equality between
    // operands is by value.
    return getOperands().remove( aOperand );
  }

  /**
   * Returns the operands of this binary logic operator.
   *
   * @return the operands of this binary logic operator.
   */
  public List<Condition> getOperands() {
    // Adding, inserting and removing operands all act on the list returned here, so changes made
    // through it change this object.
    return (List<Condition>) getValue( operands );
  }


  /**
   * Insert the given operand at the specified position in the list of operands.
   *
   * @param aOperand the operand to add to the current list of operands.
   * @param aIndex the position within the current list of operands at which the operand is inserted.
   */
  public void insertOperand( Condition aOperand, int aIndex ) {
    // aIndex must lie between 0 and the current operand count, inclusive; the count itself
    // appends.
    getOperands().add( aIndex, aOperand );
  }

  /**
   * Adds the given operand to the list of operands.
   *
   * @param aOperand the operand to add to the operands of the binary logic operator.
   */
  public void addOperand( Condition aOperand ) {
    getOperands().add( aOperand );
  }

  /**
   * Returns the number of operands.
   *
   * @return the number of operands.
   */
  public int getOperandCount() {
    return getOperands().size();
  }

  /**
   * Returns the operand at the given index within the list of operands.
   *
   * @param aIndex the index of the operand to return.
   * @return the operand at the given index within the list of operands.
   */
  public Condition getOperand( int aIndex ) {
    return getOperands().get( aIndex );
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
    StringBuilder string = new StringBuilder();
    string.append( "BinaryLogic(" ).append( operatorName() );
    for ( Condition operand : getOperands() ) {
      string.append( "[" ).append( operand ).append( "]" );
    }
    string.append( ")" );
    return string.toString();
  }

  private String operatorName() {
    switch ( getType() ) {
      case AND: return "AND";
      case OR: return "OR";
      default: return "no type";
    }
  }

}
