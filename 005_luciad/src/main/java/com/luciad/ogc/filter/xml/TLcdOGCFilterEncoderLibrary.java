/*
 * Sets up an XML schema based encoder so that OGC Filter 1.1.0 model objects can be written as XML
 * in the ogc namespace. configureEncoder applies the filter schema mapping, registers the
 * marshallers, declares the ogc prefix and adds an element-name lookup that asks
 * TLinOGCFilterTypeMapping for each object's QName. Type marshallers are bound first, one per
 * schema type identifier and model class. Element-level marshallers for the group names and for
 * And, Or, Add, Div, Sub and Mul come after, and the last six are built from type marshallers
 * already registered. The And/Or and arithmetic adapters write an operator that holds only one
 * operand as that operand's own element.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLMarshallerAdapter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.TLcdXMLTypeMarshallerProvider;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.ILinXMLNameProvider;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLNameProvider;
import com.luciad.internal.ogc.filter.xml.OGCFilterMappingLibrary;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterTypeMapping;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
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
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Collection;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Stateless; every registration goes into the encoder passed to configureEncoder, so one instance
 * can configure several encoders.
 */
public class TLcdOGCFilterEncoderLibrary implements ILcdXMLSchemaBasedEncoderLibrary {

  /**
   * The steps act on the same encoder. The schema mapping is configured before any marshaller is
   * registered, and the name provider is added last, to the mapping that was just configured.
   */
  @Override
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    //Load namespace identification map
    OGCFilterMappingLibrary filterMappingLibrary = new OGCFilterMappingLibrary(TLinCachingEntityResolver.getResourceAsURL("net/opengis/filter/1.1.0/filter.xsd"));

    // Loads the filter 1.1.0 schema from the classpath through the caching resolver and copies its
    // type and element mapping into the encoder's mapping.
    filterMappingLibrary.configureMapping(aEncoder.getMapping());

    // Passes the encoder as well as its provider, because each marshaller is constructed with the
    // encoder and the later helpers look marshallers up through it.
    registerTypeMarshallers(aEncoder, aEncoder.getTypeMarshallerProvider());

    // Binds the "ogc" prefix to the OGC namespace and gives the public filter 1.1.0 schema
    // location for that namespace in written documents.
    aEncoder.registerNamespaceURI("http://www.opengis.net/ogc", "ogc", "http://schemas.opengis.net/filter/1.1.0/filter.xsd");

    //Resolves the element name of an object through the OGC filter type mapping
    TLinXMLNameProvider.fromMapping(aEncoder.getMapping()).add(new ILinXMLNameProvider() {
      // Contributes no names per data type (returns null); this provider only answers per-object
      // lookups.
      @Override
      public Collection<QName> getNames(TLcdDataType aType) {
        return null;
      }

      // Resolves the element name from the object itself, for example a
      // TLcdOGCBinaryLogicOperator, through the filter type mapping.
      @Override
      public QName getName(Object aObject) {
        return TLinOGCFilterTypeMapping.getQName(aObject);
      }
    });
  }

  /**
   * Each call binds a schema type identifier and a model class to a marshaller constructed with
   * the encoder. The type marshallers must all be registered before the element-level
   * registrations at the end, because those fetch the BinaryOperatorType and BinaryLogicOpType
   * marshallers eagerly.
   */
  private static void registerTypeMarshallers(TLcdXMLSchemaBasedEncoder aEncoder, TLcdXMLTypeMarshallerProvider aProvider) {
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.UnaryLogicOpType.getIdentifier(), TLcdOGCNotOperator.class, new NotOperatorMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.BBOXType.getIdentifier(), TLcdOGCBBoxOperator.class, new BBoxOperatorMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.DistanceBufferType.getIdentifier(), TLcdOGCDistanceBuffer.class, new DistanceBufferMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.LiteralType.getIdentifier(), TLcdOGCLiteral.class, new LiteralMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.DistanceType.getIdentifier(), TLcdOGCDistance.class, new DistanceMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.SortPropertyType.getIdentifier(), TLcdOGCSortProperty.class, new SortPropertyMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.BinaryComparisonOpType.getIdentifier(), TLcdOGCBinaryComparisonOperator.class, new BinaryComparisonMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.BinaryOperatorType.getIdentifier(), TLcdOGCBinaryOperator.class, new BinaryOperatorMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.PropertyNameType.getIdentifier(), TLcdOGCPropertyName.class, new PropertyNameMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.PropertyIsNullType.getIdentifier(), TLcdOGCIsNullOperator.class, new IsNullOperatorMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.Spatial_CapabilitiesType.getIdentifier(), TLcdOGCSpatialFilterCapabilities.class, new SpatialFilterCapabilitiesMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType.getIdentifier(), TLcdOGCBinarySpatialOperator.class, new BinarySpatialOperatorMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.SortByType.getIdentifier(), TLcdOGCSortBy.class, new SortByMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.Scalar_CapabilitiesType.getIdentifier(), TLcdOGCScalarFilterCapabilities.class, new ScalarFilterCapabilitiesMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.SpatialOperatorType.getIdentifier(), TLcdOGCSpatialOperator.class, new SpatialOperatorMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.FilterType.getIdentifier(), TLcdOGCFilter.class, new FilterMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.PropertyIsLikeType.getIdentifier(), TLcdOGCIsLikeOperator.class, new IsLikeOperatorMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type._Filter_Capabilities.getIdentifier(), TLcdOGCFilterCapabilities.class, new FilterCapabilitiesMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.Id_CapabilitiesType.getIdentifier(), TLcdOGCIDFilterCapabilities.class, new IdFilterCapabilitiesMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.FunctionType.getIdentifier(), TLcdOGCFunction.class, new FunctionMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.PropertyIsBetweenType.getIdentifier(), TLcdOGCIsBetweenOperator.class, new IsBetweenOperatorMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.BinaryLogicOpType.getIdentifier(), TLcdOGCBinaryLogicOperator.class, new BinaryLogicOperatorMarshaller(aEncoder));
    // The geometry operand type is encoded from a TLcdXMLName rather than from a filter model
    // class.
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.GeometryOperandType.getIdentifier(), TLcdXMLName.class, new XMLNameMarshaller(aEncoder));
    // Both id types use String as the Java class; only the type identifier tells the gml id and
    // feature id marshallers apart.
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.GmlObjectIdType.getIdentifier(), String.class, new GmlIdMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.FeatureIdType.getIdentifier(), String.class, new FidMarshaller(aEncoder));
    // The lower and upper boundary types both take an ILcdOGCExpression, each with its own
    // marshaller class.
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.LowerBoundaryType.getIdentifier(), ILcdOGCExpression.class, new ExpressionMarshaller(aEncoder));
    aProvider.registerTypeMarshaller(TLinOGCFilterConstants.OGC.Type.UpperBoundaryType.getIdentifier(), ILcdOGCExpression.class, new ExpressionMarshaller2(aEncoder));

    // Element-level registrations follow. Group names such as comparisonOps, spatialOps, logicOps
    // and expression get a TypeMappingMarshaller for the model class that can stand in them.
    registerTypeMappingMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.comparisonOps, TLcdOGCBinaryComparisonOperator.class);
    registerTypeMappingMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.spatialOps, TLcdOGCBinarySpatialOperator.class);
    registerTypeMappingMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.logicOps, TLcdOGCBinaryLogicOperator.class);
    // And and Or get the adapter that writes a one-condition operator as just that condition.
    registerBinaryLogicOperatorMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.And);
    registerBinaryLogicOperatorMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.Or);
    registerTypeMappingMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.expression, TLcdOGCBinaryOperator.class);
    // The four arithmetic operators get the adapter that writes an operator with no second
    // expression as just its first expression.
    registerBinaryOperatorMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.Add);
    registerBinaryOperatorMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.Div);
    registerBinaryOperatorMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.Sub);
    registerBinaryOperatorMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.Mul);
    // spatialOps is registered a second time, for TLcdOGCDistanceBuffer, so that distance buffers
    // have their own entry under the same name next to the binary spatial operators.
    registerTypeMappingMarshaller(aEncoder, TLinOGCFilterConstants.OGC.Name.spatialOps, TLcdOGCDistanceBuffer.class);
  }

  /**
   * Registers an element marshaller for aName that wraps the BinaryOperatorType type marshaller.
   * That type marshaller is looked up once, here, when the adapter is built.
   */
  private static void registerBinaryOperatorMarshaller(final TLcdXMLSchemaBasedEncoder aEncoder, final QName aName) {
    aEncoder.getMarshallerProvider().registerMarshaller(
        aName,
        TLcdOGCBinaryOperator.class,
        new TLcdXMLMarshallerAdapter<TLcdOGCBinaryOperator>(
            aName,
            aEncoder.getTypeMarshallerProvider().<TLcdOGCBinaryOperator>getTypeMarshaller(TLinOGCFilterConstants.OGC.Type.BinaryOperatorType.getIdentifier(), TLcdOGCBinaryOperator.class)) {
          // With a null second expression, for example Add holding only "a", no operator element
          // is written; "a" is marshalled by the marshaller found for its own QName and runtime
          // class. Otherwise the adapter's normal marshal writes the aName element through the
          // wrapped type marshaller.
          public void marshalOperator(TLcdOGCBinaryOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
            if (aObject.getSecondExpression() == null) {
              TLcdLoggerFactory.getLogger(TLcdOGCFilterEncoderLibrary.class).info("Marshalling binary operator with a single operand");
              ILcdOGCExpression expr = aObject.getFirstExpression();
              aEncoder.getMarshallerProvider().getMarshaller(TLinOGCFilterTypeMapping.getQName(expr), expr.getClass()).marshal(expr, aWriter, aContext);
            } else {
              super.marshal(aObject, aWriter, aContext);
            }
          }

          // Every object passed to this adapter goes through marshalOperator, so the
          // single-operand check always applies. The cast means only TLcdOGCBinaryOperator
          // instances can be marshalled here.
          @Override
          public void marshal(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
            marshalOperator((TLcdOGCBinaryOperator) o, writer, context);
          }
        }
    );
  }

  /**
   * Registers an element marshaller for And or Or that wraps the BinaryLogicOpType type
   * marshaller, which is fetched once at registration.
   */
  private static void registerBinaryLogicOperatorMarshaller(final TLcdXMLSchemaBasedEncoder aEncoder, final QName aName) {
    aEncoder.getMarshallerProvider().registerMarshaller(
        aName,
        TLcdOGCBinaryLogicOperator.class,
        new TLcdXMLMarshallerAdapter<TLcdOGCBinaryLogicOperator>(
            aName,
            aEncoder.getTypeMarshallerProvider().<TLcdOGCBinaryLogicOperator>getTypeMarshaller(TLinOGCFilterConstants.OGC.Type.BinaryLogicOpType.getIdentifier(), TLcdOGCBinaryLogicOperator.class)) {
          // Only a count of exactly one is collapsed. An And with conditions [c1] writes just c1's
          // element, while [c1, c2] or an empty operator goes through the adapter and writes the
          // And element itself.
          public void marshalOperator(TLcdOGCBinaryLogicOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
            if (aObject.getConditionCount() == 1) {
              TLcdLoggerFactory.getLogger(TLcdOGCFilterEncoderLibrary.class).info("Marshalling binary operator with a single operand");

              ILcdOGCCondition condition = aObject.getCondition(0);

              // The condition's marshaller is chosen by its mapped QName and concrete class, the
              // same way as for any element that stands alone.
              aEncoder.getMarshallerProvider().getMarshaller(TLinOGCFilterTypeMapping.getQName(condition), condition.getClass()).marshal(condition, aWriter, aContext);
            } else {
              super.marshal(aObject, aWriter, aContext);
            }
          }

          @Override
          public void marshal(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
            marshalOperator((TLcdOGCBinaryLogicOperator) o, writer, context);
          }
        }
    );
  }

  /**
   * Registers, under element name aName and class aClass, a TypeMappingMarshaller built from the
   * encoder and the class.
   */
  private static <T> void registerTypeMappingMarshaller(final TLcdXMLSchemaBasedEncoder aEncoder, final QName aName, Class<T> aClass) {
    aEncoder.getMarshallerProvider().registerMarshaller(aName, aClass, new TypeMappingMarshaller<T>(aEncoder, aClass));
  }

}
