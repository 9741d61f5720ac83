package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.internal.util.TLinCheck;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdShape;

import java.util.Objects;

/**
 * Represents a spatial binary operator.
 * <p/>
 * A spatial binary operator represents a relation between a property name, e.g. a geometry, and a
 * {@link #getShape() shape} with its {@link #getShapeGeoReference() geo reference}. The type of the operator determines the
 * relation that should be true to match the filter condition.
 */
public class TLcdOGCBinarySpatialOperator extends TLcdDataObject implements ILcdOGCCondition {
  /**
   * The indexes follow the declared order of BinarySpatialOpType: property name, shape, geo
   * reference, type. Reordering that list rewires every accessor.
   */
  private static final TLcdDataProperty PROPERTY_NAME_PROPERTY = TLcdOGCFilterDataTypes.BinarySpatialOpType.getDeclaredProperties().get( 0 );
  private static final TLcdDataProperty SHAPE_PROPERTY = TLcdOGCFilterDataTypes.BinarySpatialOpType.getDeclaredProperties().get( 1 );
  private static final TLcdDataProperty SHAPE_GEO_REFERENCE_PROPERTY = TLcdOGCFilterDataTypes.BinarySpatialOpType.getDeclaredProperties().get( 2 );
  private static final TLcdDataProperty TYPE_PROPERTY = TLcdOGCFilterDataTypes.BinarySpatialOpType.getDeclaredProperties().get( 3 );

  /**
   * Disjoint relation.
   */
  public static final int DISJOINT = 1;
  /**
   * Crosses relation.
   */
  public static final int CROSSES = 2;
  /**
   * Overlaps relation.
   */
  public static final int OVERLAPS = 3;
  /**
   * Within relation.
   */
  public static final int WITHIN = 4;
  /**
   * Intersects relation.
   */
  public static final int INTERSECTS = 5;
  /**
   * Touches relation.
   */
  public static final int TOUCHES = 6;
  /**
   * Contains relation.
   */
  public static final int CONTAINS = 7;
  /**
   * Equals relation.
   */
  public static final int EQUALS = 8;

  /**
   * This constructor stores nothing, so getType returns 0 and toString shows "no type" until a
   * type is set.
   */
  public TLcdOGCBinarySpatialOperator() {
    super( TLcdOGCFilterDataTypes.BinarySpatialOpType );
  }

  /**
   * Creates a new <code>TLcdOGCBinarySpatialOperator</code>.
   *
   * @param aType          One of the {@link TLcdOGCBinarySpatialOperator#DISJOINT}, {@link TLcdOGCBinarySpatialOperator#CROSSES}, {@link TLcdOGCBinarySpatialOperator#OVERLAPS}, {@link TLcdOGCBinarySpatialOperator#WITHIN}, {@link TLcdOGCBinarySpatialOperator#INTERSECTS}, {@link TLcdOGCBinarySpatialOperator#TOUCHES}, {@link TLcdOGCBinarySpatialOperator#CONTAINS} or {@link TLcdOGCBinarySpatialOperator#EQUALS} .
   * @param aPropertyName  A valid property name.
   * @param aShape         A shape.
   * @param aShapeGeoReference A geo reference.
   */
  public TLcdOGCBinarySpatialOperator( int aType, TLcdOGCPropertyName aPropertyName, ILcdShape aShape, ILcdGeoReference aShapeGeoReference ) {
    // The type is set first, so an invalid type throws before the property name, shape or geo
    // reference is stored.
    this();
    setType( aType );
    setPropertyName( aPropertyName );
    setShape( aShape );
    setShapeGeoReference( aShapeGeoReference );
  }

  /**
   * Returns the type of this operator.
   *
   * @return The type of this operator.
   *
   * @see TLcdOGCBinarySpatialOperator#setType(int)
   * @see TLcdOGCBinarySpatialOperator#DISJOINT
   * @see TLcdOGCBinarySpatialOperator#CROSSES
   * @see TLcdOGCBinarySpatialOperator#OVERLAPS
   * @see TLcdOGCBinarySpatialOperator#WITHIN
   * @see TLcdOGCBinarySpatialOperator#INTERSECTS
   * @see TLcdOGCBinarySpatialOperator#TOUCHES
   * @see TLcdOGCBinarySpatialOperator#CONTAINS
   * @see TLcdOGCBinarySpatialOperator#EQUALS
   */
  public int getType() {
    Integer result = (Integer)getValue( TYPE_PROPERTY );
    // 0 means no type is stored and matches none of the constants.
    return result == null ? 0 : result;
  }

  /**
   * Sets the type of this operator.
   *
   * @param aType One of the {@link TLcdOGCBinarySpatialOperator#DISJOINT}, {@link TLcdOGCBinarySpatialOperator#CROSSES}, {@link TLcdOGCBinarySpatialOperator#OVERLAPS}, {@link TLcdOGCBinarySpatialOperator#WITHIN}, {@link TLcdOGCBinarySpatialOperator#INTERSECTS}, {@link TLcdOGCBinarySpatialOperator#TOUCHES}, {@link TLcdOGCBinarySpatialOperator#CONTAINS} or {@link TLcdOGCBinarySpatialOperator#EQUALS} .
   *
   * @see TLcdOGCBinarySpatialOperator#getType()
   * @see TLcdOGCBinarySpatialOperator#DISJOINT
   * @see TLcdOGCBinarySpatialOperator#CROSSES
   * @see TLcdOGCBinarySpatialOperator#OVERLAPS
   * @see TLcdOGCBinarySpatialOperator#WITHIN
   * @see TLcdOGCBinarySpatialOperator#INTERSECTS
   * @see TLcdOGCBinarySpatialOperator#TOUCHES
   * @see TLcdOGCBinarySpatialOperator#CONTAINS
   * @see TLcdOGCBinarySpatialOperator#EQUALS
   */
  public void setType( int aType ) {
    // Only 1 through 8 are accepted. Any other value throws before anything is written.
    TLinCheck.checkTrue(
        ( aType == DISJOINT ) || ( aType == CROSSES ) || ( aType == OVERLAPS ) || ( aType == WITHIN ) || ( aType == INTERSECTS ) || ( aType == TOUCHES ) || ( aType == CONTAINS ) || ( aType == EQUALS ),
        "Type [" + aType + "] must be one of the constants in this class." );
    setValue( TYPE_PROPERTY, aType );
  }

  /**
   * Returns the property name.
   *
   * @return the property name.
   */
  public TLcdOGCPropertyName getPropertyName() {
    return (TLcdOGCPropertyName)getValue( PROPERTY_NAME_PROPERTY );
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
   * Returns the shape.
   *
   * @return the shape.
   */
  public ILcdShape getShape() {
    return (ILcdShape)getValue( SHAPE_PROPERTY );
  }

  /**
   * Sets the shape to the provided value.
   *
   * @param aShape a new shape.
   */
  public void setShape( ILcdShape aShape ) {
    setValue( SHAPE_PROPERTY, aShape );
  }

  /**
   * Returns the shape geo reference.
   *
   * @return the geo reference of the shape.
   */
  public ILcdGeoReference getShapeGeoReference() {
    return (ILcdGeoReference)getValue( SHAPE_GEO_REFERENCE_PROPERTY );
  }

  /**
   * Sets the shape geo reference.
   *
   * @param aShapeGeoReference the geo reference of the shape.
   */
  public void setShapeGeoReference( ILcdGeoReference aShapeGeoReference ) {
    setValue( SHAPE_GEO_REFERENCE_PROPERTY, aShapeGeoReference );
  }


  @Override
  public boolean equals( Object obj ) {
    // Equality and hash code share the data object helper and must stay consistent with each
    // other.
    return TLinDataObjectHelper.dataObjectAwareEquals( this, obj );
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode( this );
  }

  @Override
  public String toString() {
    // Here the type is printed first, unlike the comparison and arithmetic operators, which print
    // it between their operands.
    return "BinarySpatial(" +
           "[" + ( getTypeString() ) + "]" +
           "[" + Objects.toString( getPropertyName() ) + "]" +
           "[" + Objects.toString( getShape() ) + "]" +
           "[" + Objects.toString( getShapeGeoReference() ) + "]" +
           ")";
  }


  private String getTypeString() {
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
    // This branch covers the 0 that getType returns when no type is stored.
    default:
      return "no type";
    }
  }
}
