/*
 * Maps each allowed role label to a constant, with fromValue and toValueString converting between
 * labels and constants.
 */
package com.luciad.opensearch;

/**
 * Enum representation of the possible values of the role element.
 */
public enum QueryRole {

  REQUEST("request"),
  EXAMPLE("example"),
  RELATED("related"),
  CORRECTION("correction"),
  SUBSET("subset"),
  SUPERSET("superset");

  private String label;

  QueryRole(String aLabel) {
    label = aLabel;
  }

  public String value() {
    return label;
  }

  public String toString() {
    return label.toString();
  }

  /**
   * Matching is exact and case-sensitive: fromValue("subset") gives SUBSET, "Subset" throws
   * IllegalArgumentException, and null returns null.
   */
  public static QueryRole fromValue(String aLabel) {
    if (aLabel == null) {
      return null;
    }
    for (QueryRole role : values()) {
      if (role.value().equals(aLabel)) {
        return role;
      }
    }
    throw new IllegalArgumentException(
        aLabel + " is not in the expected range of values as declared in the xsd."
    );
  }

  /**
   * A null role throws NullPointerException.
   */
  public static String toValueString(QueryRole aRole) {
    return aRole.value();
  }

}
