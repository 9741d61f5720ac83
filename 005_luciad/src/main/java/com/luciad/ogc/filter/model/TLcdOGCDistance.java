package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.util.TLcdDistanceUnit;

/**
 * Represents a distance, consisting of a value and distance units.
 */
public class TLcdOGCDistance extends TLcdDataObject {

  /**
   * The indexes follow the declared order of DistanceType: value, then units.
   */
  private static final TLcdDataProperty VALUE_PROPERTY = TLcdOGCFilterDataTypes.DistanceType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty UNITS_PROPERTY = TLcdOGCFilterDataTypes.DistanceType.getDeclaredProperties().get( 1 );

  /**
   * Creates a new <code>TLcdOGCDistance</code>.
   */
  public TLcdOGCDistance() {
    super( TLcdOGCFilterDataTypes.DistanceType );
  }

  /**
   * Creates a new <code>TLcdOGCDistance</code>.
   *
   * @param aValue a value.
   * @param aUnits a valid distance unit.
   */
  public TLcdOGCDistance( double aValue, TLcdDistanceUnit aUnits ) {
    this();
    // This call resolves to this class's one-argument double setter, not to the inherited
    // two-argument property setter.
    setValue( aValue );
    setUnits( aUnits );
  }

  /**
   * Returns the distance value.
   *
   * @return the distance value.
   */
  public double getValue() {
    Double result = (Double)getValue( VALUE_PROPERTY );
    // An unset value reads as 0.
    return result == null ? 0 : result;
  }

  /**
   * Sets the distance value.
   *
   * @param aValue the new distance value.
   */
  public void setValue( double aValue ) {
    // The double is autoboxed to a Double, which is the type getValue casts back to.
    setValue( VALUE_PROPERTY, aValue );
  }

  /**
   * Returns the distance units.
   *
   * @return an unit.
   */
  public TLcdDistanceUnit getUnits() {
    return (TLcdDistanceUnit)getValue( UNITS_PROPERTY );
  }

  /**
   * Sets the distance units.
   *
   * @param aUnits a distance unit.
   */
  public void setUnits( TLcdDistanceUnit aUnits ) {
    setValue( UNITS_PROPERTY, aUnits );
  }

  @Override
  public boolean equals( Object obj ) {
    return TLinDataObjectHelper.dataObjectAwareEquals( this, obj );
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode( this );
  }

}
