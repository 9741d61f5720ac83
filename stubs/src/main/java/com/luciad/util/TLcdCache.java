/*
 * Stand-in for the core SDK class com.luciad.util.TLcdCache, written from its callers in this project.
 */
package com.luciad.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A thread safe map based cache.
 */
public class TLcdCache implements ILcdCache {

  private final Map<Object, Object> fCache = new HashMap<>();

  public synchronized void insertIntoCache(Object aKey, Object aObject) {
    fCache.put(aKey, aObject);
  }

  public synchronized Object getCachedObject(Object aKey) {
    return fCache.get(aKey);
  }

  public synchronized Object removeCachedObject(Object aKey) {
    return fCache.remove(aKey);
  }

  public synchronized void clearCache() {
    fCache.clear();
  }

  public synchronized int size() {
    return fCache.size();
  }
}
