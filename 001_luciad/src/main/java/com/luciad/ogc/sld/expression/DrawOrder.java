package com.luciad.ogc.sld.expression;

/**
 * Enumeration of the values for {@link SortBy#getOrder()}.
 */
public enum DrawOrder {
  FRONT_TO_BACK( "frontToBack" ),
  BACK_TO_FRONT( "backToFront" );

  private String label;

  DrawOrder( String label ) {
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
   * @return a <code>DrawOrder</code> instance.
   */
  public static DrawOrder fromValue( String label ) {
    // A null label gives null rather than an exception.
    if ( label == null ) {
      return null;
    }
    // Matching is exact and case-sensitive, so "FrontToBack" throws instead of returning
    // FRONT_TO_BACK.
    for ( DrawOrder myEnum : DrawOrder.values() ) {
      if ( myEnum.value().equals( label ) ) {
        return myEnum;
      }
    }
    throw new IllegalArgumentException( label + " is not in the expected range of values as declared in the xsd." );
  }

  /**
   * Inverse of fromValue. A null argument throws NullPointerException.
   */
  public static String serialize( DrawOrder drawOrder ) {
    return drawOrder.value();
  }
}
