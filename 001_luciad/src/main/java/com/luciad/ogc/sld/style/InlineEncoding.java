/*
 * Lists the two inline encodings, each tied to its string form.
 */
package com.luciad.ogc.sld.style;

public enum InlineEncoding {

  XML("xml"),
  BASE_64("base64");
  private String value;

  InlineEncoding(String value) {
    this.value = value;
  }

  public String value() {
    return value;
  }

  @Override
  public String toString() {
    return this.value.toString();
  }

  /**
   * Matching is exact and case sensitive: "base64" gives BASE_64, while "BASE64" throws. A null
   * input returns null.
   */
  public static InlineEncoding fromValue(String v) {
    if (v == null) {
      return null;
    }
    for (InlineEncoding c : InlineEncoding.values()) {
      if (c.value().equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v + " is not in the expected range of values as declared in the xsd.");
  }

  /**
   * A null argument throws NullPointerException.
   */
  public static String toValue(InlineEncoding object) {
    return object.value();
  }
}
