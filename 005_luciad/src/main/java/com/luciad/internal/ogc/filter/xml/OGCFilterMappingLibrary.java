/*
 * Configures the XML mapping for the OGC filter namespace. configureMapping registers the filter
 * elements through OGCElementRegistry and binds the ogc namespace to the schema location given to
 * the constructor. It then registers object factories per schema type and gives the filter,
 * literal and property name data types explicit element names. Most schema types are paired with a
 * Java class and a pass-through factory that creates nothing, leaving construction to the type's
 * unmarshaller. ExpressionType gets two factories, one borrowed from anyType and one that builds
 * expression data objects.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLObjectFactory;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectSchemaObjectFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLNameProvider;
import com.luciad.internal.ogc.filter.model.TLinOGCExpressionDataObject;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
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
 * FilterDataModelFactory places this library in the schema mapping annotation and also passes it
 * to the decoder library.
 */
public class OGCFilterMappingLibrary implements ILcdXMLSchemaBasedMappingLibrary {

  /**
   * The filter schema URL that FilterDataModelFactory resolved from the resource name, stored in
   * the mapping's schema locations under the ogc namespace.
   */
  private final String schemaLocation;

  public OGCFilterMappingLibrary(String aSchemaLocation) {
    schemaLocation = aSchemaLocation;
  }

  /**
   * The steps run in a fixed order: elements first, then the namespace and its schema location,
   * then the type factories, and last the element names for three data types.
   */
  @Override
  public void configureMapping(TLcdXMLSchemaBasedMapping aMappingContext) {
    OGCElementRegistry.registerElements(aMappingContext.getSchemaSet());
    aMappingContext.registerNamespaceURI("http://www.opengis.net/ogc");
    aMappingContext.getSchemaLocations().put("http://www.opengis.net/ogc", schemaLocation);

    registerTypeFactories(aMappingContext);

    // Explicit element names for the filter, literal and property name types
    TLinXMLNameProvider nameProvider = TLinXMLNameProvider.fromMapping(aMappingContext);
    // Names a concrete element for each of these data types; a FilterType object, for example, is
    // paired with the Filter element.
    nameProvider.add(TLcdOGCFilterDataTypes.FilterType, TLinOGCFilterConstants.OGC.Name.Filter);
    nameProvider.add(TLcdOGCFilterDataTypes.LiteralType, TLinOGCFilterConstants.OGC.Name.Literal);
    nameProvider.add(TLcdOGCFilterDataTypes.PropertyNameType, TLinOGCFilterConstants.OGC.Name.PropertyName);
  }

  /**
   * Object factory that always creates null
   */
  private static final ILcdXMLObjectFactory passThroughFactory = new ILcdXMLObjectFactory() {
    // Returning null means no object exists before reading starts. FilterUnmarshaller, for
    // instance, creates a new TLcdOGCFilter when the object it receives is null.
    public Object createObject(ILcdXMLDocumentContext aDocumentContext) {
      return null;
    }

    // Resolution is the identity: whatever object was built is returned unchanged.
    public Object resolveObject(Object aObject, ILcdXMLDocumentContext aDocumentContext) {
      return aObject;
    }
  };

  /**
   * Each registration pairs a schema type identifier with the Java class it maps to and the
   * factory for it. The unchecked suppression covers using the raw passThroughFactory for every
   * class.
   */
  @SuppressWarnings("unchecked")
  private void registerTypeFactories(TLcdXMLSchemaBasedMapping aMapping) {
    // Operator, literal, distance, capabilities, sort and filter types all map to their model
    // classes through the pass-through factory.
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.UnaryLogicOpType.getIdentifier(), TLcdOGCNotOperator.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.BBOXType.getIdentifier(), TLcdOGCBBoxOperator.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.DistanceBufferType.getIdentifier(), TLcdOGCDistanceBuffer.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.LiteralType.getIdentifier(), TLcdOGCLiteral.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.DistanceType.getIdentifier(), TLcdOGCDistance.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.SortPropertyType.getIdentifier(), TLcdOGCSortProperty.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType.getIdentifier(), TLcdOGCBinaryComparisonOperator.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.BinaryOperatorType.getIdentifier(), TLcdOGCBinaryOperator.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.PropertyNameType.getIdentifier(), TLcdOGCPropertyName.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.PropertyIsNullType.getIdentifier(), TLcdOGCIsNullOperator.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.Spatial_CapabilitiesType.getIdentifier(), TLcdOGCSpatialFilterCapabilities.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType.getIdentifier(), TLcdOGCBinarySpatialOperator.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.SortByType.getIdentifier(), TLcdOGCSortBy.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.Scalar_CapabilitiesType.getIdentifier(), TLcdOGCScalarFilterCapabilities.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.SpatialOperatorType.getIdentifier(), TLcdOGCSpatialOperator.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.FilterType.getIdentifier(), TLcdOGCFilter.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.PropertyIsLikeType.getIdentifier(), TLcdOGCIsLikeOperator.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type._Filter_Capabilities.getIdentifier(), TLcdOGCFilterCapabilities.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.Id_CapabilitiesType.getIdentifier(), TLcdOGCIDFilterCapabilities.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.FunctionType.getIdentifier(), TLcdOGCFunction.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.PropertyIsBetweenType.getIdentifier(), TLcdOGCIsBetweenOperator.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.BinaryLogicOpType.getIdentifier(), TLcdOGCBinaryLogicOperator.class, passThroughFactory);
    // GeometryOperandType maps to an XML name. The two identifier types map to plain strings,
    // matching the String values FilterUnmarshaller reads for GmlObjectId and FeatureId.
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.GeometryOperandType.getIdentifier(), TLcdXMLName.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.GmlObjectIdType.getIdentifier(), String.class, passThroughFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.FeatureIdType.getIdentifier(), String.class, passThroughFactory);
    // The lower and upper boundary types, registered here and just after ExpressionType, map to
    // the ILcdOGCExpression interface rather than to a concrete class.
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.LowerBoundaryType.getIdentifier(), ILcdOGCExpression.class, passThroughFactory);
    // The factory already registered for xsd:anyType with ILcdDataObject is fetched so that
    // ExpressionType, when requested as ILcdDataObject, is built the same way as anyType.
    ILcdXMLObjectFactory<ILcdDataObject> anyObjectFactory = aMapping.getTypeObjectFactoryProvider().<ILcdDataObject>getTypeObjectFactory(TLcdXMLBuiltInConstants.XSD.Type.anyType.getIdentifier(), ILcdDataObject.class);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.ExpressionType.getIdentifier(), ILcdDataObject.class, anyObjectFactory);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.UpperBoundaryType.getIdentifier(), ILcdOGCExpression.class, passThroughFactory);

    // This second ExpressionType registration names the concrete TLinOGCExpressionDataObject
    // class. Its factory is bound to this mapping and to the declared ExpressionType data type,
    // while the earlier registration for the same schema type names ILcdDataObject.
    TLinXMLDataObjectSchemaObjectFactory<TLinOGCExpressionDataObject> expressionFactory = new TLinXMLDataObjectSchemaObjectFactory<TLinOGCExpressionDataObject>(TLinOGCFilterConstants.OGC.Type.ExpressionType.getIdentifier(), aMapping, TLcdOGCFilterDataTypes.ExpressionType);
    aMapping.getTypeObjectFactoryProvider().registerTypeObjectFactory(TLinOGCFilterConstants.OGC.Type.ExpressionType.getIdentifier(), TLinOGCExpressionDataObject.class, expressionFactory);
  }
}
