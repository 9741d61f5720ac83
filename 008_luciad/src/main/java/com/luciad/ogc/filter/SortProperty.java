package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjects;

/**
 * Defines a property for sorting together with the direction of
 * ordering that the property takes. It is used for ordering a
 * list of something. The ordering direction can be of two types:
 * {@code SortProperty.ASCENDING} and {@code SortProperty.DESCENDING}.
 */
public class SortProperty extends TLcdDataObject {

  /**
   * SortBy.create accepts only these two values; this class itself stores any int.
   */
  public static final int ASCENDING = 1;
  public static final int DESCENDING = 2;

  private static final TLcdDataProperty propertyName = FilterDataModel.sortPropertyType.getDeclaredProperties().get(0);
  private static final TLcdDataProperty sortOrder = FilterDataModel.sortPropertyType.getDeclaredProperties().get(1);

  public SortProperty() {
    super(FilterDataModel.sortPropertyType);
    // Starts as ASCENDING, so a default instance already has a valid order.
    setSortOrder(ASCENDING);
  }

  public SortProperty(PropertyName aPropertyName, int aOrder) {
    this();
    setPropertyName(aPropertyName);
    setSortOrder(aOrder);
  }

  public PropertyName getPropertyName() {
    return (PropertyName) getValue(propertyName);
  }

  public void setPropertyName(PropertyName aPropertyName) {
    setValue(SortProperty.propertyName, aPropertyName);
  }

  public int getSortOrder() {
    Integer value = (Integer) getValue(sortOrder);
    // 0 is returned when no order is stored. It is neither ASCENDING nor DESCENDING.
    return value == null ? 0 : value.intValue();
  }

  public void setSortOrder(int order) {
    setValue(SortProperty.sortOrder, Integer.valueOf(order));
  }

  @Override
  public boolean equals(Object obj) {
    return DataObjects.areEqual(this, obj);
  }

  @Override
  public int hashCode() {
    return DataObjects.hashCodeOf(this);
  }

  @Override
  public String toString() {
    // Needs a property name to be set. Any order other than ASCENDING, including 0, prints with
    // the "|DESC" suffix.
    return getPropertyName().getQualifiedName() + ((getSortOrder() == ASCENDING) ? "" : "|DESC");
  }

}
