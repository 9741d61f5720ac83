/* Stand-in for a core SDK helper of the metadata classes (deep copy), written from the callers of their clone methods in this project. */
package com.luciad.internal.format.metadata.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.util.ILcdCloneable;

import java.util.Collection;
import java.util.List;

/**
 * Deep copies metadata data objects: every property value that can be cloned is cloned, list
 * entries included; other values are shared.
 */
public final class TLinMetadataCloneUtil {

  private TLinMetadataCloneUtil() {
  }

  @SuppressWarnings("unchecked")
  public static Object deepClone(ILcdDataObject aSource) {
    ILcdDataObject copy = (ILcdDataObject) aSource.getDataType().newInstance();
    for (TLcdDataProperty property : aSource.getDataType().getProperties()) {
      Object value = aSource.getValue(property);
      if (value == null) {
        continue;
      }
      if (property.isCollection()) {
        Collection<Object> target = (Collection<Object>) copy.getValue(property);
        for (Object element : (Collection<Object>) value) {
          target.add(cloneValue(element));
        }
      } else {
        copy.setValue(property, cloneValue(value));
      }
    }
    return copy;
  }

  private static Object cloneValue(Object aValue) {
    if (aValue instanceof ILcdCloneable) {
      return ((ILcdCloneable) aValue).clone();
    }
    if (aValue instanceof javax.xml.datatype.XMLGregorianCalendar) {
      return ((javax.xml.datatype.XMLGregorianCalendar) aValue).clone();
    }
    return aValue;
  }
}
