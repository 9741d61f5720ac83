package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;

/**
 * Java representation of a SortProperty element in an OGC filter.
 *
 *
 */
public class TLcdOGCSortProperty extends TLcdDataObject {

  /**
   * The constant which indicates an ascending sort order.
   */
  public static final int ASC = 1;

  /**
   * The constant which indicates a descending sort order.
   */
  public static final int DESC = 2;

  /**
   * Data property identifier for the <code>propertyName</code> property of <code>TLcdOGCSortProperty</code>.
   */
  private static final TLcdDataProperty propertyNameProperty = TLcdOGCFilterDataTypes.SortPropertyType.getDeclaredProperties().get(0);

  /**
   * Data property identifier for the <code>sortOrder</code> property of <code>TLcdOGCSortProperty</code>.
   */
  private static final TLcdDataProperty sortOrderProperty = TLcdOGCFilterDataTypes.SortPropertyType.getDeclaredProperties().get(1);

  /**
   * Creates a new <code>TLcdOGCSortProperty</code> with the default ascending sort order.
   */
  public TLcdOGCSortProperty() {
    super(TLcdOGCFilterDataTypes.SortPropertyType);
    // Set explicitly, because an unset sort order reads back as 0, which is neither ASC nor DESC.
    setSortOrder(ASC);
  }

  /**
   * Creates a new <code>TLcdOGCSortProperty</code> using the specified property name and specified sort order.
   * @param aPropertyName The specified property name.
   * @param aSortOrder The specified sort order ({@link #ASC ASC} or &nbsp;{@link #DESC DESC}).
   */
  public TLcdOGCSortProperty(TLcdOGCPropertyName aPropertyName, int aSortOrder) {
    this();
    setPropertyName(aPropertyName);
    // Replaces the ASC default. No range check happens here, so any int is stored.
    setSortOrder(aSortOrder);
  }

  /**
   * Returns the property name for this sort property.
   * @return The property name.
   */
  public TLcdOGCPropertyName getPropertyName() {
    return (TLcdOGCPropertyName) getValue(propertyNameProperty);
  }

  /**
   * Sets the property name for this Sort Property.
   * @param aPropertyName The new property name.
   */
  public void setPropertyName(TLcdOGCPropertyName aPropertyName) {
    setValue(propertyNameProperty, aPropertyName);
  }

  /**
   * Returns the sort order for this sort property.
   * @return The sort order.
   */
  public int getSortOrder() {
    Integer result = (Integer) getValue(sortOrderProperty);
    // 0 means no order was ever stored. Neither constructor leaves it unset.
    return result == null ? 0 : result;
  }

  /**
   * Sets the sort order of this sort property.
   * @param aSortOrder The new sort order.
   */
  public void setSortOrder(int aSortOrder) {
    setValue(sortOrderProperty, aSortOrder);
  }

  /**
   * Indicates whether some other object is "equal to" this one.
   * Two instances of this class are considered equals if the values of their properties are considered equals.
   *
   * @param obj the reference object with which to compare.
   * @return {@code true} if this object is the same as the obj argument; {@code false} otherwise.
   */
  public boolean equals(Object obj) {
    return TLinDataObjectHelper.dataObjectAwareEquals(this, obj);
  }

  /**
   * Returns a hash code value for the object. The hash code of this object is based on the hash codes of its attributes,
   * and is consistent with the {@link #equals(Object) equals} method.
   *
   * @return A hash code value for this object
   */
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode(this);
  }

  @Override
  public String toString() {
    // Every order other than ASC prints as "|DESC", including 0. Path "name" with DESC prints
    // "name|DESC". A null property name throws NullPointerException.
    return "" + getPropertyName().getXPath() + (getSortOrder() == ASC ? "" : "|DESC");
  }
}
