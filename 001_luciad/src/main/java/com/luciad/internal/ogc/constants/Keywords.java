/*
 * Holds String constants for fixed keyword values such as LINEAR, TO_UPPER and LATEST_ON_TOP. Each
 * is a compile-time constant, so the compiler copies its text into every class that reads it. A
 * class that uses one of these must be recompiled after its value changes here.
 */
package com.luciad.internal.ogc.constants;

/**
 * Fixed keyword values.
 */
public final class Keywords {

  public static final String LINEAR = "linear";
  public static final String COSINE = "cosine";
  public static final String CUBIC = "cubic";
  public static final String NUMERIC = "numeric";
  public static final String COLOR = "color";
  public static final String TO_UPPER = "toUpper";
  public static final String TO_LOWER = "toLower";
  public static final String LEADING = "leading";
  public static final String TRAILING = "trailing";
  public static final String BOTH = "both";
  public static final String LATEST_ON_TOP = "LATEST_ON_TOP";
  public static final String EARLIEST_ON_TOP = "EARLIEST_ON_TOP";
  public static final String AVERAGE = "AVERAGE";
  public static final String RANDOM = "RANDOM";
  public static final String VERSION_1_1_0 = "1.1.0";
  public static final String XML = "xml";
  public static final String BASE64 = "base64";
  public static final String FRONT_TO_BACK = "frontToBack";
  public static final String BACK_TO_FRONT = "backToFront";
  public static final String SUCCEEDING = "succeeding";
  public static final String PRECEDING = "preceding";

  /**
   * Private and empty; every member is static, so no instance is needed.
   */
  private Keywords() {
  }

}
