/*
 * Configures a schema decoder for the OGC filter schema. It applies the filter mapping to the
 * decoder's mapping, registers one decoder object per filter schema type, and adds the ogc
 * namespace. Decoders are created on each call with the SchemaDecoder they are registered into, so
 * each configured decoder gets its own instances. The mapping in the final field, by contrast, is
 * reused across calls. A static helper reads an SRS model reference from a data object's srs
 * property.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.bind.schema.DecoderConfiguration;
import com.luciad.format.xml.bind.schema.DecoderRegistry;
import com.luciad.format.xml.bind.schema.MappingConfiguration;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.internal.format.xml.SchemaResources;
import com.luciad.internal.ogc.filter.fes20.ExpressionDataObject;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.model.Expression;
import com.luciad.ogc.filter.BetweenPredicate;
import com.luciad.ogc.filter.BinaryComparison;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.ogc.filter.BinaryOperator;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.ogc.model.filter.Filter;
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
import com.luciad.reference.SrsModelReference;

/**
 * <p>Custom xml schema configuration code</p>
 */
public class FilterSchemaConfigurator implements DecoderConfiguration {

  /**
   * Stores the generated mapping
   */
  private final MappingConfiguration schemaMapping;

  /**
   * Creates a configurator using the mapping of the filter 1.1.0 xml schema
   */
  public FilterSchemaConfigurator() {
    // The no-argument form maps the filter 1.1.0 schema; FilterDataModelFactory instead passes a
    // mapping built for the schema file it is given.
    this(new FilterSchemaMapping(SchemaResources.getSchemaLocation("net/opengis/filter/1.1.0/filter.xsd")));
  }

  /**
   * Creates a configurator for the supplied mapping configuration
   *
   * @param aMapping the mapping configuration to use
   */
  public FilterSchemaConfigurator(MappingConfiguration aMapping) {
    schemaMapping = aMapping;
  }

  @Override
  public void configureDecoder(SchemaDecoder aContext) {
    // The mapping is applied before decoders are registered, so the elements and bindings that
    // FilterSchemaMapping adds are already present in the decoder's mapping.
    schemaMapping.configureMapping(aContext.getMapping());
    registerDecoders(aContext);
    aContext.addNamespace("http://www.opengis.net/ogc");
  }

  /**
   * Register decoders for the filter data model
   *
   * @param aContext    the context to register the decoders into
   */
  private void registerDecoders(SchemaDecoder aContext) {
    // register decoders
    DecoderRegistry decodingRules = aContext.getDecoderRegistry();

    // Each registration keys a decoder by schema type name and model class, and the pairs mirror
    // FilterSchemaMapping.registerBindings. Rely on the class argument rather than the reader's
    // name: BoundingBox, for example, is read by ExtentTypeReader.
    decodingRules.registerDecoder(FilterSchemaTypes.NOT_PREDICATE.getQName(), NotPredicate.class, new NotPredicateReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.BOUNDING_BOX.getQName(), BoundingBox.class, new ExtentTypeReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.DISTANCE_BUFFER.getQName(), DistanceBuffer.class, new ValueReferenceReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.LITERAL.getQName(), Literal.class, new ValueTextReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.QUANTITY.getQName(), Quantity.class, new MeasureReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.SORT_PROPERTY.getQName(), SortProperty.class, new SortPropertyReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.BINARY_COMPARISON.getQName(), BinaryComparison.class, new BinaryOperatorReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.BINARY_OPERATOR.getQName(), BinaryOperator.class, new BinaryOperandsReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.PROPERTY_NAME.getQName(), PropertyName.class, new ValueReferenceReader2(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.NULL_PREDICATE.getQName(), NullPredicate.class, new NullPredicateReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.SPATIAL_CAPABILITIES.getQName(), SpatialCapabilities.class, new SpatialCapabilitiesReader2(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.BINARY_SPATIAL.getQName(), BinarySpatial.class, new ObjectReferenceReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.SORT_BY.getQName(), SortBy.class, new SortPropertiesReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.SCALAR_CAPABILITIES.getQName(), ScalarCapabilities.class, new ScalarCapabilitiesReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.SPATIAL_OPERATOR.getQName(), SpatialOperator.class, new SpatialOperandDecoder(aContext));
    // Filter elements are decoded by ComparisonCapabilitiesDecoder and filter capabilities by
    // FilterCapabilitiesDecoder, both in this package.
    decodingRules.registerDecoder(FilterSchemaTypes.FILTER.getQName(), Filter.class, new ComparisonCapabilitiesDecoder(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.LIKE_PREDICATE.getQName(), LikePredicate.class, new WildcardCapabilitiesReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.FILTER_CAPABILITIES.getQName(), FilterCapabilities.class, new FilterCapabilitiesDecoder(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.ID_CAPABILITIES.getQName(), IdCapabilities.class, new IdFilterCapabilitiesReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.FUNCTION_EXPRESSION.getQName(), FunctionExpression.class, new FilterBinding(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.BETWEEN_PREDICATE.getQName(), BetweenPredicate.class, new ComparisonOperandsReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.BINARY_LOGIC.getQName(), BinaryLogic.class, new LogicalOperatorsReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.QNAME.getQName(), QName2.class, new QNameDecoder(aContext));
    // Two string types here, and two expression types further down, share a model class, so only
    // the schema type name tells their decoders apart.
    decodingRules.registerDecoder(FilterSchemaTypes.GML_STRING.getQName(), String.class, new GmlStringReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.PLAIN_STRING.getQName(), String.class, new PlainStringReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.EXPRESSION.getQName(), Expression.class, new FilterCapabilitiesReader(aContext));
    decodingRules.registerDecoder(FilterSchemaTypes.OPERATOR.getQName(), Expression.class, new OperatorReader(aContext));
    // This is the only decoder built without the decoder context. Its model class,
    // ExpressionDataObject, matches the DataTypeBinding that FilterSchemaMapping registers for the
    // same type.
    decodingRules.registerDecoder(FilterSchemaTypes.EXPRESSION_DATA_OBJECT.getQName(), ExpressionDataObject.class, new ExpressionObjectDecoder());
  }

  /**
   * Returns the SRS reference for the supplied data object, if defined.
   *
   * @param aGeometry the data object from which to extract a reference
   * @return the SRS reference of the data object or null if none specified
   */

  public static SrsModelReference getSrsReference(ILcdDataObject aGeometry) {
    // Returns null for a null object, for a data type without an srs property, and for a value
    // that is null or some other kind of model reference.
    if (aGeometry != null) {
      TLcdDataProperty srsReferenceProperty = aGeometry.getDataType().getProperty("srs");
      if (srsReferenceProperty != null) {
        // A stored value that is not an ILcdModelReference makes this cast throw
        // ClassCastException.
        ILcdModelReference existingValue = (ILcdModelReference) aGeometry.getValue(srsReferenceProperty);
        if (existingValue instanceof SrsModelReference) {
          return (SrsModelReference) existingValue;
        }
      }
    }
    return null;
  }


}
