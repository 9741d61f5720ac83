package com.luciad.ogc.sld.expression;

/**
 * Enumeration of the values for {@link Interpolate#getMode()}.
 */
public enum InterpolationMode {
  LINEAR( "linear" ),
  COSINE( "cosine" ),
  CUBIC( "cubic" );

  private String label;

  InterpolationMode( String label ) {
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
   * @return a <code>InterpolationMode</code> instance.
   */
  public static InterpolationMode fromValue( String text ) {
    // A null text gives null rather than an exception.
    if ( text == null ) {
      return null;
    }
    // Matching is exact and case-sensitive, so "Linear" throws instead of returning LINEAR.
    for ( InterpolationMode myEnum : InterpolationMode.values() ) {
      if ( myEnum.value().equals( text ) ) {
        return myEnum;
      }
    }
    throw new IllegalArgumentException( text + " is not in the expected range of values as declared in the xsd." );
  }

  /**
   * Inverse of fromValue, writing "linear", "cosine" or "cubic". A null argument throws
   * NullPointerException.
   */
  public static String serialize( InterpolationMode mode ) {
    return mode.value();
  }
}
