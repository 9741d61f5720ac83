package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * Holds two untyped values over onlineResourceType. Callers must cast the results themselves.
 */
abstract class NamedValues extends TLcdDataObject {

  /**
   * First and second are bound by positions 0 and 1 in the declared properties of
   * onlineResourceType.
   */
  static final TLcdDataProperty firstProperty = SldDataTypes.onlineResourceType.getDeclaredProperties().get(0);

  static final TLcdDataProperty secondProperty = SldDataTypes.onlineResourceType.getDeclaredProperties().get(1);

  public NamedValues() {
    this(SldDataTypes.onlineResourceType);
  }

  public NamedValues(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Retrieves the value of property {@code "first"}.
   *
   * @return the value of property {@code "first"}. {@code null} means that this object doesn't contain a value for property {@code "first"}.
   */
  public Object getFirst() {
    return getValue(firstProperty);
  }

  /**
   * Sets the value of property {@code "first"} to {@code aFirst}.
   * <p/>
   * If {@code aFirst} is {@code null}, property {@code first} will be removed from this object.
   *
   * @param aFirst the new value for property {@code "first"}, or {@code null}.
   */
  public void setFirst(Object aFirst) {
    // Accepts any Object, and this class adds no type check before storing it.
    setValue(firstProperty, aFirst);
  }

  /**
   * Retrieves the value of property {@code "second"}.
   *
   * @return the value of property {@code "second"}. {@code null} means that this object doesn't contain a value for property {@code "second"}.
   */
  public Object getSecond() {
    return getValue(secondProperty);
  }

  /**
   * Sets the value of property {@code "second"} to {@code aSecond}.
   * <p/>
   * If {@code aSecond} is {@code null}, property {@code second} will be removed from this object.
   *
   * @param aSecond the new value for property {@code "second"}, or {@code null}.
   */
  public void setSecond(Object aSecond) {
    // Accepts any Object. Null removes the property rather than storing null.
    setValue(secondProperty, aSecond);
  }

}
