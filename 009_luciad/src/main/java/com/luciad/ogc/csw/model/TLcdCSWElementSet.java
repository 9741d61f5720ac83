/*
 * Represents an element set code as a value object whose equality, hash and string form all come
 * from the code alone, so a new instance built from "summary" equals SUMMARY and matches the same
 * map key.
 */
package com.luciad.ogc.csw.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A CSW element set name code: brief, summary or full, or another code a server names.
 */
public class TLcdCSWElementSet {

  public static final TLcdCSWElementSet BRIEF = new TLcdCSWElementSet("brief");
  public static final TLcdCSWElementSet SUMMARY = new TLcdCSWElementSet("summary");
  public static final TLcdCSWElementSet FULL = new TLcdCSWElementSet("full");

  /**
   * Holds BRIEF, SUMMARY and FULL in insertion order behind a read-only view; codes created
   * through the constructor are never added to it.
   */
  private static final Map<String, TLcdCSWElementSet> WELL_KNOWN;

  static {
    Map<String, TLcdCSWElementSet> values = new LinkedHashMap<>();
    values.put(BRIEF.getCode(), BRIEF);
    values.put(SUMMARY.getCode(), SUMMARY);
    values.put(FULL.getCode(), FULL);
    WELL_KNOWN = Collections.unmodifiableMap(values);
  }

  private final String code;

  public TLcdCSWElementSet(String aCode) {
    code = aCode;
  }

  public String getCode() {
    return code;
  }

  /**
   * The predefined element sets, keyed by code.
   */
  public static Map<String, TLcdCSWElementSet> getWellKnownValues() {
    return WELL_KNOWN;
  }

  @Override
  public boolean equals(Object aObject) {
    // Compares codes with String.equals, which is case-sensitive, so an instance with code "Brief"
    // does not equal BRIEF.
    return aObject instanceof TLcdCSWElementSet && code.equals(((TLcdCSWElementSet) aObject).code);
  }

  @Override
  public int hashCode() {
    return code.hashCode();
  }

  @Override
  public String toString() {
    return code;
  }
}
