package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;
import com.luciad.internal.util.TLinCheck;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdShape;

import java.util.Objects;

/**
 * Helper class to construct a DISTANCE BUFFER (DWithin or Beyond) spatial operator for a TLcdOGCExpression.
 * <p>
 * Syntax:
 * </p>
 * <pre>
 * <ogc:DistanceBuffer>
 * <ogc:PropertyName>{attribute}</ogc:PropertyName>
 * <gml:{geometry}></gml:{geometry>
 * [
 * <gml:{srsType} srsName { srsNamevalue } ></gml:{srsType}>
 * ]
 * <ogc:Distance units={units}></ogc:Distance>
 * </ogc:DistanceBuffer>
 * </pre>
 */
public class TLcdOGCDistanceBuffer extends TLcdDataObject implements ILcdOGCCondition {

  /**
   * Indices 0 to 4 must follow the declared property order of DistanceBufferType; reordering that
   * type makes these casts pick the wrong property.
   */
  private static final TLcdDataProperty PROPERTY_NAME_PROPERTY = TLcdOGCFilterDataTypes.DistanceBufferType.getDeclaredProperties().get(0);
  private static final TLcdDataProperty SHAPE_PROPERTY = TLcdOGCFilterDataTypes.DistanceBufferType.getDeclaredProperties().get(1);
  private static final TLcdDataProperty SHAPE_GEO_REFERENCE_PROPERTY = TLcdOGCFilterDataTypes.DistanceBufferType.getDeclaredProperties().get(2);
  private static final TLcdDataProperty DISTANCE_PROPERTY = TLcdOGCFilterDataTypes.DistanceBufferType.getDeclaredProperties().get(3);
  private static final TLcdDataProperty TYPE_PROPERTY = TLcdOGCFilterDataTypes.DistanceBufferType.getDeclaredProperties().get(4);

  /**
   * DWithin means that a specified feature is within a specified distance of a specified geometry or shape.
   */
  public static final int DWITHIN = 1;
  /**
   * Beyond means that a specified feature is not within a specified distance of a specified geometry or shape.
   */
  public static final int BEYOND = 2;

  /**
   * Creates a new spatial operator without a type; {@link #getType()} returns 0 until a type is set.
   */
  public TLcdOGCDistanceBuffer() {
    super(TLcdOGCFilterDataTypes.DistanceBufferType);
  }

  /**
   * Creates an new spatial operator of the given type with the given property name, shape or geometry and distance.
   *
   * @param aType              the operator type
   * @param aPropertyName      the property name
   * @param aShape             the shape
   * @param aShapeGeoReference the shape georeference
   * @param aDistance          the distance
   */
  public TLcdOGCDistanceBuffer(int aType, TLcdOGCPropertyName aPropertyName, ILcdShape aShape, ILcdGeoReference aShapeGeoReference, TLcdOGCDistance aDistance) {
    // Runs the no-arg constructor first so the data type is bound before any setter stores a
    // value.
    this();
    // The type is checked first, so a bad type is rejected before any other field is stored.
    setType(aType);
    setPropertyName(aPropertyName);
    setShape(aShape);
    setShapeGeoReference(aShapeGeoReference);
    setDistance(aDistance);
  }

  /**
   * Returns the type of this operator.
   *
   * @return the type of this spatial operator (TLcdOGCDistanceBuffer.DWITHIN or TLcdOGCDistanceBuffer.BEYOND), 0 if no type is defined
   */
  public int getType() {
    // Null means no type was ever set, which only happens after the no-arg constructor.
    Integer result = (Integer) getValue(TYPE_PROPERTY);
    return result == null ? 0 : result.intValue();
  }

  /**
   * Sets the type of this operator.
   *
   * @param aType the type (TLcdOGCDistanceBuffer.DWITHIN or TLcdOGCDistanceBuffer.BEYOND)
   */
  public void setType(int aType) {
    // Only 1 or 2 pass, so 0 can be read back but never written.
    TLinCheck.checkTrue(aType == DWITHIN || aType == BEYOND, "Type [" + aType + "] must be TLcdOGCDistanceBuffer.DWITHIN or TLcdOGCDistanceBuffer.BEYOND");
    setValue(TYPE_PROPERTY, aType);
  }

  /**
   * Returns the property name of this operator.
   *
   * @return the property name
   */
  public TLcdOGCPropertyName getPropertyName() {
    return (TLcdOGCPropertyName) getValue(PROPERTY_NAME_PROPERTY);
  }

  /**
   * Sets the property name of this operator.
   *
   * @param aPropertyName the property name
   */
  public void setPropertyName(TLcdOGCPropertyName aPropertyName) {
    setValue(PROPERTY_NAME_PROPERTY, aPropertyName);
  }

  /**
   * Returns the shape of this operator.
   *
   * @return the shape of this operator.
   */
  public ILcdShape getShape() {
    return (ILcdShape) getValue(SHAPE_PROPERTY);
  }

  /**
   * Sets the shape of this operator.
   *
   * @param aShape the shape
   */
  public void setShape(ILcdShape aShape) {
    setValue(SHAPE_PROPERTY, aShape);
  }

  /**
   * Returns the shape georeference of this operator.
   *
   * @return the shape georeference
   */
  public ILcdGeoReference getShapeGeoReference() {
    return (ILcdGeoReference) getValue(SHAPE_GEO_REFERENCE_PROPERTY);
  }

  /**
   * Sets the shape georeference of this operator.
   *
   * @param aShapeGeoReference the shape georeference
   */
  public void setShapeGeoReference(ILcdGeoReference aShapeGeoReference) {
    setValue(SHAPE_GEO_REFERENCE_PROPERTY, aShapeGeoReference);
  }

  /**
   * Returns the distance part of this operator.
   *
   * @return the distance part: {@link TLcdOGCDistance}
   */
  public TLcdOGCDistance getDistance() {
    return (TLcdOGCDistance) getValue(DISTANCE_PROPERTY);
  }

  /**
   * Sets the distance part of this operator.
   *
   * @param aDistance the distance part: {@link TLcdOGCDistance}
   */
  public void setDistance(TLcdOGCDistance aDistance) {
    setValue(DISTANCE_PROPERTY, aDistance);
  }

  @Override
  public boolean equals(Object obj) {
    // Equality is decided by the helper from the data object's values, so two operators with equal
    // type, property name, shape, georeference and distance compare equal.
    return TLinDataObjectHelper.dataObjectAwareEquals(this, obj);
  }

  @Override
  public int hashCode() {
    // Uses the same helper as equals so that equal objects keep equal hash codes.
    return TLinDataObjectHelper.dataObjectAwareHashCode(this);
  }

  @Override
  public String toString() {
    // The property name is not part of this text, and unset parts print as "null".
    return "DistanceBuffer(" +
           "[" + getTypeString() + "]" +
           "[" + Objects.toString(getDistance()) + "]" +
           "[" + Objects.toString(getShape()) + "]" +
           "[" + Objects.toString(getShapeGeoReference()) + "]" +
           ")";
  }

  private String getTypeString() {
    switch (getType()) {
      case DWITHIN:
        return "DWITHIN";
      case BEYOND:
        return "BEYOND";
      default:
        // Reached for type 0, the state left by the no-arg constructor.
        return "no type";
    }
  }
}
