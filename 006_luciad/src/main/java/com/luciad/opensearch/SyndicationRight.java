/*
 * Maps the four syndication right labels to constants; OpenSearchDataTypes and
 * OpenSearchDescription use fromValue("open") as the default.
 */
package com.luciad.opensearch;

/**
 * Enum representation of the possible values of the syndication_right element.
 */
public enum SyndicationRight {

  OPEN("open"),
  LIMITED("limited"),
  PRIVATE("private"),
  CLOSED("closed");
  private String label;

  SyndicationRight(String aLabel) {
    label = aLabel;
  }

  public String value() {
    return label;
  }

  public String toString() {
    return label.toString();
  }

  /**
   * Returns null for a null label; any label other than open, limited, private or closed, compared
   * case-sensitively, throws IllegalArgumentException.
   */
  public static SyndicationRight fromValue(String aLabel) {
    if (aLabel == null) {
      return null;
    }
    for (SyndicationRight right : values()) {
      if (right.value().equals(aLabel)) {
        return right;
      }
    }
    throw new IllegalArgumentException(
        aLabel + " is not in the expected range of values as declared in the xsd."
    );
  }

  public static String toValueString(SyndicationRight aRight) {
    return aRight.value();
  }
}
