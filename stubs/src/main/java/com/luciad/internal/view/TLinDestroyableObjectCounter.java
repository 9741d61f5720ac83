/*
 * Stand-in for the core SDK class com.luciad.internal.view.TLinDestroyableObjectCounter, written from its callers in this project.
 */
package com.luciad.internal.view;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts objects that are handed over for destruction (for leak diagnostics).
 */
public final class TLinDestroyableObjectCounter {

  private static final AtomicLong DESTROYED = new AtomicLong();

  private TLinDestroyableObjectCounter() {
  }

  public static void objectDestroyed(Object aObject) {
    if (aObject != null) {
      DESTROYED.incrementAndGet();
    }
  }
}
