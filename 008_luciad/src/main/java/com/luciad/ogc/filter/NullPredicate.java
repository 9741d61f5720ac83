/*
 * Represents a check that a named property is null. It stores only the PropertyName to test, in
 * the single declared property of propertyIsNullType, and renders it for display.
 */
package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjects;
import com.luciad.ogc.filter.Condition;

import java.util.Objects;

/**
 * Evaluates whether a property value is null.
 */
public class NullPredicate extends TLcdDataObject implements Condition {

  private static final TLcdDataProperty expression = FilterDataModel.propertyIsNullType.getDeclaredProperties().get(0);

  public NullPredicate() {
    super(FilterDataModel.propertyIsNullType);
  }

  /**
   * Accepts only a PropertyName rather than any Expression, so the check always targets a property
   * reference.
   */
  public NullPredicate(PropertyName aExpression) {
    this();
    setExpression(aExpression);
  }

  public PropertyName getExpression() {
    return (PropertyName) getValue(expression);
  }

  public void setExpression(PropertyName aExpression) {
    setValue(NullPredicate.expression, aExpression);
  }

  @Override
  public String toString() {
    // Without an expression this prints isNull(null).
    return "isNull(" + Objects.toString(getExpression()) + ')';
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
