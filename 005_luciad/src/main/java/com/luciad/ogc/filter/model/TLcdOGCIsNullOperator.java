package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;

import java.util.Objects;

/**
 * Java representation of a XML filter checking if a property is null.
 */
public class TLcdOGCIsNullOperator extends TLcdDataObject implements ILcdOGCCondition {

  /**
   * The single declared property of PropertyIsNullType holds the tested property name.
   */
  private static final TLcdDataProperty propertyNameProperty = TLcdOGCFilterDataTypes.PropertyIsNullType.getDeclaredProperties().get(0);

  /**
   * Creates a new instance.
   */
  public TLcdOGCIsNullOperator() {
    super(TLcdOGCFilterDataTypes.PropertyIsNullType);
  }

  /**
   * Creates a new instance.
   * @param aPropertyName the expression that is tested.
   */
  public TLcdOGCIsNullOperator(TLcdOGCPropertyName aPropertyName) {
    this();
    // A null property name is stored as is, and toString then prints "isNull(null)".
    setPropertyName(aPropertyName);
  }

  /**
   * Returns the property name being tested.
   * @return the property name being tested.
   */
  public TLcdOGCPropertyName getPropertyName() {
    return (TLcdOGCPropertyName) getValue(propertyNameProperty);
  }

  /**
   * Sets the property name being tested.
   * @param aPropertyName the property name.
   */
  public void setPropertyName(TLcdOGCPropertyName aPropertyName) {
    setValue(propertyNameProperty, aPropertyName);
  }

  @Override
  public String toString() {
    return "isNull(" + Objects.toString(getPropertyName()) + ")";
  }

  @Override
  public boolean equals(Object obj) {
    // Equality and hash code both go through the data object helper, so they compare content and
    // stay consistent with each other.
    return TLinDataObjectHelper.dataObjectAwareEquals(this, obj);
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode(this);
  }
}
