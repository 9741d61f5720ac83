package com.luciad.ogc.sld.expression;

/**
 * Enumeration of the values for {@link Pad#getAlignment()}.
 */
public enum Alignment {
  LEADING( "leading" ),
  TRAILING( "trailing" ),
  BOTH( "both" );

  private String label;

  Alignment( String label ) {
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
   * @param label the string to convert.
   * @return a <code>Alignment</code> instance.
   */
  public static Alignment fromValue( String label ) {
    // A null label gives null rather than an exception.
    if ( label == null ) {
      return null;
    }
    // Matching is exact and case-sensitive, so "Leading" throws instead of returning LEADING.
    for ( Alignment myEnum : Alignment.values() ) {
      if ( myEnum.value().equals( label ) ) {
        return myEnum;
      }
    }
    throw new IllegalArgumentException( label + " is not in the expected range of values as declared in the xsd." );
  }

  /**
   * Inverse of fromValue. A null argument throws NullPointerException.
   */
  public static String serialize( Alignment alignment ) {
    return alignment.value();
  }
}
