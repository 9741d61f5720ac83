/*
 * Defines the literal names of filter operators and related keywords as public String constants.
 * They are grouped into spatial operators, comparison operators, sort orders, match modes,
 * temporal operators and positions. As static final String literals they are compile-time
 * constants that the compiler copies into every class using them, so a changed value reaches
 * callers only after they are recompiled.
 */
package com.luciad.internal.ogc.filter.constants;

/**
 * Constants for filter operator names
 */
public final class FilterOperatorNames {


  //spatial operators
  public static final String bboxOperator = "BBOX";
  public static final String equalsOperator = "Equals";
  public static final String disjointOperator = "Disjoint";
  public static final String intersectsOperator = "Intersects";
  public static final String touchesOperator = "Touches";
  public static final String crossesOperator = "Crosses";
  public static final String withinOperator = "Within";
  public static final String containsOperator = "Contains";
  public static final String overlapsOperator = "Overlaps";
  public static final String beyondOperator = "Beyond";
  public static final String dWithinOperator = "DWithin";

  //comparison operators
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

  //sort orders
  public static final String sortDescending = "DESC";
  /**
   * Sort orders and positions are all upper case, while match modes and operator names are
   * capitalized words.
   */
  public static final String sortAscending = "ASC";

  //match modes
  public static final String allMatch = "All";
  public static final String anyMatch = "Any";
  public static final String oneMatch = "One";

  // temporal operators
  public static final String temporalAfter = "After";
  public static final String temporalBefore = "Before";
  public static final String temporalBegins = "Begins";
  public static final String temporalBegunBy = "BegunBy";
  /**
   * The leading T keeps this distinct from the spatial containsOperator "Contains"; TEquals and
   * TOverlaps differ from "Equals" and "Overlaps" the same way.
   */
  public static final String temporalContains = "TContains";
  public static final String temporalDuring = "During";
  public static final String temporalEquals = "TEquals";
  public static final String temporalOverlaps = "TOverlaps";
  public static final String temporalMeets = "Meets";
  public static final String temporalOverlappedBy = "OverlappedBy";
  public static final String temporalMetBy = "MetBy";
  public static final String temporalEnds = "Ends";
  public static final String temporalEndedBy = "EndedBy";

  //positions
  public static final String firstPosition = "FIRST";
  public static final String lastPosition = "LAST";
  public static final String previousPosition = "PREVIOUS";
  public static final String nextPosition = "NEXT";
  /**
   * Differs from allMatch "All" only in letter case, so only a case-sensitive comparison tells the
   * two apart.
   */
  public static final String allPosition = "ALL";


  /**
   * Private and empty, so the class only serves as a holder for its constants.
   */
  private FilterOperatorNames() {
  }
}
