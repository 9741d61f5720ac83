package com.luciad.ogc.sld.expression;

/**
 * Enumeration of the values for {@link CaseFunction#getMode()}: upper or lower case.
 */
public enum CaseMode {
  TO_UPPER( "toUpper" ),
  TO_LOWER( "toLower" );

  private String label;

  CaseMode( String label ) {
    this.label = label;
  }

  /**
   * Returns the constant value associated with this enum type.
   *
   * @return the constant value associated with this enum type.
   */
  public String value() {
    return label;
  }

  /**
   * Returns a string representation of the object.
   *
   * @return the constant value.
   */
  @Override
  public String toString() {
    return label.toString();
  }

  /**
   * Creates an enum instance from a given string.
   *
   * @param text the string to convert.
   * @return a <code>CaseMode</code> instance.
   */
  public static CaseMode fromValue( String text ) {
    // A null text gives null rather than an exception.
    if ( text == null ) {
      return null;
    }
    // Matching is exact and case-sensitive, so "ToUpper" or "toupper" throws instead of mapping to
    // a constant.
    for ( CaseMode myEnum : CaseMode.values() ) {
      if ( myEnum.value().equals( text ) ) {
        return myEnum;
      }
    }
    throw new IllegalArgumentException( text + " is not in the expected range of values as declared in the xsd." );
  }

  /**
   * Inverse of fromValue. A null argument throws NullPointerException.
   */
  public static String serialize( CaseMode caseMode ) {
    return caseMode.value();
  }
}
