/*
 * Maps OGC filter model objects to the XML qualified names they are written as. Initializing the
 * class registers every mapping with ALinOGCTypeQNameMapping. There are five per-class mappings
 * whose name depends on an integer operator type read from the object, and a static block of fixed
 * class-to-name pairs. getQName looks up the mapping for the object's runtime class and asks that
 * mapping for the name. Because getQName is a static member of this class, calling it first
 * initializes the class, so all registrations run before the first lookup.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.internal.ogc.xml.ALinOGCTypeQNameMapping;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFunction;
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

import javax.xml.namespace.QName;

public class TLinOGCFilterTypeMapping {

  /**
   * Null input returns null without any lookup. Otherwise the result is whatever the registered
   * mapping gives, or null when no mapping is registered.
   */
  public static QName getQName(Object anInstance) {
    if (anInstance == null) {
      return null;
    } else {
      return getMappedQName(anInstance);
    }
  }

  private static <T> QName getMappedQName(T anInstance) {
    // The lookup key is the runtime class from getClass(), not the declared type of the argument.
    ALinOGCTypeQNameMapping<T> mapping = ALinOGCTypeQNameMapping.getMapping(anInstance.getClass());
    return mapping == null ? null : mapping.getQName(anInstance);
  }

  // Mappings

  public static final ALinOGCTypeQNameMapping<TLcdOGCBinaryComparisonOperator> BINARY_COMPARISON_MAPPING = new ALinOGCTypeQNameMapping<TLcdOGCBinaryComparisonOperator>() {
    {
      // Registration runs in the instance initializer, so creating this field's value both
      // registers it for TLcdOGCBinaryComparisonOperator and fills its table of type codes.
      ALinOGCTypeQNameMapping.register(TLcdOGCBinaryComparisonOperator.class, this);
      // Each integer is an operator type code as read by getType, paired with one element name.
      // For example, a comparison operator whose getType() is EQUAL maps to PropertyIsEqualTo.
      setType(TLcdOGCBinaryComparisonOperator.EQUAL, TLinOGCFilterConstants.OGC.Name.PropertyIsEqualTo);
      setType(TLcdOGCBinaryComparisonOperator.GREATER, TLinOGCFilterConstants.OGC.Name.PropertyIsGreaterThan);
      setType(TLcdOGCBinaryComparisonOperator.GREATER_OR_EQUAL, TLinOGCFilterConstants.OGC.Name.PropertyIsGreaterThanOrEqualTo);
      setType(TLcdOGCBinaryComparisonOperator.LESS, TLinOGCFilterConstants.OGC.Name.PropertyIsLessThan);
      setType(TLcdOGCBinaryComparisonOperator.LESS_OR_EQUAL, TLinOGCFilterConstants.OGC.Name.PropertyIsLessThanOrEqualTo);
      setType(TLcdOGCBinaryComparisonOperator.NOT_EQUAL, TLinOGCFilterConstants.OGC.Name.PropertyIsNotEqualTo);
    }

    // The typed get and set helpers read and write the operator's integer type code directly on
    // the model object.
    protected int getComparisonType(final TLcdOGCBinaryComparisonOperator aObject) {
      return aObject.getType();
    }

    protected void setComparisonType(final TLcdOGCBinaryComparisonOperator aObject,
                                     final int aType) {
      aObject.setType(aType);
    }

    // The Object-typed overrides cast to the operator class and delegate to the typed helpers, so
    // any other object throws ClassCastException.
    protected void setType(Object o, int i) {
      setComparisonType((TLcdOGCBinaryComparisonOperator) o, i);
    }

    // Returns the object's integer code, which is the same kind of code the table filled above is
    // keyed by.
    protected int getType(Object o) {
      return getComparisonType((TLcdOGCBinaryComparisonOperator) o);
    }
  };

  public static final ALinOGCTypeQNameMapping<TLcdOGCBinaryLogicOperator> BINARY_LOGIC_OPERATOR_MAPPING = new ALinOGCTypeQNameMapping<TLcdOGCBinaryLogicOperator>() {
    {
      // Two codes are paired here: AND with And and OR with Or.
      ALinOGCTypeQNameMapping.register(TLcdOGCBinaryLogicOperator.class, this);
      // Any other type on a TLcdOGCBinaryLogicOperator has no entry here.
      setType(TLcdOGCBinaryLogicOperator.AND, TLinOGCFilterConstants.OGC.Name.And);
      setType(TLcdOGCBinaryLogicOperator.OR, TLinOGCFilterConstants.OGC.Name.Or);
    }

    protected int getLogicType(final TLcdOGCBinaryLogicOperator aObject) {
      return aObject.getType();
    }

    protected void setLogicType(final TLcdOGCBinaryLogicOperator aObject, final int aType) {
      aObject.setType(aType);
    }

    protected void setType(Object o, int i) {
      setLogicType((TLcdOGCBinaryLogicOperator) o, i);
    }

    protected int getType(Object o) {
      return getLogicType((TLcdOGCBinaryLogicOperator) o);
    }
  };

  /**
   * Arithmetic operators have four codes, each paired with one element name. For example, MULTIPLY
   * is paired with Mul and SUBSTRACT with Sub.
   */
  public static final ALinOGCTypeQNameMapping<TLcdOGCBinaryOperator> BINARY_OPERATOR_MAPPING = new ALinOGCTypeQNameMapping<TLcdOGCBinaryOperator>() {
    {
      ALinOGCTypeQNameMapping.register(TLcdOGCBinaryOperator.class, this);
      setType(TLcdOGCBinaryOperator.ADD, TLinOGCFilterConstants.OGC.Name.Add);
      setType(TLcdOGCBinaryOperator.DIVIDE, TLinOGCFilterConstants.OGC.Name.Div);
      setType(TLcdOGCBinaryOperator.MULTIPLY, TLinOGCFilterConstants.OGC.Name.Mul);
      setType(TLcdOGCBinaryOperator.SUBSTRACT, TLinOGCFilterConstants.OGC.Name.Sub);
    }

    protected int getArithmeticType(final TLcdOGCBinaryOperator aObject) {
      return aObject.getType();
    }

    protected void setArithmeticType(final TLcdOGCBinaryOperator aObject, final int aType) {
      aObject.setType(aType);
    }

    protected void setType(Object o, int i) {
      setArithmeticType((TLcdOGCBinaryOperator) o, i);
    }

    protected int getType(Object o) {
      return getArithmeticType((TLcdOGCBinaryOperator) o);
    }
  };

  /**
   * Spatial operators follow the same pattern with eight codes, one element name each. For
   * example, WITHIN is paired with Within.
   */
  public static final ALinOGCTypeQNameMapping<TLcdOGCBinarySpatialOperator> BINARY_SPATIAL_OPERATOR_MAPPING = new ALinOGCTypeQNameMapping<TLcdOGCBinarySpatialOperator>() {
    {
      ALinOGCTypeQNameMapping.register(TLcdOGCBinarySpatialOperator.class, this);
      setType(TLcdOGCBinarySpatialOperator.CONTAINS, TLinOGCFilterConstants.OGC.Name.Contains);
      setType(TLcdOGCBinarySpatialOperator.CROSSES, TLinOGCFilterConstants.OGC.Name.Crosses);
      setType(TLcdOGCBinarySpatialOperator.DISJOINT, TLinOGCFilterConstants.OGC.Name.Disjoint);
      setType(TLcdOGCBinarySpatialOperator.EQUALS, TLinOGCFilterConstants.OGC.Name.Equals);
      setType(TLcdOGCBinarySpatialOperator.INTERSECTS, TLinOGCFilterConstants.OGC.Name.Intersects);
      setType(TLcdOGCBinarySpatialOperator.OVERLAPS, TLinOGCFilterConstants.OGC.Name.Overlaps);
      setType(TLcdOGCBinarySpatialOperator.TOUCHES, TLinOGCFilterConstants.OGC.Name.Touches);
      setType(TLcdOGCBinarySpatialOperator.WITHIN, TLinOGCFilterConstants.OGC.Name.Within);
    }

    protected int getSpatialType(final TLcdOGCBinarySpatialOperator aObject) {
      return aObject.getType();
    }

    protected void setSpatialType(final TLcdOGCBinarySpatialOperator aObject, final int aType) {
      aObject.setType(aType);
    }

    protected void setType(Object o, int i) {
      setSpatialType((TLcdOGCBinarySpatialOperator) o, i);
    }

    protected int getType(Object o) {
      return getSpatialType((TLcdOGCBinarySpatialOperator) o);
    }
  };

  /**
   * Distance operators have two codes: BEYOND maps to Beyond and DWITHIN maps to DWithin.
   */
  public static final ALinOGCTypeQNameMapping<TLcdOGCDistanceBuffer> DISTANCE_BUFFER_MAPPING = new ALinOGCTypeQNameMapping<TLcdOGCDistanceBuffer>() {
    {
      ALinOGCTypeQNameMapping.register(TLcdOGCDistanceBuffer.class, this);
      setType(TLcdOGCDistanceBuffer.BEYOND, TLinOGCFilterConstants.OGC.Name.Beyond);
      setType(TLcdOGCDistanceBuffer.DWITHIN, TLinOGCFilterConstants.OGC.Name.DWithin);
    }

    protected int getDistanceType(final TLcdOGCDistanceBuffer aObject) {
      return aObject.getType();
    }

    protected void setDistanceType(final TLcdOGCDistanceBuffer aObject, final int aType) {
      aObject.setType(aType);
    }

    // Casts and delegates like the other mappings; an object that is not a TLcdOGCDistanceBuffer
    // throws ClassCastException.
    protected void setType(Object o, int i) {
      setDistanceType((TLcdOGCDistanceBuffer) o, i);
    }

    protected int getType(Object o) {
      return getDistanceType((TLcdOGCDistanceBuffer) o);
    }
  };

  static {

    // These pairs give each class one name regardless of its state. They run after the five
    // mapping fields above, because static initializers run in textual order.
    ALinOGCTypeQNameMapping.register(TLcdOGCFilter.class, TLinOGCFilterConstants.OGC.Name.Filter);
    ALinOGCTypeQNameMapping.register(TLcdOGCPropertyName.class, TLinOGCFilterConstants.OGC.Name.PropertyName);
    ALinOGCTypeQNameMapping.register(TLcdOGCLiteral.class, TLinOGCFilterConstants.OGC.Name.Literal);

    ALinOGCTypeQNameMapping.register(TLcdOGCNotOperator.class, TLinOGCFilterConstants.OGC.Name.Not);
    ALinOGCTypeQNameMapping.register(TLcdOGCBBoxOperator.class, TLinOGCFilterConstants.OGC.Name.BBOX);
    ALinOGCTypeQNameMapping.register(TLcdOGCIsBetweenOperator.class, TLinOGCFilterConstants.OGC.Name.PropertyIsBetween);
    ALinOGCTypeQNameMapping.register(TLcdOGCIsLikeOperator.class, TLinOGCFilterConstants.OGC.Name.PropertyIsLike);
    ALinOGCTypeQNameMapping.register(TLcdOGCIsNullOperator.class, TLinOGCFilterConstants.OGC.Name.PropertyIsNull);
    ALinOGCTypeQNameMapping.register(TLcdOGCNotOperator.class, TLinOGCFilterConstants.OGC.Name.Not);

    ALinOGCTypeQNameMapping.register(TLcdOGCFunction.class, TLinOGCFilterConstants.OGC.Name.Function);
    ALinOGCTypeQNameMapping.register(TLcdOGCSortBy.class, TLinOGCFilterConstants.OGC.Name.SortBy);

    // Capabilities classes are included, so the top-level, spatial and scalar capability objects
    // also resolve to element names.
    ALinOGCTypeQNameMapping.register(TLcdOGCFilterCapabilities.class, TLinOGCFilterConstants.OGC.Name.Filter_Capabilities);

    ALinOGCTypeQNameMapping.register(TLcdOGCSpatialFilterCapabilities.class, TLinOGCFilterConstants.OGC.Name.Spatial_Capabilities);
    ALinOGCTypeQNameMapping.register(TLcdOGCScalarFilterCapabilities.class, TLinOGCFilterConstants.OGC.Name.Scalar_Capabilities);

    // Any TLcdXMLName instance resolves to GeometryOperand, the same Java class the geometry
    // operand element adapter in this package pairs with its type.
    ALinOGCTypeQNameMapping.register(TLcdXMLName.class, TLinOGCFilterConstants.OGC.Name.GeometryOperand);
  }
}
