/*
 * Sets up the schema mapping for the OGC filter namespace. configureMapping registers the filter
 * elements, then the namespace and its schema location, then one XML binding per schema type and
 * model class. Last, it maps three filter data model types to their elements. Every type except
 * the expression data object shares one static DefaultElementBinding. The expression data object
 * instead gets two bindings: one reused from the built-in any type, and a DataTypeBinding for the
 * filter expression type. FilterSchemaConfigurator applies this mapping before registering the
 * matching decoders.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.XmlBinding;
import com.luciad.format.xml.bind.schema.BuiltinTypes;
import com.luciad.format.xml.bind.schema.MappingConfiguration;
import com.luciad.format.xml.bind.schema.SchemaMapping;
import com.luciad.internal.format.xml.bind.schema.support.DataTypeBinding;
import com.luciad.internal.format.xml.bind.schema.support.DataTypeElementMapping;
import com.luciad.internal.ogc.filter.fes20.ExpressionDataObject;
import com.luciad.ogc.model.Expression;
import com.luciad.ogc.filter.BetweenPredicate;
import com.luciad.ogc.filter.BinaryComparison;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.ogc.filter.BinaryOperator;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.ogc.model.filter.Filter;
import com.luciad.ogc.filter.FilterDataModel;
import com.luciad.ogc.filter.FunctionExpression;
import com.luciad.ogc.filter.LikePredicate;
import com.luciad.ogc.filter.Literal;
import com.luciad.ogc.filter.NotPredicate;
import com.luciad.ogc.filter.NullPredicate;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.Quantity;
import com.luciad.ogc.filter.SortBy;
import com.luciad.ogc.filter.SortProperty;
import com.luciad.ogc.model.filter.capabilities.FilterCapabilities;
import com.luciad.ogc.model.filter.capabilities.IdCapabilities;
import com.luciad.ogc.model.filter.capabilities.ScalarCapabilities;
import com.luciad.ogc.model.filter.capabilities.SpatialCapabilities;
import com.luciad.ogc.model.filter.capabilities.SpatialOperator;

/**
 * <p>Mapping configuration for the filter schema</p>
 */
public class FilterSchemaMapping implements MappingConfiguration {

  /**
   * Location stored against the ogc namespace; FilterDataModelFactory derives it from the schema
   * file name it is given.
   */
  private final String schemaLocation;

  public FilterSchemaMapping(String aSchemaLocation) {
    schemaLocation = aSchemaLocation;
  }

  @Override
  public void configureMapping(SchemaMapping aContext) {
    // Elements are registered before the bindings and type mappings that follow.
    FilterElementRegistrar.registerElements(aContext.getElementRegistry());
    aContext.addNamespace("http://www.opengis.net/ogc");

    // Ties the ogc namespace to the schema file this mapping was created for; for example, the
    // no-argument FilterSchemaConfigurator uses the 1.1.0 filter schema.
    aContext.getSchemaLocations().put("http://www.opengis.net/ogc", schemaLocation);

    registerBindings(aContext);

    // Type mapping runs last, after all bindings are registered, and links the filter, literal and
    // property name data types to their element names.
    DataTypeElementMapping typeMapper = DataTypeElementMapping.forMapping(aContext);
    typeMapper.map(FilterDataModel.filterType, FilterQNames.FILTER);
    typeMapper.map(FilterDataModel.literalType, FilterQNames.LITERAL);
    typeMapper.map(FilterDataModel.propertyNameType, FilterQNames.PROPERTY_NAME);
  }

  /**
   * Shared by every FilterSchemaMapping instance and by every schema type below except the
   * expression data object.
   */
  private static final XmlBinding defaultBinding = new DefaultElementBinding();

  private void registerBindings(SchemaMapping aContext) {
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.NOT_PREDICATE.getQName(), NotPredicate.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.BOUNDING_BOX.getQName(), BoundingBox.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.DISTANCE_BUFFER.getQName(), DistanceBuffer.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.LITERAL.getQName(), Literal.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.QUANTITY.getQName(), Quantity.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.SORT_PROPERTY.getQName(), SortProperty.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.BINARY_COMPARISON.getQName(), BinaryComparison.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.BINARY_OPERATOR.getQName(), BinaryOperator.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.PROPERTY_NAME.getQName(), PropertyName.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.NULL_PREDICATE.getQName(), NullPredicate.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.SPATIAL_CAPABILITIES.getQName(), SpatialCapabilities.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.BINARY_SPATIAL.getQName(), BinarySpatial.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.SORT_BY.getQName(), SortBy.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.SCALAR_CAPABILITIES.getQName(), ScalarCapabilities.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.SPATIAL_OPERATOR.getQName(), SpatialOperator.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.FILTER.getQName(), Filter.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.LIKE_PREDICATE.getQName(), LikePredicate.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.FILTER_CAPABILITIES.getQName(), FilterCapabilities.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.ID_CAPABILITIES.getQName(), IdCapabilities.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.FUNCTION_EXPRESSION.getQName(), FunctionExpression.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.BETWEEN_PREDICATE.getQName(), BetweenPredicate.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.BINARY_LOGIC.getQName(), BinaryLogic.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.QNAME.getQName(), QName2.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.GML_STRING.getQName(), String.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.PLAIN_STRING.getQName(), String.class, defaultBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.EXPRESSION.getQName(), Expression.class, defaultBinding);
    // Reuses the binding the registry already holds for the built-in any type with ILcdDataObject.
    // This method does not register one, so it has to be present before configureMapping runs.
    XmlBinding dataObjectBinding = aContext.getBindingRegistry().getBinding(BuiltinTypes.ANY_TYPE.getQName(), ILcdDataObject.class);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.EXPRESSION_DATA_OBJECT.getQName(), ILcdDataObject.class, dataObjectBinding);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.OPERATOR.getQName(), Expression.class, defaultBinding);


    // Gives the expression data object type a second registration for the ExpressionDataObject
    // class, bound to the filter data model's expression type. The same schema type thus maps
    // differently depending on the requested class.
    DataTypeBinding expressionBinding = new DataTypeBinding(FilterSchemaTypes.EXPRESSION_DATA_OBJECT.getQName(), aContext, FilterDataModel.expressionType);
    aContext.getBindingRegistry().registerBinding(FilterSchemaTypes.EXPRESSION_DATA_OBJECT.getQName(), ExpressionDataObject.class, expressionBinding);


  }

}
