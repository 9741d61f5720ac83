package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjectSupport;
import com.luciad.internal.util.Preconditions;
import com.luciad.ogc.filter.Condition;
import com.luciad.reference.ReferenceSystem;
import com.luciad.shape.Shape;

import java.util.Objects;

/**
 * <p/>
 * A BinarySpatial is the OGC model object as used in OGC XML Web Services Filter expressions.
 * </p>
 * <p/>
 * A BinarySpatial represents a binary spatial operator.
 * </p>
 */
public class BinarySpatial extends TLcdDataObject implements Condition {

  /**
   * Properties are looked up by position. The indices must follow the declaration order of
   * FilterDataModel.binarySpatialOpType.
   */
  private static final TLcdDataProperty propertyName = FilterDataModel.binarySpatialOpType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty shape = FilterDataModel.binarySpatialOpType.getDeclaredProperties().get( 1 );
  private static final TLcdDataProperty referenceSystem = FilterDataModel.binarySpatialOpType.getDeclaredProperties().get( 2 );
  private static final TLcdDataProperty type = FilterDataModel.binarySpatialOpType.getDeclaredProperties().get( 3 );

  /**
   * The DISJOINT operator.
   */
  public static final int DISJOINT = 1;

  /**
   * The CROSSES operator.
   */
  public static final int CROSSES = 2;

  /**
   * The OVERLAPS operator.
   */
  public static final int OVERLAPS = 3;

  /**
   * The WITHIN operator.
   */
  public static final int WITHIN = 4;

  /**
   * The INTERSECTS operator.
   */
  public static final int INTERSECTS = 5;

  /**
   * The TOUCHES operator.
   */
  public static final int TOUCHES = 6;

  /**
   * The CONTAINS operator.
   */
  public static final int CONTAINS = 7;

  /**
   * The EQUALS operator.
   */
  public static final int EQUALS = 8;

  /**
   * Leaves every property unset, so getType returns 0 and toString shows "no type" until setType
   * is called.
   */
  public BinarySpatial() {
    super( FilterDataModel.binarySpatialOpType );
  }

  /**
   * Creates a new instance.
   *
   * @param aType The type of spatial operation.
   * @param aPropertyName The name of the property.
   * @param aShape The shape of the spatial operation.
   * @param aReferenceSystem The reference system
   */
  public BinarySpatial( int aType, PropertyName aPropertyName, Shape aShape, ReferenceSystem aReferenceSystem ) {
    this();
    // The type is checked first, so an invalid aType throws before the property name, shape or
    // reference system is stored.
    setType( aType );
    setPropertyName( aPropertyName );
    setShape( aShape );
    setReferenceSystem( aReferenceSystem );
  }

  /**
   * Returns the binary spatial operator type.
   *
   * @return the binary spatial operator type.
   */
  public int getType() {
    Integer val = (Integer) getValue( type );
    // 0 means unset; the valid operators are 1 (DISJOINT) to 8 (EQUALS).
    return val == null ? 0 : val.intValue();
  }

  /**
   * Sets the type of binary spatial operator.
   *
   * @param aType the type to use.
   */
  public void setType( int aType ) {
    // Accepts exactly the eight constants 1 to 8.
    Preconditions.checkArgument( aType == DISJOINT || aType == CROSSES ||
               aType == OVERLAPS || aType == WITHIN || aType == INTERSECTS ||
               aType == TOUCHES || aType == CONTAINS || aType == EQUALS,
               () -> "Type [" + aType + "] must be one of the constants in this class." );
    setValue( type, Integer.valueOf( aType ) );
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
   * Sets the property name.
   *
   * @param aPropertyName the name of a property in another data object, which is expected to hold a geometry.
   */
  public void setPropertyName( PropertyName aPropertyName ) {
    setValue( propertyName, aPropertyName );
  }

  /**
   * Returns the current value of the spatial shape.
   *
   * @return the current value of the spatial shape.
   */
  public Shape getShape() {
    return (Shape) getValue( shape );
  }

  /**
   * Sets the shape of the operator. This is used for spatial comparison.
   *
   * @param aShape The shape of the object for spatial comparison.
   */
  public void setShape( Shape aShape ) {
    setValue( shape, aShape );
  }

  /**
   * Returns the reference system of the shape.
   *
   * @return the reference system of the shape.
   */
  public ReferenceSystem getReferenceSystem() {
    // Cast directly, so the stored value must be a ReferenceSystem or null.
    return (ReferenceSystem) getValue( referenceSystem );
  }

  /**
   * Sets the reference system of the shape.
   *
   * @param aReferenceSystem the reference system of the shape.
   */
  public void setReferenceSystem( ReferenceSystem aReferenceSystem ) {
    setValue( referenceSystem, aReferenceSystem );
  }

  @Override
  public boolean equals( Object aO ) {
    return DataObjectSupport.isEqual( this, aO );
  }

  @Override
  public int hashCode() {
    return DataObjectSupport.hashCodeOf( this );
  }

  @Override
  public String toString() {
    return "BinarySpatial([" + operatorName() + "][" + Objects.toString( getPropertyName() ) + "][" + Objects.toString( getShape() ) + "][" + Objects.toString( getReferenceSystem() ) + "])";
  }

  private String operatorName() {
    // Values outside 1 to 8, including the unset 0, print as "no type".
    switch ( getType() ) {
      case DISJOINT:
        return "DISJOINT";
      case CROSSES:
        return "CROSSES";
      case OVERLAPS:
        return "OVERLAPS";
      case WITHIN:
        return "WITHIN";
      case INTERSECTS:
        return "INTERSECTS";
      case TOUCHES:
        return "TOUCHES";
      case CONTAINS:
        return "CONTAINS";
      case EQUALS:
        return "EQUALS";
      default:
        return "no type";
    }
  }
}
