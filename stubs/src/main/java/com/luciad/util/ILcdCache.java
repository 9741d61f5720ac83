/*
 * Stand-in for the core SDK interface com.luciad.util.ILcdCache, written from its callers in this project.
 */
package com.luciad.util;

/**
 * An object that keeps a cache of other objects by key.
 */
public interface ILcdCache {

  void insertIntoCache(Object aKey, Object aObject);

  Object getCachedObject(Object aKey);

  Object removeCachedObject(Object aKey);

  void clearCache();
}
