package com.luciad.internal.ogc.xml;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

/**
 * Maps the objects of one Java class to the element names they are written as. A class either has
 * one fixed element name ({@link #register(Class, QName)}), or its objects carry an integer type
 * code that selects the name ({@link #setType(int, QName)}, with {@link #getType(Object)} and
 * {@link #setType(Object, int)} reading and writing the code on an object).
 */
public abstract class ALinOGCTypeQNameMapping<T> {

  private static final Map<Class<?>, ALinOGCTypeQNameMapping<?>> sMappings = new ConcurrentHashMap<>();

  private final Map<Integer, QName> fNamesByType = new HashMap<>();
  private final Map<QName, Integer> fTypesByName = new HashMap<>();

  /**
   * Registers aMapping for the objects of aClass (and its subclasses without a mapping of their own).
   */
  public static <T> void register(Class<T> aClass, ALinOGCTypeQNameMapping<? super T> aMapping) {
    sMappings.put(aClass, aMapping);
  }

  /**
   * Registers the fixed element name aName for the objects of aClass.
   */
  public static <T> void register(Class<T> aClass, final QName aName) {
    sMappings.put(aClass, new ALinOGCTypeQNameMapping<T>() {
      @Override
      public QName getQName(T aObject) {
        return aName;
      }
    });
  }

  /**
   * Returns the mapping for aClass: the one registered for it, else for its nearest superclass or
   * an interface it implements; null if none.
   */
  @SuppressWarnings("unchecked")
  public static <T> ALinOGCTypeQNameMapping<T> getMapping(Class<?> aClass) {
    for (Class<?> c = aClass; c != null; c = c.getSuperclass()) {
      ALinOGCTypeQNameMapping<?> mapping = sMappings.get(c);
      if (mapping != null) {
        return (ALinOGCTypeQNameMapping<T>) mapping;
      }
      for (Class<?> i : c.getInterfaces()) {
        mapping = sMappings.get(i);
        if (mapping != null) {
          return (ALinOGCTypeQNameMapping<T>) mapping;
        }
      }
    }
    return null;
  }

  /**
   * Pairs the type code aType with the element name aName.
   */
  protected void setType(int aType, QName aName) {
    fNamesByType.put(aType, aName);
    fTypesByName.put(aName, aType);
  }

  /**
   * The type code of aObject; only mappings that pair codes with names implement it.
   */
  protected int getType(Object aObject) {
    throw new UnsupportedOperationException("No type codes for " + getClass().getName());
  }

  /**
   * Sets the type code of aObject; only mappings that pair codes with names implement it.
   */
  protected void setType(Object aObject, int aType) {
    throw new UnsupportedOperationException("No type codes for " + getClass().getName());
  }

  /**
   * The element name of aObject: the name paired with its type code.
   */
  public QName getQName(T aObject) {
    return fNamesByType.get(getType(aObject));
  }

  /**
   * Sets the type code of aObject to the code paired with aName (read from a document); an unknown
   * name leaves aObject unchanged.
   */
  public void setQName(T aObject, QName aName) {
    Integer type = fTypesByName.get(aName);
    if (type != null) {
      setType(aObject, type);
    }
  }
}
