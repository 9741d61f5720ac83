/* Stand-in for the core SDK class TLcdDataObject, written from its callers in this project. */
package com.luciad.datamodel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A data object that keeps one value per property of its data type. Collection properties get an
 * empty collection the first time they are read.
 */
public class TLcdDataObject implements ILcdDataObject, Cloneable {

  private final TLcdDataType fDataType;
  private Object[] fValues;

  public TLcdDataObject(TLcdDataType aDataType) {
    // A null type is accepted (some callers create instances only to load their classes); such an
    // object has no properties.
    fDataType = aDataType;
    fValues = new Object[aDataType == null ? 0 : aDataType.getProperties().size()];
    if (aDataType != null) {
      for (TLcdDataProperty property : aDataType.getProperties()) {
        fValues[property.getIndex()] = property.getDefaultValue();
      }
    }
  }

  @Override
  public TLcdDataType getDataType() {
    return fDataType;
  }

  private int indexOf(TLcdDataProperty aProperty) {
    int index = aProperty.getIndex();
    List<TLcdDataProperty> properties = fDataType.getProperties();
    if (index < 0 || index >= properties.size() || properties.get(index) != aProperty) {
      throw new IllegalArgumentException("Property " + aProperty.getName() + " of " + aProperty.getDeclaringType() +
                                         " is not a property of " + fDataType);
    }
    return index;
  }

  private TLcdDataProperty property(String aPropertyName) {
    TLcdDataProperty property = fDataType.getProperty(aPropertyName);
    if (property == null) {
      throw new IllegalArgumentException("Data type " + fDataType + " has no property " + aPropertyName);
    }
    return property;
  }

  @Override
  public Object getValue(TLcdDataProperty aProperty) {
    int index = indexOf(aProperty);
    Object value = fValues[index];
    if (value == null && aProperty.getCollectionType() != null) {
      switch (aProperty.getCollectionType()) {
        case LIST:
          value = new ArrayList<>();
          break;
        case SET:
          value = new LinkedHashSet<>();
          break;
        default:
          value = new LinkedHashMap<>();
          break;
      }
      fValues[index] = value;
    }
    return value;
  }

  @Override
  public Object getValue(String aPropertyName) {
    return getValue(property(aPropertyName));
  }

  @Override
  public void setValue(TLcdDataProperty aProperty, Object aValue) {
    fValues[indexOf(aProperty)] = aValue;
  }

  @Override
  public void setValue(String aPropertyName, Object aValue) {
    setValue(property(aPropertyName), aValue);
  }

  @Override
  public boolean hasValue(TLcdDataProperty aProperty) {
    Object value = fValues[indexOf(aProperty)];
    if (value instanceof java.util.Collection) {
      return !((java.util.Collection<?>) value).isEmpty();
    }
    if (value instanceof java.util.Map) {
      return !((java.util.Map<?, ?>) value).isEmpty();
    }
    return value != null;
  }

  @Override
  public boolean hasValue(String aPropertyName) {
    return hasValue(property(aPropertyName));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(fDataType.getName()).append('{');
    List<TLcdDataProperty> properties = fDataType.getProperties();
    for (int i = 0; i < properties.size(); i++) {
      if (fValues[i] != null) {
        if (sb.charAt(sb.length() - 1) != '{') {
          sb.append(", ");
        }
        sb.append(properties.get(i).getName()).append('=').append(fValues[i]);
      }
    }
    return sb.append('}').toString();
  }

  /**
   * A deep copy: contained data objects, and collections of them, are cloned too; other values are
   * shared.
   */
  @Override
  public TLcdDataObject clone() {
    return clone(new java.util.IdentityHashMap<Object, Object>());
  }

  /**
   * A deep copy that reuses the clones already in the map (original to clone), so shared children
   * stay shared.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public TLcdDataObject clone(java.util.Map aClones) {
    Object known = aClones.get(this);
    if (known != null) {
      return (TLcdDataObject) known;
    }
    TLcdDataObject copy;
    try {
      copy = (TLcdDataObject) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
    aClones.put(this, copy);
    copy.fValues = new Object[fValues.length];
    for (int i = 0; i < fValues.length; i++) {
      copy.fValues[i] = cloneValue(fValues[i], aClones);
    }
    return copy;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object cloneValue(Object aValue, java.util.Map aClones) {
    if (aValue instanceof TLcdDataObject) {
      return ((TLcdDataObject) aValue).clone(aClones);
    }
    if (aValue instanceof java.util.List) {
      java.util.List copy = new ArrayList();
      for (Object o : (java.util.List) aValue) {
        copy.add(cloneValue(o, aClones));
      }
      return copy;
    }
    return aValue;
  }
}
