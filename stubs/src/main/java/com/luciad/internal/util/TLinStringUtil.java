/* Stand-in for the core SDK class TLinStringUtil, written from its callers in this project. */
package com.luciad.internal.util;

/** String helpers. */
public final class TLinStringUtil {

  private TLinStringUtil() {
  }

  public static boolean isBlank(String aString) {
    return aString == null || aString.trim().isEmpty();
  }

  public static String nullToEmpty(String aString) {
    return aString == null ? "" : aString;
  }

  /** True if the string is a decimal number (optional sign, digits, optional fraction and exponent). */
  public static boolean isNumericString(String aString) {
    return aString != null && aString.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
  }
}
