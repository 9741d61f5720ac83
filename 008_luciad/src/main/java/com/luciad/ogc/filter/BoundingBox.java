package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjectSupport;
import com.luciad.ogc.filter.Condition;
import com.luciad.reference.ReferenceSystem;
import com.luciad.shape.Bounds;

import java.util.Objects;

/**
 * <p/>
 * A BoundingBox is the OGC model object as used in OGC XML Web Services Filter expressions.
 * </p>
 * <p/>
 * A BoundingBox represents a spatial extent consisting of a bounding rectangle.
 * </p>
 */
public class BoundingBox extends TLcdDataObject implements Condition {

  /**
   * These properties are looked up by position. The indices must match the order in which
   * FilterDataModel.bboxType declares its properties.
   */
  private static final TLcdDataProperty propertyName = FilterDataModel.bboxType.getDeclaredProperties().get(0);
  private static final TLcdDataProperty bounds = FilterDataModel.bboxType.getDeclaredProperties().get(1);
  private static final TLcdDataProperty referenceSystem = FilterDataModel.bboxType.getDeclaredProperties().get(2);

  /**
   * Creates a new <code>BoundingBox</code> instance.
   */
  public BoundingBox() {
    super( FilterDataModel.bboxType );
  }

  /**
   * Creates a new <code>BoundingBox</code> instance.
   *
   * @param aPropertyName The name of a property in a data object as is represented.
   * @param aBounds The coordinates of the region covered by the bounding box.
   * @param aEPSGCode The reference system used for the bounds.
   */
  public BoundingBox( PropertyName aPropertyName, Bounds aBounds, ReferenceSystem aEPSGCode ) {
    // Each setter stores its argument as the value of the matching data property, and null is
    // passed on as given.
    this();
    setPropertyName( aPropertyName );
    setBounds( aBounds );
    setReferenceSystem( aEPSGCode );
  }

  /**
   * Returns the current property name.
   *
   * @return the current property name.
   */
  public PropertyName getPropertyName() {
    return (PropertyName) getValue( propertyName );
  }

  /**
   * Sets the property name, the name of a property in a data object as is represented for this BoundingBox condition.
   *
   * @param aPropertyName the property name to use.
   */
  public void setPropertyName( PropertyName aPropertyName ) {
    setValue( propertyName, aPropertyName );
  }

  /**
   * Returns the current bounds.
   *
   * @return the current bounds.
   */
  public Bounds getBounds() {
    return (Bounds) getValue( bounds );
  }

  /**
   * Sets the bounds of this bounding box, expressed as a rectangle in the coordinates from the reference system (see
   * {@link #setReferenceSystem(ReferenceSystem)}).
   *
   * @param aBounds the bounds to use for this bounding box.
   */
  public void setBounds( Bounds aBounds ) {
    setValue( bounds, aBounds );
  }

  /**
   * Returns the current reference system, or <code>null</code> if none is set.
   *
   * @return the current reference system.
   */
  public ReferenceSystem getReferenceSystem() {
    Object value = getValue( referenceSystem );
    // Any stored value that is not a ReferenceSystem is reported as null, not as a
    // ClassCastException.
    return value instanceof ReferenceSystem ? (ReferenceSystem) value : null;
  }

  /**
   * Sets the reference system in which coordinates are expressed.
   *
   * @param aEPSGCode the reference system to use.
   */
  public void setReferenceSystem( ReferenceSystem aEPSGCode ) {
    setValue( referenceSystem, aEPSGCode );
  }

  @Override
  public boolean equals( Object aO ) {
    // Equality and hashing come from the data object's property values, not from object identity.
    return DataObjectSupport.isEqual( this, aO );
  }

  @Override
  public int hashCode() {
    return DataObjectSupport.hashCodeOf( this );
  }

  @Override
  public String toString() {
    // Objects.toString prints "null" for unset parts, so an empty instance prints
    // "BBOX([null][null][null])".
    return "BBOX([" + Objects.toString( getPropertyName() ) + "][" + Objects.toString( getBounds() ) + "][" + Objects.toString( getReferenceSystem() ) + "])";
  }
}
