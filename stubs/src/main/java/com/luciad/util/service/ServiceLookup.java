/* Stand-in for the core SDK service lookup (com.luciad.util.service.ServiceLookup), written from its callers in this project. */
package com.luciad.util.service;

import java.util.Iterator;
import java.util.ServiceLoader;

/** The implementations of a service interface registered under META-INF/services, in class path order. */
public final class ServiceLookup<T> implements Iterable<T> {
  private final Class<T> fClass;

  private ServiceLookup(Class<T> aClass) {
    fClass = aClass;
  }

  public static <T> ServiceLookup<T> forClass(Class<T> aClass) {
    return new ServiceLookup<>(aClass);
  }

  @Override
  public Iterator<T> iterator() {
    return ServiceLoader.load(fClass, fClass.getClassLoader()).iterator();
  }
}
