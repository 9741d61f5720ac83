/*
 * Enumeration of result status values, each tied to its lowercase XML string, with lookups in both
 * directions.
 */
package com.luciad.ogc.csw.model;

public enum ELcdCSWResultsStatus {
  SUBSET( "subset" ),
  COMPLETE( "complete" ),
  PROCESSING( "processing" ),
  NONE( "none" );

  private String stringValue;

  ELcdCSWResultsStatus( String aValue ) {
    stringValue = aValue;
  }

  public String value() {
    return stringValue;
  }

  @Override
  public String toString() {
    return stringValue.toString();
  }

  /**
   * Scans every constant for an exact, case-sensitive match. A null argument gives null,
   * "complete" gives COMPLETE, and "Complete" throws.
   */
  public static ELcdCSWResultsStatus fromValue( String aValue ) {
    if ( aValue == null ) {
      return null;
    }
    for ( ELcdCSWResultsStatus c : ELcdCSWResultsStatus.values() ) {
      if ( c.value().equals( aValue ) ) {
        return c;
      }
    }
    throw new IllegalArgumentException( aValue + " is not in the expected range of values as declared in the xsd." );
  }

  /**
   * Unlike fromValue, a null argument here throws NullPointerException when value() is called.
   */
  public static String toValue( ELcdCSWResultsStatus aValue ) {
    return aValue.value();
  }

}
