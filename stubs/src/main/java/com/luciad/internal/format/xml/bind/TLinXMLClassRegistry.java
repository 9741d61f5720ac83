/* Stand-in for a core SDK internal: the (key, Java class) registry behind the marshaller, unmarshaller and object factory providers, written from their callers in this project. */
package com.luciad.internal.format.xml.bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Values registered per key and Java class; a look-up picks the best matching class. */
public class TLinXMLClassRegistry<K, V> {
  private final Map<K, List<Object[]>> fEntries = new HashMap<>();

  public void register(K aKey, Class<?> aClass, V aValue) {
    List<Object[]> list = fEntries.computeIfAbsent(aKey, k -> new ArrayList<>());
    list.removeIf(e -> e[0].equals(aClass));
    list.add(0, new Object[]{aClass, aValue});
  }

  /**
   * The value for aKey whose class is aClass; else one whose class is a subtype of aClass (its
   * objects can be returned where aClass is expected; the most specific such class); else one whose class is a supertype of
   * aClass (it can handle objects of aClass).
   */
  @SuppressWarnings("unchecked")
  public V get(K aKey, Class<?> aClass) {
    List<Object[]> list = fEntries.get(aKey);
    if (list == null) {
      return null;
    }
    if (aClass == null) {
      return list.isEmpty() ? null : (V) list.get(0)[1];
    }
    for (Object[] e : list) {
      if (e[0].equals(aClass)) {
        return (V) e[1];
      }
    }
    Object[] best = null; // of the subtypes, the most specific one
    for (Object[] e : list) {
      if (aClass.isAssignableFrom((Class<?>) e[0]) && (best == null || ((Class<?>) best[0]).isAssignableFrom((Class<?>) e[0]) && !e[0].equals(best[0]))) {
        best = e;
      }
    }
    if (best != null) {
      return (V) best[1];
    }
    for (Object[] e : list) {
      if (((Class<?>) e[0]).isAssignableFrom(aClass)) {
        return (V) e[1];
      }
    }
    return null;
  }

  /** The keys with a value registered for a class that objects of aClass are instances of. */
  public java.util.Set<K> keysFor(Class<?> aClass) {
    java.util.Set<K> keys = new java.util.LinkedHashSet<>();
    for (Map.Entry<K, List<Object[]>> e : fEntries.entrySet()) {
      for (Object[] entry : e.getValue()) {
        if (((Class<?>) entry[0]).isAssignableFrom(aClass)) {
          keys.add(e.getKey());
        }
      }
    }
    return keys;
  }

  public boolean contains(K aKey) {
    return fEntries.containsKey(aKey);
  }
}
