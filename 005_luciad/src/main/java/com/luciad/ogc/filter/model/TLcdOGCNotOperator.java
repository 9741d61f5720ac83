package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;

import java.util.Objects;

/**
 * Model class for a OGC filter NOT condition.
 */
public class TLcdOGCNotOperator extends TLcdDataObject implements ILcdOGCCondition {
  /**
   * The negated condition is the first declared property of UnaryLogicOpType.
   */
  private static final TLcdDataProperty CONDITION_PROPERTY = TLcdOGCFilterDataTypes.UnaryLogicOpType.getDeclaredProperties().get(0);

  /**
   * Creates a new instance.
   */
  public TLcdOGCNotOperator() {
    super(TLcdOGCFilterDataTypes.UnaryLogicOpType);
  }

  /**
   * Creates a new instance.
   * @param aCondition the condition that has to be negated.
   */
  public TLcdOGCNotOperator(ILcdOGCCondition aCondition) {
    this();
    // The condition is stored without a null check. A NOT without a condition prints "NOT(null)".
    setCondition(aCondition);
  }

  /**
   * Returns the condition that is negated.
   *
   * @return the condition that is negated.
   */
  public ILcdOGCCondition getCondition() {
    return (ILcdOGCCondition) getValue(CONDITION_PROPERTY);
  }

  /**
   * Sets the filter condition that is bounded by this not.
   *
   * @param aCondition the filter condition.
   */
  public void setCondition(ILcdOGCCondition aCondition) {
    setValue(CONDITION_PROPERTY, aCondition);
  }

  @Override
  public String toString() {
    // The negated condition's own toString is nested inside, so nested NOTs print as
    // "NOT(NOT(...))".
    return "NOT" + "(" + Objects.toString(getCondition()) + ")";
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
