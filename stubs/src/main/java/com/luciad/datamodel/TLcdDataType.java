/* Stand-in for the core SDK class TLcdDataType, written from its callers in this project. */
package com.luciad.datamodel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A type of a data model: its name, super type, properties (inherited ones first) and the Java
 * class of its instances. Built by {@link TLcdDataModelBuilder}.
 */
public class TLcdDataType extends AnnotatedElementSupport {

  private final String fName;
  TLcdDataModel fDataModel;
  TLcdDataType fSuperType;
  Class<?> fInstanceClass;
  boolean fPrimitive;
  boolean fAbstract;
  String fDisplayName;
  List<?> fPossibleValues;
  ILcdDataObjectFactory fDataObjectFactory;
  final List<TLcdDataProperty> fDeclaredProperties = new ArrayList<>();
  final List<TLcdDataProperty> fProperties = new ArrayList<>();

  TLcdDataType(String aName) {
    fName = aName;
  }

  public String getName() {
    return fName;
  }

  public String getDisplayName() {
    return fDisplayName != null ? fDisplayName : fName;
  }

  /** The name qualified with the name of its data model, as {@code model:type}. */
  public String getModelQualifiedName() {
    return fDataModel == null ? fName : fDataModel.getName() + ":" + fName;
  }

  public TLcdDataModel getDataModel() {
    return fDataModel;
  }

  public TLcdDataType getSuperType() {
    return fSuperType;
  }

  public Class<?> getInstanceClass() {
    return fInstanceClass;
  }

  public boolean isPrimitive() {
    return fPrimitive;
  }

  public boolean isDataObjectType() {
    return !fPrimitive;
  }

  public boolean isAbstract() {
    return fAbstract;
  }

  public boolean isEnumeration() {
    return fPossibleValues != null && !fPossibleValues.isEmpty();
  }

  public List<?> getPossibleValues() {
    return fPossibleValues == null ? Collections.emptyList() : Collections.unmodifiableList(fPossibleValues);
  }

  /** All properties: the inherited ones first, then the declared ones. */
  public List<TLcdDataProperty> getProperties() {
    return Collections.unmodifiableList(fProperties);
  }

  public List<TLcdDataProperty> getDeclaredProperties() {
    return Collections.unmodifiableList(fDeclaredProperties);
  }

  /** The property of that name; where a type redeclares an inherited name, its own declaration. */
  public TLcdDataProperty getProperty(String aName) {
    for (int i = fProperties.size() - 1; i >= 0; i--) {
      if (fProperties.get(i).getName().equals(aName)) {
        return fProperties.get(i);
      }
    }
    return null;
  }

  public TLcdDataProperty getDeclaredProperty(String aName) {
    for (TLcdDataProperty property : fDeclaredProperties) {
      if (property.getName().equals(aName)) {
        return property;
      }
    }
    return null;
  }

  /** True if this type is the given type or one of its super types. */
  /**
   * True when the object is a data object of this type or of a sub type. (Added for the WFS server.)
   */
  public boolean isInstance(ILcdDataObject aObject) {
    return aObject != null && isAssignableFrom(aObject.getDataType());
  }

  public boolean isAssignableFrom(TLcdDataType aType) {
    for (TLcdDataType type = aType; type != null; type = type.fSuperType) {
      if (type == this) {
        return true;
      }
    }
    return false;
  }

  /**
   * Makes a new instance: of the instance class if it is a concrete class with a constructor taking
   * this type or no argument, else a {@link TLcdDataObject}.
   */
  public ILcdDataObject newInstance() {
    if (fDataObjectFactory != null) {
      return fDataObjectFactory.newInstance(this);
    }
    if (fAbstract) {
      throw new IllegalStateException("Cannot instantiate abstract type " + getModelQualifiedName());
    }
    Class<?> instanceClass = fInstanceClass;
    if (instanceClass != null && !instanceClass.isInterface() && !Modifier.isAbstract(instanceClass.getModifiers()) &&
        instanceClass != TLcdDataObject.class) {
      try {
        Constructor<?> constructor = instanceClass.getDeclaredConstructor(TLcdDataType.class);
        constructor.setAccessible(true);
        return (ILcdDataObject) constructor.newInstance(this);
      } catch (NoSuchMethodException e) {
        try {
          Constructor<?> constructor = instanceClass.getDeclaredConstructor();
          constructor.setAccessible(true);
          return (ILcdDataObject) constructor.newInstance();
        } catch (ReflectiveOperationException e2) {
          throw new IllegalStateException("Cannot instantiate " + instanceClass.getName(), e2);
        }
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot instantiate " + instanceClass.getName(), e);
      }
    }
    if (fPrimitive) {
      throw new IllegalStateException("Cannot instantiate primitive type " + getModelQualifiedName());
    }
    return new TLcdDataObject(this);
  }

  @Override
  public String toString() {
    return getModelQualifiedName();
  }
}
