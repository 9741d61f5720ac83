/*
 * Collects the literal strings that SLD code compares against or writes out. Values are
 * case-sensitive text such as toUpper and frontToBack. As String compile-time constants they are
 * inlined into each class that uses them, so an edit here reaches other classes only after those
 * classes are recompiled.
 */
package com.luciad.internal.ogc.sld.constants;

/**
 * Contains String values for the SLD OGC format.
 *
 */
public final class SldValues {

  public static final String XML = "xml";
  public static final String BASE64 = "base64";
  public static final String TO_UPPER = "toUpper";
  public static final String TO_LOWER = "toLower";
  public static final String LINEAR = "linear";
  public static final String COSINE = "cosine";
  public static final String CUBIC = "cubic";
  public static final String NUMERIC = "numeric";
  public static final String COLOR = "color";
  public static final String SUCCEEDING = "succeeding";
  public static final String PRECEDING = "preceding";
  public static final String LEADING = "leading";
  public static final String TRAILING = "trailing";
  public static final String BOTH = "both";
  public static final String FRONT_TO_BACK = "frontToBack";
  public static final String BACK_TO_FRONT = "backToFront";

  private SldValues() {
  }
}
