/*
 * Collects the string tokens used for Filter Encoding operators and keywords: sort orders,
 * temporal, spatial and comparison operator names, match actions and version actions. All of them
 * are compile-time constants, so their values are copied into each caller when it is compiled, and
 * a changed value reaches a caller only after that caller is recompiled.
 */
package com.luciad.internal.ogc.fes;

public final class FesOperatorNames {

  /**
   * Sort order tokens are all upper case; String.equals is case-sensitive, so "desc" will not
   * match.
   */
  public static final String descOrder = "DESC";
  public static final String ascOrder = "ASC";

  /**
   * Temporal operator names; each equals the local part of the matching QName in FesQNames, for
   * example "After".
   */
  public static final String after = "After";
  public static final String before = "Before";
  public static final String begins = "Begins";
  public static final String begunBy = "BegunBy";
  public static final String tContains = "TContains";
  public static final String during = "During";
  public static final String tEquals = "TEquals";
  public static final String tOverlaps = "TOverlaps";
  public static final String meets = "Meets";
  public static final String overlappedBy = "OverlappedBy";
  public static final String metBy = "MetBy";
  public static final String ends = "Ends";
  public static final String endedBy = "EndedBy";

  public static final String bbox = "BBOX";
  public static final String equals = "Equals";
  public static final String disjoint = "Disjoint";
  public static final String intersects = "Intersects";
  public static final String touches = "Touches";
  public static final String crosses = "Crosses";
  public static final String within = "Within";
  public static final String contains = "Contains";
  public static final String overlaps = "Overlaps";
  public static final String beyond = "Beyond";
  public static final String dWithin = "DWithin";

  /**
   * Match action values; they differ from allVersions below only by case.
   */
  public static final String all = "All";
  public static final String any = "Any";
  public static final String one = "One";

  public static final String propertyIsEqualTo = "PropertyIsEqualTo";
  public static final String propertyIsNotEqualTo = "PropertyIsNotEqualTo";
  public static final String propertyIsLessThan = "PropertyIsLessThan";
  public static final String propertyIsGreaterThan = "PropertyIsGreaterThan";
  public static final String propertyIsLessThanOrEqualTo = "PropertyIsLessThanOrEqualTo";
  public static final String propertyIsGreaterThanOrEqualTo = "PropertyIsGreaterThanOrEqualTo";
  public static final String propertyIsLike = "PropertyIsLike";
  public static final String propertyIsNull = "PropertyIsNull";
  public static final String propertyIsNil = "PropertyIsNil";
  public static final String propertyIsBetween = "PropertyIsBetween";

  /**
   * Version action tokens, all upper case.
   */
  public static final String first = "FIRST";
  public static final String last = "LAST";
  public static final String previous = "PREVIOUS";
  public static final String next = "NEXT";
  /**
   * "ALL" is distinct from all ("All") above, since String comparison is case-sensitive.
   */
  public static final String allVersions = "ALL";

  private FesOperatorNames() {
  }

}
