package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.util.ObjectSupport;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.Expression;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Represents a filter function expression, which is an n-ary operator for which its operands are generic expressions.
 */
public class FunctionExpression extends TLcdDataObject implements Condition, Expression {

  /**
   * The name property of function. The value of this property is the name of the function.
   */
  private static final TLcdDataProperty nameProperty = FilterDataModel.functionType.getDeclaredProperties().get( 0 );

  /**
   * The arguments property of function. The value of this property is a collection of expressions.
   */
  private static final TLcdDataProperty argumentsProperty = FilterDataModel.functionType.getDeclaredProperties().get( 1 );

  /**
   * Constructs a new data object with all properties initialized to their default values.
   */
  public FunctionExpression() {
    // This binds the object to FunctionExpression's data type, which defines the name and
    // Arguments properties read below.
    super( FilterDataModel.functionType );
  }

  /**
   * Constructs a new data object with the specified function name and initialized all other properties to their default values.
   *
   * @param name the name of the filter function
   */
  public FunctionExpression( String name ) {
    // this() has to come first so the data type is set before setName writes to it.
    this();
    setName( name );
  }

  /**
   * Returns the name of the expression function.
   *
   * @return the name of the expression function.
   */
  public String getName() {
    return (String) getValue( nameProperty );
  }

  /**
   * Sets the name of the function.
   *
   * @param name the new name of the function.
   */
  public void setName( String name ) {
    setValue( nameProperty, name );
  }

  /**
   * Removes an expression argument of this operator.
   *
   * @param argument the expression argument to remove
   * @return whether the argument was removed
   */
  public boolean removeArgument( Expression argument ) {
    return getArguments().remove( argument );
  }

  /**
   * Returns the arguments of this operator with full flexibility of changing the contents of the returned list.
   *
   * @return the list of arguments.
   */
  public List<Expression> getArguments() {
    // addArgument, insertArgument, removeArgument and getArgument all go through the list returned
    // here. The raw cast does not check the element types.
    return (List) getValue( argumentsProperty );
  }

  /**
   * Insert an argument expression into this operator at the position specified.
   *
   * @param argument the expression argument to insert.
   * @param position the position at which the argument will be inserted.
   */
  public void insertArgument( Expression argument, int position ) {
    // position must lie in 0..getArgumentCount(), or List.add throws IndexOutOfBoundsException.
    // Using getArgumentCount() as the position appends.
    getArguments().add( position, argument );
  }

  /**
   * Add an argument expression to the end of the this operator.
   *
   * @param argument the expression argument to add to the end of the expression.
   */
  public void addArgument( Expression argument ) {
    getArguments().add( argument );
  }

  /**
   * Returns the number of arguments of this operator.
   *
   * @return the number of arguments of this operator.
   */
  public int getArgumentCount() {
    return getArguments().size();
  }

  /**
   * Returns the expression argument of this operator at a specified position.
   *
   * @param index the position of the expression argument to return.
   * @return the arguments of this operator at the specified position.
   * @throws IndexOutOfBoundsException if index is out of range <code>(index &lt; 0 || index >= getArgumentCount())</code>
   */
  public Expression getArgument( int index ) {
    return getArguments().get( index );
  }

  @Override
  public String toString() {
    // For name f with two arguments a and b, this gives "f(a,b)". A null name prints as "null",
    // and a null argument throws NullPointerException in Object::toString.
    return getName() + "(" + getArguments().stream().map( Object::toString ).collect( Collectors.joining( "," ) ) + ")";
  }

  @Override
  public boolean equals( Object that ) {
    // equals and hashCode both delegate to ObjectSupport; change them together so equal objects
    // keep equal hash codes.
    return ObjectSupport.equal( this, that );
  }

  @Override
  public int hashCode() {
    return ObjectSupport.hashOf( this );
  }
}
