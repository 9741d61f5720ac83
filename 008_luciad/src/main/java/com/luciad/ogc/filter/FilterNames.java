/*
 * Collects string constants that name filter functions: geometry accessors, string operations, the
 * in2 to in10 names, and date formatting and parsing; the class holds only these values.
 */
package com.luciad.ogc.filter;

/**
 * Set of filter-specific function names.
 */
public final class FilterNames {

  /**
   * Private so that the constant holder is never instantiated.
   */
  private FilterNames() {
  }

  public static final String MIN_BOUNDS_SIZE = "minBoundsSize";
  public static final String GEOMETRY_TYPE = "geometryType";
  public static final String START_ANGLE = "startAngle";
  public static final String END_ANGLE = "endAngle";
  public static final String START_POINT = "startPoint";
  public static final String END_POINT = "endPoint";
  public static final String INTERIOR_POINT = "interiorPoint";
  public static final String VERTICES = "vertices";
  /**
   * Unlike the other names, this value starts with a capital letter, so any exact string match
   * against it must keep this spelling.
   */
  public static final String RECODE = "Recode";
  public static final String STR_LENGTH = "strLength";
  public static final String STR_SUBSTRING = "strSubstring";
  public static final String STR_SUBSTRING_START = "strSubstringStart";
  public static final String STR_TO_LOWER_CASE = "strToLowerCase";
  public static final String STR_TO_UPPER_CASE = "strToUpperCase";
  public static final String STR_TRIM = "strTrim";
  public static final String STR_REPLACE = "strReplace";
  public static final String IN2 = "in2";
  public static final String IN3 = "in3";
  public static final String IN4 = "in4";
  public static final String IN5 = "in5";
  public static final String IN6 = "in6";
  public static final String IN7 = "in7";
  public static final String IN8 = "in8";
  public static final String IN9 = "in9";
  public static final String IN10 = "in10";
  public static final String DATE_FORMAT = "dateFormat";
  public static final String DATE_PARSE = "dateParse";

}
