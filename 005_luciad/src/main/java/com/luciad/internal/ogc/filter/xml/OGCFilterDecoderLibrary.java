/*
 * Plugs filter 1.1.0 decoding into a schema-based decoder. configureDecoder first applies a
 * mapping library to the decoder's mapping, then registers one type unmarshaller per supported
 * schema type in the decoder's type unmarshaller provider. The no-argument constructor builds the
 * mapping from the bundled filter.xsd resource, while the other constructor accepts any mapping
 * library. The instance holds only that mapping, and each configureDecoder call creates new
 * unmarshallers bound to the decoder passed in.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLTypeUnmarshallerProvider;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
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
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

/**
 * Decoder library for the OGC filter 1.1.0 schema: configures the mapping (schema elements, type
 * factories) and registers the type unmarshallers of the filter 1.1.0 types.
 */
public class OGCFilterDecoderLibrary implements ILcdXMLSchemaBasedDecoderLibrary {

  /**
   * Stores the mapping library of the filter 1.1.0 schema.
   */
  private final ILcdXMLSchemaBasedMappingLibrary schemaMapping;

  /**
   * Creates a library using the mapping of the filter 1.1.0 xml schema.
   */
  public OGCFilterDecoderLibrary() {
    // The schema location is the net/opengis/filter/1.1.0/filter.xsd resource, turned into a URL
    // by the caching entity resolver and passed to a new OGCFilterMappingLibrary.
    this(new OGCFilterMappingLibrary(TLinCachingEntityResolver.getResourceAsURL("net/opengis/filter/1.1.0/filter.xsd")));
  }

  /**
   * Creates a library for the supplied mapping library.
   *
   * @param aMapping the mapping library to use
   */
  public OGCFilterDecoderLibrary(ILcdXMLSchemaBasedMappingLibrary aMapping) {
    // The mapping is stored as given. A null mapping is not rejected here and only throws
    // NullPointerException when configureDecoder uses it.
    schemaMapping = aMapping;
  }

  /**
   * The mapping is applied to the decoder's mapping before the unmarshallers are registered.
   */
  @Override
  public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    // Both steps act on the same decoder: the mapping library on the decoder's mapping object, and
    // the unmarshallers on its type unmarshaller provider.
    schemaMapping.configureMapping(aDecoder.getMapping());
    registerUnmarshallers(aDecoder);
  }

  /**
   * Registers the unmarshallers of the filter 1.1.0 types. Every type given an unmarshaller here
   * also has an object factory in OGCFilterMappingLibrary.
   */
  private static void registerUnmarshallers(TLcdXMLSchemaBasedDecoder aDecoder) {
    // Every registration below pairs a schema type identifier with the Java class it decodes to
    // and a new unmarshaller bound to this decoder. The unmarshallers' initialize methods, which
    // look up their child unmarshallers, are not called in this method.
    TLcdXMLTypeUnmarshallerProvider unmarshallerProvider = aDecoder.getTypeUnmarshallerProvider();
    // The unary logic type decodes to the Not operator.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.UnaryLogicOpType.getIdentifier(), TLcdOGCNotOperator.class, new NotOperatorUnmarshaller(aDecoder));
    // BBOX and distance-buffer operators each have their own unmarshaller, separate from the
    // generic binary spatial operator registered further down.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.BBOXType.getIdentifier(), TLcdOGCBBoxOperator.class, new BBoxOperatorUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.DistanceBufferType.getIdentifier(), TLcdOGCDistanceBuffer.class, new DistanceBufferUnmarshaller(aDecoder));
    // Literals and distances are the value parts that operators such as the distance buffer
    // contain.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.LiteralType.getIdentifier(), TLcdOGCLiteral.class, new LiteralUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.DistanceType.getIdentifier(), TLcdOGCDistance.class, new DistanceUnmarshaller(aDecoder));
    // Sort clauses use two registrations: SortPropertyType decodes to TLcdOGCSortProperty, and
    // SortByType decodes to TLcdOGCSortBy.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.SortPropertyType.getIdentifier(), TLcdOGCSortProperty.class, new SortPropertyUnmarshaller(aDecoder));
    // Comparison operators, binary arithmetic operators and property names each decode to their
    // own model class.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType.getIdentifier(), TLcdOGCBinaryComparisonOperator.class, new BinaryComparisonOperatorUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.BinaryOperatorType.getIdentifier(), TLcdOGCBinaryOperator.class, new BinaryOperatorUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.PropertyNameType.getIdentifier(), TLcdOGCPropertyName.class, new PropertyNameUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.PropertyIsNullType.getIdentifier(), TLcdOGCIsNullOperator.class, new IsNullOperatorUnmarshaller(aDecoder));
    // Two different schema types, Spatial_CapabilitiesType and SpatialOperatorsType, both decode
    // to TLcdOGCSpatialFilterCapabilities. The operators list is therefore read into the same
    // model class as the whole spatial section.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.Spatial_CapabilitiesType.getIdentifier(), TLcdOGCSpatialFilterCapabilities.class, new SpatialFilterCapabilitiesUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.SpatialOperatorsType.getIdentifier(), TLcdOGCSpatialFilterCapabilities.class, new SpatialOperatorsUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType.getIdentifier(), TLcdOGCBinarySpatialOperator.class, new BinarySpatialOperatorUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.SortByType.getIdentifier(), TLcdOGCSortBy.class, new SortByUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.Scalar_CapabilitiesType.getIdentifier(), TLcdOGCScalarFilterCapabilities.class, new ScalarFilterCapabilitiesUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.SpatialOperatorType.getIdentifier(), TLcdOGCSpatialOperator.class, new SpatialOperatorTypeUnmarshaller(aDecoder));
    // FilterType decodes to the top-level TLcdOGCFilter that holds the operator tree decoded by
    // the other unmarshallers.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.FilterType.getIdentifier(), TLcdOGCFilter.class, new FilterUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.PropertyIsLikeType.getIdentifier(), TLcdOGCIsLikeOperator.class, new IsLikeOperatorUnmarshaller(aDecoder));
    // The Filter_Capabilities entry uses the anonymous element type's identifier. Its unmarshaller
    // looks up unmarshallers for its three child elements when initialized.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type._Filter_Capabilities.getIdentifier(), TLcdOGCFilterCapabilities.class, new FilterCapabilitiesUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.Id_CapabilitiesType.getIdentifier(), TLcdOGCIDFilterCapabilities.class, new IdFilterCapabilitiesUnmarshaller(aDecoder));
    // Function calls inside expressions decode to TLcdOGCFunction.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.FunctionType.getIdentifier(), TLcdOGCFunction.class, new FunctionUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.PropertyIsBetweenType.getIdentifier(), TLcdOGCIsBetweenOperator.class, new IsBetweenOperatorUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.BinaryLogicOpType.getIdentifier(), TLcdOGCBinaryLogicOperator.class, new BinaryLogicOperatorUnmarshaller(aDecoder));
    // Geometry operands decode to a TLcdXMLName rather than to a model object.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.GeometryOperandType.getIdentifier(), TLcdXMLName.class, new QNameUnmarshaller(aDecoder));
    // GML object ids and filter 1.0 feature ids both decode to plain Strings. For feature ids the
    // String is the fid attribute value.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.GmlObjectIdType.getIdentifier(), String.class, new GmlIdUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.FeatureIdType.getIdentifier(), String.class, new FidUnmarshaller(aDecoder));
    // Lower and upper boundaries of a between test both decode to ILcdOGCExpression, through two
    // separate unmarshaller classes.
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.LowerBoundaryType.getIdentifier(), ILcdOGCExpression.class, new ExpressionUnmarshaller(aDecoder));
    unmarshallerProvider.registerTypeUnmarshaller(TLinOGCFilterConstants.OGC.Type.UpperBoundaryType.getIdentifier(), ILcdOGCExpression.class, new ExpressionUnmarshaller2(aDecoder));
  }
}
