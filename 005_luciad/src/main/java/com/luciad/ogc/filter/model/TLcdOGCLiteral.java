package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;

import java.util.Objects;

/**
 * Java representation of a XML filter literal object.
 */
public class TLcdOGCLiteral extends TLcdDataObject implements ILcdOGCExpression {
  /**
   * The literal's value is kept in the first declared property of LiteralType.
   */
  private static final TLcdDataProperty CONTENT_PROPERTY = TLcdOGCFilterDataTypes.LiteralType.getDeclaredProperties().get(0);

  /**
   * Creates a new instance.
   */
  public TLcdOGCLiteral() {
    super(TLcdOGCFilterDataTypes.LiteralType);
  }

  /**
   * Creates a new instance.
   * @param aValue the value of the literal.
   */
  public TLcdOGCLiteral(Object aValue) {
    this();
    // This setValue is the one-argument overload that stores into CONTENT_PROPERTY, not the
    // inherited property-keyed setter.
    setValue(aValue);
  }

  /**
   * Returns the value of the literal.
   *
   * @return the value of the literal.
   */
  public Object getValue() {
    // The no-argument overload reads the content property. The inherited
    // getValue(TLcdDataProperty) is still available to callers.
    return getValue(CONTENT_PROPERTY);
  }

  /**
   * Sets the value of the literal.
   *
   * @param aValue the value that should be used.
   */
  public void setValue(Object aValue) {
    setValue(CONTENT_PROPERTY, aValue);
  }

  @Override
  public String toString() {
    // A null value prints "null". This string is also what TLcdOGCFunction.toString shows for
    // literal arguments.
    return Objects.toString(getValue());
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
