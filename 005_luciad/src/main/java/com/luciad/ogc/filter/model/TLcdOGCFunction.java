package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Model class for a OGC filter function.
 */
public class TLcdOGCFunction extends TLcdDataObject implements ILcdOGCCondition, ILcdOGCExpression {
  /**
   * Both properties are taken by position from the declared properties of FunctionType, so that
   * order must stay name first, then arguments.
   */
  private static final TLcdDataProperty NAME_PROPERTY = TLcdOGCFilterDataTypes.FunctionType.getDeclaredProperties().get(0);
  private static final TLcdDataProperty argumentsProperty = TLcdOGCFilterDataTypes.FunctionType.getDeclaredProperties().get(1);

  /**
   * Creates a new instance.
   */
  public TLcdOGCFunction() {
    super(TLcdOGCFilterDataTypes.FunctionType);
  }

  /**
   * Creates a new instance with a certain name.
   * @param aName the name of the function.
   */
  public TLcdOGCFunction(String aName) {
    this();
    setName(aName);
  }

  /**
   * Returns the function name
   * @return the function name
   */
  public String getName() {
    return (String) getValue(NAME_PROPERTY);
  }

  /**
   * Sets the name of the function.
   *
   * @param aName the name that should be used.
   */
  public void setName(String aName) {
    setValue(NAME_PROPERTY, aName);
  }

  /**
   * Removes an argument from this function.
   *
   * @param aExpression the argument.
   * @return <code>true</code> if the argument has been removed, <code>false</code> otherwise.
   */
  public boolean removeArgument(ILcdOGCExpression aExpression) {
    // Removal uses the argument's equals, which compares data object content, so an equal but
    // distinct argument is also removed. Only the first match goes.
    return getArguments().remove(aExpression);
  }

  /**
   * Retrieve the list of arguments.
   *
   * @return list or arguments that is effectively used in the function's formula.
   */
  public List<ILcdOGCExpression> getArguments() {
    // addArgument, insertArgumentAt, removeArgument and the factory all act on the list returned
    // here.
    return (List<ILcdOGCExpression>) getValue(argumentsProperty);
  }

  /**
   * Inserts an argument into this function at the given index position.
   *
   * @param aExpression the argument to add.
   * @param aIndex the position at which the argument should be added.
   */
  public void insertArgumentAt(ILcdOGCExpression aExpression, int aIndex) {
    // Index must be between 0 and the argument count, inclusive. Otherwise List.add throws
    // IndexOutOfBoundsException.
    getArguments().add(aIndex, aExpression);
  }

  /**
   * Adds an argument to this function.
   *
   * @param aExpression the argument to add.
   */
  public void addArgument(ILcdOGCExpression aExpression) {
    getArguments().add(aExpression);
  }

  /**
   * Returns the number of arguments in this function.
   * @return the number of arguments in this function.
   */
  public int getArgumentCount() {
    return getArguments().size();
  }

  /**
   * Returns the argument at a certain index.
   * @param aIndex index of the argument
   * @return the argument at a certain index.
   */
  public ILcdOGCExpression getArgument(int aIndex) {
    return getArguments().get(aIndex);
  }

  @Override
  public String toString() {
    // Example: name minBoundsSize with literal arguments 2.0 and 3.0 gives
    // "minBoundsSize(2.0,3.0)". A missing name prints "null(...)".
    return getName() + "(" +
           getArguments().stream().map(Object::toString).collect(Collectors.joining(",")) +
           ")";
  }

  @Override
  public boolean equals(Object obj) {
    return TLinDataObjectHelper.dataObjectAwareEquals(this, obj);
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode(this);
  }
}
