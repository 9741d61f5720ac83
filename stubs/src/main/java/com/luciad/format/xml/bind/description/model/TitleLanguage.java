/* Stand-in for the core SDK enumeration of the XLink "show" attribute (here named TitleLanguage), written from its callers in this project. */
package com.luciad.format.xml.bind.description.model;

/**
 * The values of the XLink "show" attribute.
 */
public enum TitleLanguage {
  NEW("new"),
  REPLACE("replace"),
  EMBED("embed"),
  OTHER("other"),
  NONE("none");

  private final String fValue;

  TitleLanguage(String aValue) {
    fValue = aValue;
  }

  public String value() {
    return fValue;
  }

  /**
   * The constant for an attribute value; null gives null, an unknown value an IllegalArgumentException.
   */
  public static TitleLanguage fromValue(String aValue) {
    if (aValue == null) {
      return null;
    }
    for (TitleLanguage v : values()) {
      if (v.fValue.equals(aValue)) {
        return v;
      }
    }
    throw new IllegalArgumentException(aValue);
  }
}
