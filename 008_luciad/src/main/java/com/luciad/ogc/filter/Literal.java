/*
 * Wraps a single untyped value as a filter expression, stored in the one property declared by
 * literalType.
 */
package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjects;
import com.luciad.ogc.filter.Expression;

import java.util.Objects;

/**
 * A literal expression.
 */
public class Literal extends TLcdDataObject implements Expression {

  private static final TLcdDataProperty literalValue = FilterDataModel.literalType.getDeclaredProperties().get(0);

  public Literal() {
    super(FilterDataModel.literalType);
  }

  public Literal(Object aValue) {
    this();
    setValue(aValue);
  }

  /**
   * This no-argument getValue overloads the inherited getValue(property) and reads only the
   * literal slot.
   */
  public Object getValue() {
    return getValue(literalValue);
  }

  public void setValue(Object value) {
    setValue(literalValue, value);
  }

  @Override
  public String toString() {
    // Prints only the wrapped value, or "null" when none is set.
    return Objects.toString(getValue());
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
