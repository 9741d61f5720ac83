package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;

import java.util.Objects;

/**
 * Model class for a OGC filter "between" condition.
 */
public class TLcdOGCIsBetweenOperator extends TLcdDataObject implements ILcdOGCCondition {

  /**
   * The three properties are read by position from PropertyIsBetweenType, so the declared order
   * must stay expression, lower bound, upper bound.
   */
  private static final TLcdDataProperty expressionProperty = TLcdOGCFilterDataTypes.PropertyIsBetweenType.getDeclaredProperties().get(0);
  private static final TLcdDataProperty lowerBoundaryProperty = TLcdOGCFilterDataTypes.PropertyIsBetweenType.getDeclaredProperties().get(1);
  private static final TLcdDataProperty upperBoundaryProperty = TLcdOGCFilterDataTypes.PropertyIsBetweenType.getDeclaredProperties().get(2);

  /**
   * Creates a new instance.
   */
  public TLcdOGCIsBetweenOperator() {
    super(TLcdOGCFilterDataTypes.PropertyIsBetweenType);
  }

  /**
   * Creates a new instance.
   * @param aFirstOperand the first operand.
   * @param aLowerBoundary the lower bound of the range.
   * @param aUpperBoundary the upper bound of the range.
   */
  public TLcdOGCIsBetweenOperator(ILcdOGCExpression aFirstOperand, ILcdOGCExpression aLowerBoundary, ILcdOGCExpression aUpperBoundary) {
    // Bounds are stored as given. Nothing here checks that the lower bound is below the upper
    // bound, or that any part is non-null.
    this();
    setExpression(aFirstOperand);
    setLowerBoundary(aLowerBoundary);
    setUpperBoundary(aUpperBoundary);
  }

  /**
   * Returns the first operand.
   * @return the first operand.
   */
  public ILcdOGCExpression getExpression() {
    return (ILcdOGCExpression) getValue(expressionProperty);
  }

  /**
   * Sets the first operand.
   * @param aExpression the first operand.
   */
  public void setExpression(ILcdOGCExpression aExpression) {
    setValue(expressionProperty, aExpression);
  }

  /**
   * Returns the lower bound of the range.
   * @return the lower bound of the range.
   */
  public ILcdOGCExpression getLowerBoundary() {
    return (ILcdOGCExpression) getValue(lowerBoundaryProperty);
  }

  /**
   * Sets the lower bound of the range.
   * @param aExpression the lower bound.
   */
  public void setLowerBoundary(ILcdOGCExpression aExpression) {
    setValue(lowerBoundaryProperty, aExpression);
  }

  /**
   * Returns the upper bound of the range.
   * @return the upper bound of the range.
   */
  public ILcdOGCExpression getUpperBoundary() {
    return (ILcdOGCExpression) getValue(upperBoundaryProperty);
  }

  /**
   * Sets the upper bound of the range.
   * @param aExpression the upper bound of the range.
   */
  public void setUpperBoundary(ILcdOGCExpression aExpression) {
    setValue(upperBoundaryProperty, aExpression);
  }

  @Override
  public boolean equals(Object obj) {
    return TLinDataObjectHelper.dataObjectAwareEquals(this, obj);
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode(this);
  }

  @Override
  public String toString() {
    // Example: literal 5 between literals 1 and 10 gives "isBetween([5][1-10])". A missing part
    // prints "null".
    return "isBetween([" + Objects.toString(getExpression()) + "][" + Objects.toString(getLowerBoundary()) + "-" + Objects.toString(getUpperBoundary()) + "])";
  }
}
