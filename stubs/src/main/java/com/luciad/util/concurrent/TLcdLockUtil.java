/* Stand-in for the core SDK class TLcdLockUtil, written from its callers in this project. */
package com.luciad.util.concurrent;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Read and write locks on any object (e.g. a model or a feature type list): many readers or one
 * writer at a time. Locks are reentrant and must be released by the thread that took them.
 */
public final class TLcdLockUtil {

  private static final Map<Object, ReentrantReadWriteLock> sLocks =
      Collections.synchronizedMap(new WeakHashMap<Object, ReentrantReadWriteLock>());

  private TLcdLockUtil() {
  }

  private static ReentrantReadWriteLock lockOf(Object aObject) {
    synchronized (sLocks) {
      ReentrantReadWriteLock lock = sLocks.get(aObject);
      if (lock == null) {
        lock = new ReentrantReadWriteLock();
        sLocks.put(aObject, lock);
      }
      return lock;
    }
  }

  public static void readLock(Object aObject) {
    lockOf(aObject).readLock().lock();
  }

  public static void readUnlock(Object aObject) {
    lockOf(aObject).readLock().unlock();
  }

  public static void writeLock(Object aObject) {
    lockOf(aObject).writeLock().lock();
  }

  public static void writeUnlock(Object aObject) {
    lockOf(aObject).writeLock().unlock();
  }
}
