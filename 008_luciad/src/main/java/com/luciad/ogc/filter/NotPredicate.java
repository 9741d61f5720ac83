/*
 * Negates one wrapped Condition, which is stored as the single declared property of
 * unaryLogicOpType.
 */
package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjects;
import com.luciad.ogc.filter.Condition;

import java.util.Objects;

/**
 * A "not" logic operator.
 */
public class NotPredicate extends TLcdDataObject implements Condition {

  private static final TLcdDataProperty operand = FilterDataModel.unaryLogicOpType.getDeclaredProperties().get(0);
  public NotPredicate() {
    super(FilterDataModel.unaryLogicOpType);
  }

  /**
   * Any Condition can be passed, including another NotPredicate, so negations can nest.
   */
  public NotPredicate(Condition aOperand) {
    this();
    setOperand(aOperand);
  }

  public Condition getOperand() {
    return (Condition) getValue(operand);
  }

  public void setOperand(Condition aOperand) {
    setValue(NotPredicate.operand, aOperand);
  }

  @Override
  public String toString() {
    // With no operand set this prints NOT(null); a nested pair prints NOT(NOT(...)).
    return "NOT(" + Objects.toString(getOperand()) + ")";
  }

  @Override
  public boolean equals(Object obj) {
    return DataObjects.areEqual(this, obj);
  }

  @Override
  public int hashCode() {
    return DataObjects.hashCodeOf(this);
  }

}
