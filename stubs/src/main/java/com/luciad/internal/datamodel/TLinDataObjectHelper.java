/* Stand-in for the core SDK class TLinDataObjectHelper, written from its callers in this project. */
package com.luciad.internal.datamodel;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

/** Equality, hash codes and copies of data objects based on their property values. */
public final class TLinDataObjectHelper {

  private TLinDataObjectHelper() {
  }

  /** True if both are data objects of the same type with equal values for every property. */
  public static boolean dataObjectAwareEquals(ILcdDataObject aObject, Object aOther) {
    if (aObject == aOther) {
      return true;
    }
    if (!(aOther instanceof ILcdDataObject) || aOther.getClass() != aObject.getClass()) {
      return false;
    }
    ILcdDataObject other = (ILcdDataObject) aOther;
    if (!aObject.getDataType().equals(other.getDataType())) {
      return false;
    }
    for (TLcdDataProperty property : aObject.getDataType().getProperties()) {
      if (!Objects.equals(normalize(aObject.getValue(property)), normalize(other.getValue(property)))) {
        return false;
      }
    }
    return true;
  }

  /** A hash code from the type and the property values, consistent with {@link #dataObjectAwareEquals}. */
  public static int dataObjectAwareHashCode(ILcdDataObject aObject) {
    int hash = aObject.getDataType().hashCode();
    for (TLcdDataProperty property : aObject.getDataType().getProperties()) {
      hash = hash * 31 + Objects.hashCode(normalize(aObject.getValue(property)));
    }
    return hash;
  }

  private static Object normalize(Object aValue) {
    if (aValue instanceof Collection && ((Collection<?>) aValue).isEmpty()) {
      return null;
    }
    if (aValue instanceof Map && ((Map<?, ?>) aValue).isEmpty()) {
      return null;
    }
    return aValue;
  }

  /** A new data object of the same type holding the same values (collections are copied, their elements are not). */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T extends ILcdDataObject> T createShallowClone(T aObject) {
    TLcdDataType type = aObject.getDataType();
    T clone = (T) type.newInstance();
    for (TLcdDataProperty property : type.getProperties()) {
      Object value = aObject.getValue(property);
      if (value instanceof Collection && property.getCollectionType() != null) {
        Collection target = (Collection) clone.getValue(property);
        target.clear();
        target.addAll((Collection) value);
      } else if (value instanceof Map && property.getCollectionType() != null) {
        Map target = (Map) clone.getValue(property);
        target.clear();
        target.putAll((Map) value);
      } else {
        clone.setValue(property, value);
      }
    }
    return clone;
  }
}
