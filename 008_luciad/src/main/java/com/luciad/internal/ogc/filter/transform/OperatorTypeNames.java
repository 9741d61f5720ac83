/*
 * Looks up the element QName for a filter or capabilities object through the QNameMapping
 * registry. When the class is initialized, the five codec fields are built first, in textual
 * order, and each codec registers itself for its operator class. The static block then registers
 * fixed names for the other model classes. toQName resolves by the object's runtime class and
 * returns null for null input or when QNameMapping.forClass finds no mapping.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.QName2;
import com.luciad.internal.ogc.mapping.QNameMapping;
import com.luciad.ogc.filter.BetweenPredicate;
import com.luciad.ogc.filter.BinaryComparison;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.ogc.filter.BinaryOperator;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.filter.FunctionExpression;
import com.luciad.ogc.filter.LikePredicate;
import com.luciad.ogc.filter.Literal;
import com.luciad.ogc.filter.NotPredicate;
import com.luciad.ogc.filter.NullPredicate;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.SortBy;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;

import javax.xml.namespace.QName;

public class OperatorTypeNames {
  /**
   * Null input returns null here, so resolveQName can call getClass without a
   * NullPointerException.
   */
  public static QName toQName(Object pObject) {
    if (pObject == null) {
      return null;
    }
    return resolveQName(pObject);
  }

  private static <T> QName resolveQName(T pValue) {
    // The key is the object's runtime class from getClass, not the declared type of the argument.
    QNameMapping lCodec = QNameMapping.forClass(pValue.getClass());
    if (lCodec == null) {
      return null;
    }

    return lCodec.toQName(pValue);
  }

  /**
   * Each codec registers itself in its constructor, so these fields matter for that side effect as
   * well as for direct use; they are created once, before the static block below runs.
   */
  public static final QNameMapping<BinaryComparison> filterCodec = new LogicalTypeCodec();
  public static final QNameMapping<BinaryLogic> expressionCodec = new ExpressionTypeCodec();
  public static final QNameMapping<BinaryOperator> comparisonCodec = new BinaryOperatorTypeCodec();
  public static final QNameMapping<BinarySpatial> spatialCodec = new SpatialTypeCodec();
  public static final QNameMapping<DistanceBuffer> idCodec = new IdTypeCodec();

  static {
    // Registers one fixed element name per model class; none of these classes has a type-code
    // codec in this file.
    QNameMapping.registerName(Filter.class, FilterNames.FILTER_ELEMENT);
    QNameMapping.registerName(PropertyName.class, FilterNames.PROPERTY_NAME_ELEMENT);
    QNameMapping.registerName(Literal.class, FilterNames.LITERAL_ELEMENT);
    QNameMapping.registerName(NotPredicate.class, FilterNames.NOT_ELEMENT);
    QNameMapping.registerName(BoundingBox.class, FilterNames.BBOX_ELEMENT);
    QNameMapping.registerName(BetweenPredicate.class, FilterNames.BETWEEN_ELEMENT);
    QNameMapping.registerName(LikePredicate.class, FilterNames.LIKE_ELEMENT);
    QNameMapping.registerName(NullPredicate.class, FilterNames.NULL_ELEMENT);
    QNameMapping.registerName(NotPredicate.class, FilterNames.NOT_ELEMENT);
    QNameMapping.registerName(FunctionExpression.class, FilterNames.FUNCTION_ELEMENT);

    QNameMapping.registerName(SortBy.class, FilterNames.SORT_BY_ELEMENT);
    QNameMapping.registerName(FilterCapabilities.class, FilterNames.FILTER_CAPABILITIES_ELEMENT);
    QNameMapping.registerName(SpatialCapabilities.class, FilterNames.SPATIAL_CAPABILITIES_ELEMENT);
    QNameMapping.registerName(ScalarCapabilities.class, FilterNames.SCALAR_CAPABILITIES_ELEMENT);

    // QName2 values are given the qualified-name element name as well.
    QNameMapping.registerName(QName2.class, FilterNames.QNAME_ELEMENT);
  }
}
