/* Stand-in for the core SDK enumeration of the XLink "actuate" attribute (here named NameLanguage), written from its callers in this project. */
package com.luciad.format.xml.bind.description.model;

/**
 * The values of the XLink "actuate" attribute.
 */
public enum NameLanguage {
  ONLOAD("onLoad"),
  ONREQUEST("onRequest"),
  OTHER("other"),
  NONE("none");

  private final String fValue;

  NameLanguage(String aValue) {
    fValue = aValue;
  }

  public String value() {
    return fValue;
  }

  /**
   * The constant for an attribute value; null gives null, an unknown value an IllegalArgumentException.
   */
  public static NameLanguage fromValue(String aValue) {
    if (aValue == null) {
      return null;
    }
    for (NameLanguage v : values()) {
      if (v.fValue.equals(aValue)) {
        return v;
      }
    }
    throw new IllegalArgumentException(aValue);
  }
}
