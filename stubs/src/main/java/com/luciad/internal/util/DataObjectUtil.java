/* Stand-in for the core SDK data object utility (here named DataObjectUtil), written from its callers in this project. */
package com.luciad.internal.util;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Walks the values of data objects.
 */
public final class DataObjectUtil {

  private DataObjectUtil() {
  }

  /**
   * Whether the matcher accepts every value held, directly or nested in data objects and
   * collections, by the given properties of the object. Properties the object's type does not have
   * are skipped.
   */
  public static boolean matchesAll(Predicate<Object> aMatcher, ILcdDataObject aObject, Set<TLcdDataProperty> aProperties) {
    for (TLcdDataProperty property : aProperties) {
      if (property != null && aObject.getDataType().getProperties().contains(property)
          && !matches(aMatcher, aObject.getValue(property))) {
        return false;
      }
    }
    return true;
  }

  private static boolean matches(Predicate<Object> aMatcher, Object aValue) {
    if (aValue == null) {
      return true;
    }
    if (aValue instanceof Collection) {
      for (Object o : (Collection<?>) aValue) {
        if (!matches(aMatcher, o)) {
          return false;
        }
      }
      return true;
    }
    if (aValue instanceof Map) {
      return matches(aMatcher, ((Map<?, ?>) aValue).values());
    }
    if (!aMatcher.test(aValue)) {
      return false;
    }
    if (aValue instanceof ILcdDataObject) {
      ILcdDataObject object = (ILcdDataObject) aValue;
      for (TLcdDataProperty property : object.getDataType().getProperties()) {
        if (!matches(aMatcher, object.getValue(property))) {
          return false;
        }
      }
    }
    return true;
  }
}
