/*
 * Keeps one static registry that maps filter XML type names to handler factories, each built on
 * the Java model class for that type. The static block fills the registry once, when the class
 * loads, so every call to the static methods sees all registrations. createHandler looks up
 * handlers for an element by name and candidate types. createArray, typeOf and count let callers
 * list the registered types by index. All four methods pass straight through to the registry, so
 * the order and bounds of indexes follow its rules.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.internal.ogc.util.registry.ClassHandlerFactory;
import com.luciad.internal.ogc.util.registry.TypeHandlerRegistry;
import com.luciad.ogc.filter.BetweenPredicate;
import com.luciad.ogc.filter.BinaryComparison;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.ogc.filter.BinaryOperator;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.ogc.legacyfilter.model.Filter;
import com.luciad.ogc.filter.FunctionExpression;
import com.luciad.ogc.filter.LikePredicate;
import com.luciad.ogc.filter.Literal;
import com.luciad.ogc.filter.NotPredicate;
import com.luciad.ogc.filter.NullPredicate;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.Quantity;
import com.luciad.ogc.filter.SortBy;
import com.luciad.ogc.filter.SortProperty;

/**
 * Provides global factory methods to access the filter XML types, handlers, etc.
 */
@Deprecated
public class FilterTypes {
  /**
   * Shared by all callers and filled only in the static block below.
   */
  private static final TypeHandlerRegistry REGISTRY;

  static {
    // Seventeen type names are registered, covering filters, expressions, comparisons, logic,
    // spatial operators, distances and sorting. Each pairs a type name with a factory for one
    // model class, with no element name given.
    REGISTRY = new TypeHandlerRegistry();
    REGISTRY.register(FilterConstants.FILTER_TYPE, null, new ClassHandlerFactory(Filter.class));
    REGISTRY.register(FilterConstants.LITERAL_TYPE, null, new ClassHandlerFactory(Literal.class));
    REGISTRY.register(FilterConstants.PROPERTY_NAME_TYPE, null, new ClassHandlerFactory(PropertyName.class));
    REGISTRY.register(FilterConstants.FUNCTION_TYPE, null, new ClassHandlerFactory(FunctionExpression.class));
    REGISTRY.register(FilterConstants.BINARY_OPERATOR_TYPE, null, new ClassHandlerFactory(BinaryOperator.class));

    // Comparison and predicate types follow, with the unary logic type mapped to NotPredicate.
    REGISTRY.register(FilterConstants.BINARY_COMPARISON_OP_TYPE, null, new ClassHandlerFactory(BinaryComparison.class));
    REGISTRY.register(FilterConstants.PROPERTY_IS_NULL_TYPE, null, new ClassHandlerFactory(NullPredicate.class));
    REGISTRY.register(FilterConstants.PROPERTY_IS_LIKE_TYPE, null, new ClassHandlerFactory(LikePredicate.class));
    REGISTRY.register(FilterConstants.PROPERTY_IS_BETWEEN_TYPE, null, new ClassHandlerFactory(BetweenPredicate.class));
    REGISTRY.register(FilterConstants.BINARY_LOGIC_OP_TYPE, null, new ClassHandlerFactory(BinaryLogic.class));
    REGISTRY.register(FilterConstants.UNARY_LOGIC_OP_TYPE, null, new ClassHandlerFactory(NotPredicate.class));

    // Spatial types, with the distance type mapped to Quantity.
    REGISTRY.register(FilterConstants.BBOX_TYPE, null, new ClassHandlerFactory(BoundingBox.class));
    REGISTRY.register(FilterConstants.BINARY_SPATIAL_OP_TYPE, null, new ClassHandlerFactory(BinarySpatial.class));
    REGISTRY.register(FilterConstants.DISTANCE_BUFFER_TYPE, null, new ClassHandlerFactory(DistanceBuffer.class));
    REGISTRY.register(FilterConstants.DISTANCE_TYPE, null, new ClassHandlerFactory(Quantity.class));

    REGISTRY.register(FilterConstants.SORT_BY_TYPE, null, new ClassHandlerFactory(SortBy.class));
    REGISTRY.register(FilterConstants.SORT_PROPERTY_TYPE, null, new ClassHandlerFactory(SortProperty.class));
  }

  /**
   * Builds a handler for the named element, using the candidate type names to pick the registered
   * factory.
   */
  public static com.luciad.format.xml.XmlHandler createHandler(QName2 elementName, QName2[] typeNames) {
    return REGISTRY.createHandler(elementName, typeNames);
  }

  /**
   * Builds an array of the size requested, for callers that collect type names.
   */
  public static QName2[] createArray(int size) {
    return REGISTRY.createArray(size);
  }

  /**
   * The index is passed to the registry as it is, without range checks here.
   */
  public static QName2 typeOf(int index) {
    return REGISTRY.typeOf(index);
  }

  /**
   * Gives the number of types in the registry, which is the upper bound callers use with typeOf.
   */
  public static int count() {
    return REGISTRY.count();
  }

}
