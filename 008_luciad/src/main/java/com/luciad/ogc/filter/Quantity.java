package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjectSupport;
import com.luciad.util.Unit;

/**
 * <p/>
 * A Quantity is the OGC model object as used in OGC XML Web Services Filter expressions.
 * </p>
 * <p/>
 * A Quantity represents a quantitative value with a unit.
 * </p>
 */
public class Quantity extends TLcdDataObject {

  /**
   * Quantity is backed by FilterDataModel.distanceType. Value and unit are looked up by position
   * in that type's declared properties.
   */
  private static final TLcdDataProperty value = FilterDataModel.distanceType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty unit = FilterDataModel.distanceType.getDeclaredProperties().get( 1 );

  /**
   * Creates a new Quantity.
   */
  public Quantity() {
    super( FilterDataModel.distanceType );
  }

  /**
   * Creates a new Quantity.
   *
   * @param aVal the quantitative value.
   * @param aUnit the defined unit.
   */
  public Quantity( double aVal, Unit aUnit ) {
    this();
    setValue( aVal );
    setUnit( aUnit );
  }

  /**
   * Returns the value represented by this quantity.
   *
   * @return the value represented by this quantity.
   */
  public double getValue() {
    Double val = (Double) getValue( value );
    // Returns 0 when no value is stored, so an unset value looks the same as an explicit 0.
    return val == null ? 0 : val.doubleValue();
  }

  /**
   * Sets the value represented by this quantity.
   *
   * @param aValue the value represented by this quantity.
   */
  public void setValue( double aValue ) {
    // The double is boxed and stored under the value property; this overload differs from the
    // inherited setValue by taking one argument.
    setValue( value, Double.valueOf( aValue ) );
  }

  /**
   * Returns a defined unit.
   *
   * @return a defined unit.
   */
  public Unit getUnit() {
    return (Unit) getValue( unit );
  }

  /**
   * Sets a defined unit.
   *
   * @param aUnit sets a new unit.
   */
  public void setUnit( Unit aUnit ) {
    setValue( unit, aUnit );
  }

  @Override
  public boolean equals( Object aO ) {
    return DataObjectSupport.isEqual( this, aO );
  }

  @Override
  public int hashCode() {
    return DataObjectSupport.hashCodeOf( this );
  }
}
