package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdBounds;

import java.util.Objects;

/**
 * Represents the <code>BBOX</code> operation. It is a spatial predicate.
 * <p/>
 * It contains:
 * <ul>
 * <li> {@link #getPropertyName() a property name}
 * <li> {@link #getBounds() bounds}
 * <li> {@link #getBoundsGeoReference() a geo reference} that specifies which {@link com.luciad.reference.ILcdGeoReference geo reference} the bounds are using.
 * </ul>
 * <p/>
 * The spatial predicate checks if the property value, that will geometrically be represented by the new bounds, overlaps the bounds that are given in this condition.
 */
public class TLcdOGCBBoxOperator extends TLcdDataObject implements ILcdOGCCondition {

  /**
   * The three properties are looked up by position in the declared properties of BBOXType, so that
   * list must stay in the order property name, bounds, geo reference. Reordering it would make
   * each accessor read a different value.
   */
  private static final TLcdDataProperty PROPERTY_NAME_PROPERTY = TLcdOGCFilterDataTypes.BBOXType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty BOUNDS_PROPERTY = TLcdOGCFilterDataTypes.BBOXType.getDeclaredProperties().get( 1 );
  private static final TLcdDataProperty BOUNDS_GEO_REFERENCE_PROPERTY = TLcdOGCFilterDataTypes.BBOXType.getDeclaredProperties().get( 2 );

  /**
   * Creates a new <code>TLcdOGCBBoxOperator</code> that represents a BBOX operator with no property
   * and bounds.
   */
  public TLcdOGCBBoxOperator() {
    // This constructor stores no values, so the getters return whatever the data object yields for
    // unset properties.
    super( TLcdOGCFilterDataTypes.BBOXType );
  }

  /**
   * Creates a new <code>TLcdOGCBBoxOperator</code> filter condition with the specified property
   * name, bounds and geo reference.
   *
   * @param aPropertyName           A valid property name.
   * @param aBounds                 The bounds of the bounding box
   * @param aBoundsGeoReference     The geo reference of the bounding box
   */
  public TLcdOGCBBoxOperator( TLcdOGCPropertyName aPropertyName, ILcdBounds aBounds, ILcdGeoReference aBoundsGeoReference ) {
    // Delegating to this() first binds the object to BBOXType before any setter writes a property.
    this();
    setPropertyName( aPropertyName );
    setBounds( aBounds );
    setBoundsGeoReference( aBoundsGeoReference );
  }

  /**
   * Returns the property name.
   *
   * @return the property name.
   */
  public TLcdOGCPropertyName getPropertyName() {
    return (TLcdOGCPropertyName) getValue( PROPERTY_NAME_PROPERTY );
  }

  /**
   * Sets the property name.
   *
   * @param aPropertyName the new property name.
   */
  public void setPropertyName( TLcdOGCPropertyName aPropertyName ) {
    setValue( PROPERTY_NAME_PROPERTY, aPropertyName );
  }

  /**
   * Returns the bounds of the bounding box.
   *
   * @return the bounds of the bounding box.
   */
  public ILcdBounds getBounds() {
    return (ILcdBounds) getValue( BOUNDS_PROPERTY );
  }

  /**
   * Sets the bounds of the bounding box.
   *
   * @param aBounds the new bounds value.
   */
  public void setBounds( ILcdBounds aBounds ) {
    setValue( BOUNDS_PROPERTY, aBounds );
  }

  /**
   * Returns the geo reference of the bounding box.
   *
   * @return the geo reference of the bounding box.
   */
  public ILcdGeoReference getBoundsGeoReference() {
    return (ILcdGeoReference) getValue( BOUNDS_GEO_REFERENCE_PROPERTY );
  }

  /**
   * Sets the geo reference of the bounding box.
   *
   * @param aBoundsGeoReference the new geo reference of the bounding box.
   */
  public void setBoundsGeoReference( ILcdGeoReference aBoundsGeoReference ) {
    setValue( BOUNDS_GEO_REFERENCE_PROPERTY, aBoundsGeoReference );
  }

  @Override
  public boolean equals( Object obj ) {
    // Equality and hash code both go through the data object helper so that they stay consistent;
    // change them together.
    return TLinDataObjectHelper.dataObjectAwareEquals( this, obj );
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode( this );
  }

  @Override
  public String toString() {
    // Objects.toString prints unset parts as "null" instead of throwing.
    return "BBOX(" +
           "[" + Objects.toString( getPropertyName() ) + "]" +
           "[" + Objects.toString( getBounds() ) + "]" +
           "[" + Objects.toString( getBoundsGeoReference() ) + "]" +
           ")";
  }

}
