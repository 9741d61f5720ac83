package com.luciad.ogc.filter.model;

/**
 * List of vendor-specific functions that can be used in a filter model.
 */
public final class TLcdOGCVendorSpecificFunctions {

  /**
   * Represents a <code>minBoundsSize</code> function.
   * <p>
   * The function has 1 argument. This argument must be a geometry and represents the bounds of which the size must be returned.
   * This function returns a real number.
   * </p>
   */
  public static final String MIN_BOUNDS_SIZE_FUNCTION_NAME = "minBoundsSize";

  /**
   * Represents a <code>geometryType</code> function.
   * <p>
   * The function has 1 argument. This argument must be a geometry and represents the geometry
   * of which the type must be returned.
   * </p>
   */
  public static final String GEOMETRY_TYPE_FUNCTION_NAME = "geometryType";

  /**
   * Returns the length of a string.
   */
  public static final String STRING_LENGTH_FUNCTION_NAME = "strLength";

  /**
   * Get a substring from a string.
   */
  public static final String STRING_SUBSTRING_FUNCTION_NAME = "strSubstring";

  /**
   * Get a substring, akin to <code>strSubstring</code>.
   * <p>This function takes only two arguments: the string from which the
   * substring is to be produced, and a starting position for the substring.
   * The substring will extend to the end of the full string.</p>
   */
  public static final String STRING_SUBSTRING_START_FUNCTION_NAME = "strSubstringStart";

  /**
   * Returns the string's value with all characters in lower case.
   */
  public static final String STRING_TO_LOWER_CASE_FUNCTION_NAME = "strToLowerCase";

  /**
   * Returns the string's value with all characters in upper case.
   */
  public static final String STRING_TO_UPPER_CASE_FUNCTION_NAME = "strToUpperCase";

  /**
   * Evaluates to {@code true} if the first argument is equal to one of the next arguments.
   */
  public static final String IN_2_FUNCTION_NAME = "in2";

  /**
   * Evaluates to {@code true} if the first argument is equal to one of the next arguments.
   */
  public static final String IN_3_FUNCTION_NAME = "in3";

  /**
   * Evaluates to {@code true} if the first argument is equal to one of the next arguments.
   */
  public static final String IN_4_FUNCTION_NAME = "in4";

  /**
   * Evaluates to {@code true} if the first argument is equal to one of the next arguments.
   */
  public static final String IN_5_FUNCTION_NAME = "in5";

  /**
   * Evaluates to {@code true} if the first argument is equal to one of the next arguments.
   */
  public static final String IN_6_FUNCTION_NAME = "in6";

  /**
   * Evaluates to {@code true} if the first argument is equal to one of the next arguments.
   */
  public static final String IN_7_FUNCTION_NAME = "in7";

  /**
   * Evaluates to {@code true} if the first argument is equal to one of the next arguments.
   */
  public static final String IN_8_FUNCTION_NAME = "in8";

  /**
   * Evaluates to {@code true} if the first argument is equal to one of the next arguments.
   */
  public static final String IN_9_FUNCTION_NAME = "in9";

  /**
   * Evaluates to {@code true} if the first argument is equal to one of the next arguments.
   */
  public static final String IN_10_FUNCTION_NAME = "in10";

  /**
   * The class holds only function-name constants, so it is never instantiated. Each value is the
   * name as written in a filter. Changing a value changes that name, not just the Java constant.
   */
  private TLcdOGCVendorSpecificFunctions() {
  }
}
