/*
 * Argument checks that throw IllegalArgumentException, plus builders of fixed message strings that
 * callers pass to those checks.
 */
package com.luciad.internal.ogc.sld.model;

public final class SldChecks {

  private SldChecks() {
  }

  /**
   * A null value fails with IllegalArgumentException, not NullPointerException.
   */
  public static void checkNotNull(Object aValue, String aMessage) {
    checkFalse(aValue == null, aMessage);
  }

  public static void checkIsNull(Object aValue, String aMessage) {
    checkTrue(aValue == null, aMessage);
  }

  /**
   * Every other check here ends in this method, so this is where the exception type is set.
   */
  public static void checkTrue(boolean aCondition, String aMessage) {
    if (!aCondition) {
      throw new IllegalArgumentException(aMessage);
    }
  }

  public static void checkFalse(boolean aCondition, String aMessage) {
    checkTrue(!aCondition, aMessage);
  }

  /**
   * Both bounds are inclusive. NaN fails because both comparisons are false, and 1.5 fails on the
   * upper bound.
   */
  public static void checkOpacityRange(double aOpacity) {
    checkTrue(aOpacity >= 0 && aOpacity <= 1.0, "The opacity [" + aOpacity + "] should lie between 0.0 (inclusive) and 1.0 (inclusive).");
  }

  /**
   * Zero and positive infinity pass, while negative values and NaN fail.
   */
  public static void checkGammaValue(double aGammaValue) {
    checkTrue(aGammaValue >= 0, "The gamma value [" + aGammaValue + "] should be equal or larger than 0.0.");
  }

  /**
   * These methods only build text and throw nothing. For example, callOnceMessage("build") gives
   * "You can call the build only once."
   */
  public static String callOnceMessage(String aMethod) {
    return "You can call the " + aMethod + " only once.";
  }

  public static String callOrderMessage(String aCalledMethod, String aCurrentMethod) {
    return "It is not allowed to call " + aCalledMethod + " after you called the " + aCurrentMethod + " method.";
  }

  public static String builderReuseMessage() {
    return "You cannot build multiple objects with the same builder. Create a new builder instead";
  }

  public static String notNullMessage(String aName) {
    return "The " + aName + " must not be null.";
  }

}
