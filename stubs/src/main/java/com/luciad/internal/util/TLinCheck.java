/* Stand-in for the core SDK class TLinCheck, written from its callers in this project. */
package com.luciad.internal.util;

/** Argument checks. */
public final class TLinCheck {

  private TLinCheck() {
  }

  public static void checkTrue(boolean aCondition, String aMessage) {
    if (!aCondition) {
      throw new IllegalArgumentException(aMessage);
    }
  }

  public static <T> T checkNotNull(T aObject, String aMessage) {
    if (aObject == null) {
      throw new NullPointerException(aMessage);
    }
    return aObject;
  }
}
