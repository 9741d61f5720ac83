/*
 * Builds, once per class load, a data model of the FES 2.0 filter schema and exposes its declared
 * types as public constants. createDataModel registers each type on a single TLcdDataModelBuilder
 * by name. It also annotates the model with namespace and schema information from the bundled
 * filterAll schema and declares a dependency on the OGC common model, then creates the model as
 * its last step. The static field dataModel is assigned first, and each public constant is then
 * looked up from it by getDeclaredType, so the lookup strings must match the names passed to
 * typeBuilder. getDataModel hands out that same instance.
 */
package com.luciad.internal.ogc.filter.fes20;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.xml.bind.common.model.OgcCommonDataModel;
import com.luciad.format.xml.bind.schema.XsdTypes;
import com.luciad.format.xml.bind.schema.XsdValues;
import com.luciad.format.xml.bind.schema.primitive.PrimitiveTypeMapping;
import com.luciad.format.xml.path.XmlPathValue;
import com.luciad.internal.format.xml.SchemaResources;
import com.luciad.internal.format.xml.bind.schema.annotation.DataModelAnnotation;
import com.luciad.internal.format.xml.bind.schema.annotation.DataReferenceAnnotation;
import com.luciad.internal.format.xml.bind.schema.annotation.OperandGroupAnnotation;
import com.luciad.internal.format.xml.bind.schema.annotation.SchemaDocumentAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.ValueSetAnnotation;
import com.luciad.internal.format.xml.util.NamespaceUtil;
import com.luciad.internal.ogc.fes.FesTypeRegistry;
import com.luciad.internal.ogc.metadata.model.OgcMetadataTypes;

import java.net.URI;
import java.util.List;

/**
 * A holder of static constants only. The private constructor keeps other classes from creating
 * instances, so all use goes through the static fields and getDataModel.
 */
public class Fes20Types
{
  /**
   * This must stay above the type constants. Java runs static field initializers in textual order,
   * so if this moved below them, each getDeclaredType call would run on a still-null field and
   * class initialization would fail with a NullPointerException.
   */
  private static final TLcdDataModel dataModel = createDataModel();

  /**
   * Each constant is fetched by the exact string given to typeBuilder in createDataModel. Renaming
   * a type there means changing the matching string here too, and adding a type means adding both
   * a builder block and a lookup line.
   */
  public static final TLcdDataType propertyIsNilType = dataModel.getDeclaredType("PropertyIsNilType");
  public static final TLcdDataType idCapabilitiesType = dataModel.getDeclaredType("Id_CapabilitiesType");
  public static final TLcdDataType comparisonOperatorNameType = dataModel.getDeclaredType("ComparisonOperatorNameType");
  public static final TLcdDataType sortPropertyType = dataModel.getDeclaredType("SortPropertyType");
  public static final TLcdDataType additionalOperatorsType = dataModel.getDeclaredType("AdditionalOperatorsType");
  public static final TLcdDataType temporalOperatorNameType = dataModel.getDeclaredType("TemporalOperatorNameType");
  public static final TLcdDataType abstractAdhocQueryExpressionType = dataModel.getDeclaredType("AbstractAdhocQueryExpressionType");
  public static final TLcdDataType temporalOpsType = dataModel.getDeclaredType("TemporalOpsType");
  public static final TLcdDataType comparisonOperatorType = dataModel.getDeclaredType("ComparisonOperatorType");
  public static final TLcdDataType argumentsType = dataModel.getDeclaredType("ArgumentsType");
  public static final TLcdDataType temporalCapabilitiesType = dataModel.getDeclaredType("Temporal_CapabilitiesType");
  public static final TLcdDataType schemaElement = dataModel.getDeclaredType("SchemaElement");
  public static final TLcdDataType uomSymbol = dataModel.getDeclaredType("UomSymbol");
  public static final TLcdDataType lowerBoundaryType = dataModel.getDeclaredType("LowerBoundaryType");
  public static final TLcdDataType spatialCapabilitiesType = dataModel.getDeclaredType("Spatial_CapabilitiesType");
  public static final TLcdDataType literalType = dataModel.getDeclaredType("LiteralType");
  /**
   * The types with the _0 and _1 suffixes are the String-based member types that
   * TemporalOperatorNameType combines through its ValueSetAnnotation. ComparisonOperatorNameType
   * and SpatialOperatorNameType pair their own _0 and _1 members the same way.
   */
  public static final TLcdDataType temporalOperatorNameType0 = dataModel.getDeclaredType("TemporalOperatorNameType_0");
  public static final TLcdDataType resourceIdType = dataModel.getDeclaredType("ResourceIdType");
  public static final TLcdDataType comparisonOpsType = dataModel.getDeclaredType("ComparisonOpsType");
  public static final TLcdDataType temporalOperandsType = dataModel.getDeclaredType("TemporalOperandsType");
  public static final TLcdDataType resourceIdentifierType = dataModel.getDeclaredType("ResourceIdentifierType");
  public static final TLcdDataType distanceBufferType = dataModel.getDeclaredType("DistanceBufferType");
  /**
   * Declared names that begin with an underscore, such as _LogicalOperators here and
   * _Filter_Capabilities below, are looked up verbatim, while the Java field names drop the
   * underscore.
   */
  public static final TLcdDataType logicalOperators = dataModel.getDeclaredType("_LogicalOperators");
  public static final TLcdDataType propertyIsBetweenType = dataModel.getDeclaredType("PropertyIsBetweenType");
  public static final TLcdDataType comparisonOperatorNameType1 = dataModel.getDeclaredType("ComparisonOperatorNameType_1");
  public static final TLcdDataType abstractSelectionClauseType = dataModel.getDeclaredType("AbstractSelectionClauseType");
  public static final TLcdDataType binarySpatialOpType = dataModel.getDeclaredType("BinarySpatialOpType");
  public static final TLcdDataType xpath = dataModel.getDeclaredType("xpath");
  public static final TLcdDataType uomUri = dataModel.getDeclaredType("UomURI");
  public static final TLcdDataType temporalOperatorsType = dataModel.getDeclaredType("TemporalOperatorsType");
  public static final TLcdDataType versionActionTokens = dataModel.getDeclaredType("VersionActionTokens");
  public static final TLcdDataType logicOpsType = dataModel.getDeclaredType("LogicOpsType");
  public static final TLcdDataType spatialOpsType = dataModel.getDeclaredType("SpatialOpsType");
  public static final TLcdDataType matchActionType = dataModel.getDeclaredType("MatchActionType");
  public static final TLcdDataType bboxType = dataModel.getDeclaredType("BBOXType");
  public static final TLcdDataType binaryLogicOpType = dataModel.getDeclaredType("BinaryLogicOpType");
  public static final TLcdDataType temporalOperatorType = dataModel.getDeclaredType("TemporalOperatorType");
  public static final TLcdDataType uomIdentifier = dataModel.getDeclaredType("UomIdentifier");
  public static final TLcdDataType geometryOperandsType = dataModel.getDeclaredType("GeometryOperandsType");
  public static final TLcdDataType typeNamesListType = dataModel.getDeclaredType("TypeNamesListType");
  public static final TLcdDataType filterType = dataModel.getDeclaredType("FilterType");
  public static final TLcdDataType propertyIsLikeType = dataModel.getDeclaredType("PropertyIsLikeType");
  public static final TLcdDataType abstractSortingClauseType = dataModel.getDeclaredType("AbstractSortingClauseType");
  public static final TLcdDataType propertyIsNullType = dataModel.getDeclaredType("PropertyIsNullType");
  public static final TLcdDataType spatialOperatorNameType = dataModel.getDeclaredType("SpatialOperatorNameType");
  public static final TLcdDataType binaryTemporalOpType = dataModel.getDeclaredType("BinaryTemporalOpType");
  public static final TLcdDataType unaryLogicOpType = dataModel.getDeclaredType("UnaryLogicOpType");
  public static final TLcdDataType availableFunctionsType = dataModel.getDeclaredType("AvailableFunctionsType");
  public static final TLcdDataType aliasesType = dataModel.getDeclaredType("AliasesType");
  public static final TLcdDataType comparisonOperatorNameType0 = dataModel.getDeclaredType("ComparisonOperatorNameType_0");
  public static final TLcdDataType comparisonOperatorsType = dataModel.getDeclaredType("ComparisonOperatorsType");
  public static final TLcdDataType versionType = dataModel.getDeclaredType("VersionType");
  public static final TLcdDataType binaryComparisonOpType = dataModel.getDeclaredType("BinaryComparisonOpType");
  public static final TLcdDataType spatialOperatorNameType0 = dataModel.getDeclaredType("SpatialOperatorNameType_0");
  public static final TLcdDataType measureType = dataModel.getDeclaredType("MeasureType");
  public static final TLcdDataType scalarCapabilitiesType = dataModel.getDeclaredType("Scalar_CapabilitiesType");
  public static final TLcdDataType sortByType = dataModel.getDeclaredType("SortByType");
  public static final TLcdDataType extensionOperatorType = dataModel.getDeclaredType("ExtensionOperatorType");
  public static final TLcdDataType sortOrderType = dataModel.getDeclaredType("SortOrderType");
  /**
   * The field name leaves out the owning-type prefix. The declared name is
   * TemporalOperandsType_TemporalOperand, the element type of the TemporalOperand list in
   * TemporalOperandsType; geometryOperandType below follows the same scheme.
   */
  public static final TLcdDataType temporalOperandType = dataModel.getDeclaredType("TemporalOperandsType_TemporalOperand");
  public static final TLcdDataType conformanceType = dataModel.getDeclaredType("ConformanceType");
  public static final TLcdDataType extensionOpsType = dataModel.getDeclaredType("ExtensionOpsType");
  public static final TLcdDataType abstractQueryExpressionType = dataModel.getDeclaredType("AbstractQueryExpressionType");
  public static final TLcdDataType abstractProjectionClauseType = dataModel.getDeclaredType("AbstractProjectionClauseType");
  public static final TLcdDataType geometryOperandType = dataModel.getDeclaredType("GeometryOperandsType_GeometryOperand");
  public static final TLcdDataType spatialOperatorNameType1 = dataModel.getDeclaredType("SpatialOperatorNameType_1");
  public static final TLcdDataType spatialOperatorType = dataModel.getDeclaredType("SpatialOperatorType");
  public static final TLcdDataType upperBoundaryType = dataModel.getDeclaredType("UpperBoundaryType");
  public static final TLcdDataType filterCapabilities = dataModel.getDeclaredType("_Filter_Capabilities");
  public static final TLcdDataType functionType = dataModel.getDeclaredType("FunctionType");
  public static final TLcdDataType extendedCapabilitiesType = dataModel.getDeclaredType("Extended_CapabilitiesType");
  public static final TLcdDataType argumentType = dataModel.getDeclaredType("ArgumentType");
  public static final TLcdDataType temporalOperatorNameType1 = dataModel.getDeclaredType("TemporalOperatorNameType_1");
  public static final TLcdDataType availableFunctionType = dataModel.getDeclaredType("AvailableFunctionType");
  public static final TLcdDataType abstractIdType = dataModel.getDeclaredType("AbstractIdType");
  public static final TLcdDataType typeNamesType = dataModel.getDeclaredType("TypeNamesType");
  public static final TLcdDataType spatialOperatorsType = dataModel.getDeclaredType("SpatialOperatorsType");

  static {
    // Practically never true; only keeps a reference to FilterModelInitializer.
    if (System.nanoTime() == Long.MIN_VALUE) {
      FilterModelInitializer.initialize();
    }
  }

  /**
   * Private, so the class cannot be instantiated from outside; all access is static.
   */
  private Fes20Types() {
  }

  /**
   * Returns the model built during class initialization. Every call returns the same instance, and
   * every public type constant of this class was looked up from it.
   */
  public static TLcdDataModel getDataModel() {
    return dataModel;
  }

  /**
   * Types are referred to by name string, often before the block that configures them. For
   * example, Scalar_CapabilitiesType uses _LogicalOperators, which is configured near the end. The
   * textual order of the blocks below is therefore not the order of their dependencies. Only the
   * final createDataModel call has to come after all of them.
   */
  private static TLcdDataModel createDataModel() {
    // The builder is created for the FES 2.0 namespace URI, and every type added through it is
    // declared in this model under its short name.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(
        "http://www.opengis.net/fes/2.0"
    );
    builder.annotate(new DataModelAnnotation());
    // Registers the OGC common data model as a dependency before any type is configured.
    builder.addDependency(OgcCommonDataModel.getDataModel());
    // Pairs the prefix "ogc" with the location of the filterAll schema through
    // NamespaceAnnotationFactory.
    builder.annotateFromFactory(
        new NamespaceAnnotationFactory(
            "ogc",
            "http://schemas.opengis.net/filter/2.0/filterAll.xsd"
        )
    );
    // Annotates the model from the bundled filterAll schema resource, with a namespace mapping
    // built from FesTypeRegistry.allTypes. The cast makes the factory be passed as a
    // TLcdDataModelBuilder.DataModelAnnotationFactory.
    builder.annotateFromFactory(
        (TLcdDataModelBuilder.DataModelAnnotationFactory) new SchemaDocumentAnnotationFactory(
            "http://www.opengis.net/fes/2.0",
            SchemaResources.getResource(
                "net/opengis/filter/2.0.0/filterAll.xsd"
            ),
            NamespaceUtil.createMapping(
                FesTypeRegistry.allTypes
            )
        )
    );

    // This is the element type of the TemporalOperand list in TemporalOperandsType: a data object
    // with a single QName property, name, which is required.
    builder
        .typeBuilder("TemporalOperandsType_TemporalOperand")
        .instanceClass(ILcdDataObject.class)
        .addProperty("name", XsdTypes.QNAME_TYPE)
        .nullable(false);

    // A List-valued type with OBJECT_TYPE as its super type, handed together with the model
    // builder to PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType. It serves as the
    // required typeNames property of AbstractAdhocQueryExpressionType, and AliasesType further
    // down is built the same way.
    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(
        builder, builder
            .typeBuilder("TypeNamesListType")
            .superType(TLcdCoreDataTypes.OBJECT_TYPE)
            .instanceClass(List.class));

    // Both properties are optional. Their types, _LogicalOperators and ComparisonOperatorsType,
    // are configured further down.
    TLcdDataTypeBuilder scalarCapabilitiesTypeBuilder = builder
        .typeBuilder("Scalar_CapabilitiesType")
        .instanceClass(ILcdDataObject.class);
    scalarCapabilitiesTypeBuilder
        .addProperty("LogicalOperators", "_LogicalOperators");
    scalarCapabilitiesTypeBuilder
        .addProperty("ComparisonOperators", "ComparisonOperatorsType");

    // A String-based type passed through the primitive mapping. It types the optional SortOrder
    // property of SortPropertyType.
    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(
        builder, builder
            .typeBuilder("SortOrderType")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class));

    // The name is required and takes its value through the TemporalOperatorNameType value set.
    // TemporalOperands is optional.
    TLcdDataTypeBuilder temporalOperatorTypeBuilder = builder
        .typeBuilder("TemporalOperatorType")
        .instanceClass(ILcdDataObject.class);
    temporalOperatorTypeBuilder
        .addProperty("name", "TemporalOperatorNameType")
        .nullable(false);
    temporalOperatorTypeBuilder
        .addProperty("TemporalOperands", "TemporalOperandsType");

    // The abstract base of UnaryLogicOpType and BinaryLogicOpType. It is also the logicOps choice
    // in each of the three operand groups below, which lets logical operators nest.
    builder
        .typeBuilder("LogicOpsType")
        .abstractType(true)
        .instanceClass(ILcdDataObject.class);

    builder
        .typeBuilder("TemporalOperatorNameType_1")
        .superType(TLcdCoreDataTypes.STRING_TYPE)
        .instanceClass(String.class);

    builder
        .typeBuilder("TemporalOperatorNameType_0")
        .superType(TLcdCoreDataTypes.STRING_TYPE)
        .instanceClass(String.class);

    // BBOXType extends SpatialOpsType with two optional OBJECT_TYPE lists, expression and any.
    // Unlike BinarySpatialOpType and DistanceBufferType, it has no type property.
    TLcdDataTypeBuilder bboxTypeBuilder = builder
        .typeBuilder("BBOXType")
        .superType("SpatialOpsType")
        .instanceClass(ILcdDataObject.class);
    bboxTypeBuilder
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);
    bboxTypeBuilder
        .addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);

    // Extends AbstractIdType. Only rid is required. startDate and endDate are xsd dateTime values,
    // and version uses the VersionType value set configured below.
    TLcdDataTypeBuilder resourceIdTypeBuilder = builder
        .typeBuilder("ResourceIdType")
        .superType("AbstractIdType")
        .instanceClass(ILcdDataObject.class);
    resourceIdTypeBuilder.addProperty("endDate", XsdTypes.DATE_TIME_TYPE);
    resourceIdTypeBuilder.addProperty("previousRid", TLcdCoreDataTypes.STRING_TYPE);
    resourceIdTypeBuilder
        .addProperty("rid", TLcdCoreDataTypes.STRING_TYPE)
        .nullable(false);
    resourceIdTypeBuilder.addProperty("startDate", XsdTypes.DATE_TIME_TYPE);
    resourceIdTypeBuilder.addProperty("version", "VersionType");

    // The one property, AdditionalOperators, is optional.
    builder
        .typeBuilder("Extended_CapabilitiesType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("AdditionalOperators", "AdditionalOperatorsType");

    // A URI-valued type, and one of the two members of UomIdentifier.
    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(
        builder, builder
            .typeBuilder("UomURI")
            .superType(XsdTypes.ANY_URI_TYPE)
            .instanceClass(URI.class));

    // Abstract. ResourceIdType is its concrete subtype, and it backs the _Id choice in every
    // operand group.
    builder
        .typeBuilder("AbstractIdType")
        .abstractType(true)
        .instanceClass(ILcdDataObject.class);

    builder
        .typeBuilder("SpatialOperatorNameType_1")
        .superType(TLcdCoreDataTypes.STRING_TYPE)
        .instanceClass(String.class);

    builder
        .typeBuilder("SpatialOperatorNameType_0")
        .superType(TLcdCoreDataTypes.STRING_TYPE)
        .instanceClass(String.class);

    // The instance class is Object because the two members, UomSymbol and UomURI, hold String and
    // URI values, which share no narrower Java type.
    TLcdDataTypeBuilder uomIdentifierBuilder = builder
        .typeBuilder("UomIdentifier")
        .superType(TLcdCoreDataTypes.OBJECT_TYPE)
        .instanceClass(Object.class);

    // The primitive mapping is applied before the value-set annotation is attached. The member
    // builders are fetched by name, and UomSymbol is only configured further down.
    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(builder, uomIdentifierBuilder);
    ValueSetAnnotation uomAnnotation = new ValueSetAnnotation();
    uomAnnotation.addMemberTypeBuilder(builder.typeBuilder("UomSymbol"));
    uomAnnotation.addMemberTypeBuilder(builder.typeBuilder("UomURI"));
    uomIdentifierBuilder.annotateFromFactory(uomAnnotation);

    // Both name and GeometryOperands are optional here, unlike TemporalOperatorType, whose name is
    // required.
    TLcdDataTypeBuilder spatialOperatorTypeBuilder = builder
        .typeBuilder("SpatialOperatorType")
        .instanceClass(ILcdDataObject.class);
    spatialOperatorTypeBuilder
        .addProperty("name", "SpatialOperatorNameType");
    spatialOperatorTypeBuilder
        .addProperty("GeometryOperands", "GeometryOperandsType");

    // The TemporalOperand list is required. Its elements are the QName-named data objects declared
    // at the top of this method.
    builder
        .typeBuilder("TemporalOperandsType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("TemporalOperand", "TemporalOperandsType_TemporalOperand")
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // Common base for binary comparisons: it extends ComparisonOpsType, expression is a required
    // list, and type is a QName carrying a DataReferenceAnnotation, as in the binary spatial,
    // temporal and logic types.
    TLcdDataTypeBuilder binaryComparisonOpTypeBuilder = builder
        .typeBuilder("BinaryComparisonOpType")
        .superType("ComparisonOpsType")
        .instanceClass(ILcdDataObject.class);
    // When matchAction is absent, it defaults to the string "Any", one of the values of
    // MatchActionType.
    binaryComparisonOpTypeBuilder
        .addProperty("matchAction", "MatchActionType")
        .defaultValue("Any");
    // The default is produced by parsing the schema literal "true" through XsdValues.parseBoolean,
    // the same way PropertyIsLikeType sets its matchCase default.
    binaryComparisonOpTypeBuilder
        .addProperty("matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE)
        .defaultValue(XsdValues.parseBoolean("true"));
    binaryComparisonOpTypeBuilder
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);
    binaryComparisonOpTypeBuilder
        .addProperty("type", XsdTypes.QNAME_TYPE)
        .annotate(new DataReferenceAnnotation());

    // The super type is OBJECT_TYPE but the instance class is String, because both members,
    // TemporalOperatorNameType_0 and TemporalOperatorNameType_1, are String-based.
    // ComparisonOperatorNameType and SpatialOperatorNameType use the same construction.
    TLcdDataTypeBuilder temporalOperatorNameTypeBuilder = builder
        .typeBuilder("TemporalOperatorNameType")
        .superType(TLcdCoreDataTypes.OBJECT_TYPE)
        .instanceClass(String.class);

    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(builder, temporalOperatorNameTypeBuilder);
    ValueSetAnnotation temporalNameAnnotation = new ValueSetAnnotation();
    temporalNameAnnotation.addMemberTypeBuilder(builder.typeBuilder("TemporalOperatorNameType_0"));
    temporalNameAnnotation.addMemberTypeBuilder(builder.typeBuilder("TemporalOperatorNameType_1"));
    temporalOperatorNameTypeBuilder.annotateFromFactory(temporalNameAnnotation);

    // Abstract, and extends AbstractQueryExpressionType, which contributes the optional handle. Of
    // the properties added here, only typeNames is required.
    TLcdDataTypeBuilder abstractAdhocQueryExpressionTypeBuilder = builder.typeBuilder("AbstractAdhocQueryExpressionType")
                                                                         .superType("AbstractQueryExpressionType")
                                                                         .abstractType(true)
                                                                         .instanceClass(ILcdDataObject.class);
    abstractAdhocQueryExpressionTypeBuilder
        .addProperty("aliases", "AliasesType");
    abstractAdhocQueryExpressionTypeBuilder
        .addProperty("typeNames", "TypeNamesListType")
        .nullable(false);
    // The projection clause is a list, while the selection and sorting clauses are single values.
    // All three are typed OBJECT_TYPE rather than the abstract clause types declared in this
    // model.
    abstractAdhocQueryExpressionTypeBuilder
        .addProperty("AbstractProjectionClause", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);
    abstractAdhocQueryExpressionTypeBuilder
        .addProperty("AbstractSelectionClause", TLcdCoreDataTypes.OBJECT_TYPE);
    abstractAdhocQueryExpressionTypeBuilder
        .addProperty("AbstractSortingClause", TLcdCoreDataTypes.OBJECT_TYPE);

    // A required list whose elements are ResourceIdentifierType objects, each with a required
    // QName name.
    builder
        .typeBuilder("Id_CapabilitiesType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("ResourceIdentifier", "ResourceIdentifierType")
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // The wildcard, single-character and escape strings are all required. matchCase defaults to
    // true, and expression is a required list.
    TLcdDataTypeBuilder propertyIsLikeTypeBuilder = builder
        .typeBuilder("PropertyIsLikeType")
        .superType("ComparisonOpsType")
        .instanceClass(ILcdDataObject.class);
    propertyIsLikeTypeBuilder
        .addProperty("escapeChar", TLcdCoreDataTypes.STRING_TYPE)
        .nullable(false);
    propertyIsLikeTypeBuilder
        .addProperty("matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE)
        .defaultValue(XsdValues.parseBoolean("true"));
    propertyIsLikeTypeBuilder
        .addProperty("singleChar", TLcdCoreDataTypes.STRING_TYPE)
        .nullable(false);
    propertyIsLikeTypeBuilder
        .addProperty("wildCard", TLcdCoreDataTypes.STRING_TYPE)
        .nullable(false);
    propertyIsLikeTypeBuilder
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // A required list of SpatialOperatorType entries.
    builder
        .typeBuilder("SpatialOperatorsType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("SpatialOperator", "SpatialOperatorType")
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // Of the seven sections, only Conformance is required. The id, scalar, spatial, temporal,
    // function and extended sections are all optional.
    TLcdDataTypeBuilder filterCapabilitiesBuilder = builder
        .typeBuilder("_Filter_Capabilities")
        .instanceClass(ILcdDataObject.class);
    filterCapabilitiesBuilder
        .addProperty("Conformance", "ConformanceType")
        .nullable(false);
    filterCapabilitiesBuilder
        .addProperty("Id_Capabilities", "Id_CapabilitiesType");
    filterCapabilitiesBuilder
        .addProperty("Scalar_Capabilities", "Scalar_CapabilitiesType");
    filterCapabilitiesBuilder
        .addProperty("Spatial_Capabilities", "Spatial_CapabilitiesType");
    filterCapabilitiesBuilder
        .addProperty("Temporal_Capabilities", "Temporal_CapabilitiesType");
    filterCapabilitiesBuilder
        .addProperty("Functions", "AvailableFunctionsType");
    filterCapabilitiesBuilder
        .addProperty("Extended_Capabilities", "Extended_CapabilitiesType");

    // Has the same expression and any lists and the same type QName as BinarySpatialOpType, plus a
    // required Distance, which is a MeasureType and therefore carries a required uom.
    TLcdDataTypeBuilder distanceBufferTypeBuilder = builder
        .typeBuilder("DistanceBufferType")
        .superType("SpatialOpsType")
        .instanceClass(ILcdDataObject.class);
    distanceBufferTypeBuilder
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);
    distanceBufferTypeBuilder
        .addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);
    distanceBufferTypeBuilder
        .addProperty("Distance", "MeasureType")
        .nullable(false);
    distanceBufferTypeBuilder
        .addProperty("type", XsdTypes.QNAME_TYPE)
        .annotate(new DataReferenceAnnotation());

    // Its single property, name, is required and takes its value through the
    // ComparisonOperatorNameType value set.
    builder
        .typeBuilder("ComparisonOperatorType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("name", "ComparisonOperatorNameType")
        .nullable(false);

    // A String-based type, and the symbol member of UomIdentifier.
    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(
        builder, builder
            .typeBuilder("UomSymbol")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class));

    // Here the expression is required, while the expression of LowerBoundaryType further down is
    // added without nullable(false).
    builder
        .typeBuilder("UpperBoundaryType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
        .nullable(false);

    // A required list of TemporalOperatorType entries.
    builder
        .typeBuilder("TemporalOperatorsType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("TemporalOperator", "TemporalOperatorType")
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // Built like TypeNamesListType: a List instance class on an OBJECT_TYPE super type, passed
    // through the primitive mapping. It types the optional aliases property.
    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(
        builder, builder
            .typeBuilder("AliasesType")
            .superType(TLcdCoreDataTypes.OBJECT_TYPE)
            .instanceClass(List.class));

    builder
        .typeBuilder("TemporalOpsType")
        .abstractType(true)
        .instanceClass(ILcdDataObject.class);

    // The element type of the Operator list in AdditionalOperatorsType. Its required name is a
    // QName.
    builder
        .typeBuilder("ExtensionOperatorType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("name", XsdTypes.QNAME_TYPE)
        .nullable(false);

    // Both properties, nilReason and expression, are optional.
    TLcdDataTypeBuilder propertyIsNilTypeBuilder = builder
        .typeBuilder("PropertyIsNilType")
        .superType("ComparisonOpsType")
        .instanceClass(ILcdDataObject.class);
    propertyIsNilTypeBuilder.addProperty("nilReason", TLcdCoreDataTypes.STRING_TYPE);
    propertyIsNilTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);

    // A required list of SortPropertyType entries.
    builder
        .typeBuilder("SortByType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("SortProperty", "SortPropertyType")
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // All three properties are required. The two boundaries each wrap a single expression.
    TLcdDataTypeBuilder propertyIsBetweenTypeBuilder = builder
        .typeBuilder("PropertyIsBetweenType")
        .superType("ComparisonOpsType")
        .instanceClass(ILcdDataObject.class);
    propertyIsBetweenTypeBuilder
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
        .nullable(false);
    propertyIsBetweenTypeBuilder
        .addProperty("LowerBoundary", "LowerBoundaryType")
        .nullable(false);
    propertyIsBetweenTypeBuilder
        .addProperty("UpperBoundary", "UpperBoundaryType")
        .nullable(false);

    // Has the same shape as BinarySpatialOpType, with expression and any lists and a type QName,
    // but extends TemporalOpsType.
    TLcdDataTypeBuilder binaryTemporalOpTypeBuilder = builder
        .typeBuilder("BinaryTemporalOpType")
        .superType("TemporalOpsType")
        .instanceClass(ILcdDataObject.class);
    binaryTemporalOpTypeBuilder
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);
    binaryTemporalOpTypeBuilder
        .addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);
    binaryTemporalOpTypeBuilder
        .addProperty("type", XsdTypes.QNAME_TYPE)
        .annotate(new DataReferenceAnnotation());

    // A String-based type that holds the matchAction value of BinaryComparisonOpType, whose
    // default is "Any".
    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(
        builder, builder
            .typeBuilder("MatchActionType")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class));

    builder
        .typeBuilder("AbstractSortingClauseType")
        .abstractType(true)
        .instanceClass(ILcdDataObject.class);

    // Its value set mixes a builder from this model, SchemaElement, with a finished type,
    // XsdTypes.QNAME_TYPE. That is why it uses addMemberTypeBuilder for the first and
    // addMemberType for the second.
    TLcdDataTypeBuilder typeNamesTypeBuilder = builder
        .typeBuilder("TypeNamesType")
        .superType(TLcdCoreDataTypes.OBJECT_TYPE)
        .instanceClass(Object.class);

    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(builder, typeNamesTypeBuilder);
    ValueSetAnnotation schemaElementAnnotation = new ValueSetAnnotation();
    schemaElementAnnotation.addMemberTypeBuilder(builder.typeBuilder("SchemaElement"));
    schemaElementAnnotation.addMemberType(XsdTypes.QNAME_TYPE);
    typeNamesTypeBuilder.annotateFromFactory(schemaElementAnnotation);

    // Both GeometryOperands and SpatialOperators are required.
    TLcdDataTypeBuilder spatialCapabilitiesTypeBuilder = builder
        .typeBuilder("Spatial_CapabilitiesType")
        .instanceClass(ILcdDataObject.class);
    spatialCapabilitiesTypeBuilder
        .addProperty("GeometryOperands", "GeometryOperandsType")
        .nullable(false);
    spatialCapabilitiesTypeBuilder
        .addProperty("SpatialOperators", "SpatialOperatorsType")
        .nullable(false);

    // A required list of GeometryOperandsType_GeometryOperand entries, configured further down.
    builder
        .typeBuilder("GeometryOperandsType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("GeometryOperand", "GeometryOperandsType_GeometryOperand")
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // The expression stays optional here, unlike UpperBoundaryType.
    builder
        .typeBuilder("LowerBoundaryType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);

    // Extends SpatialOpsType with optional expression and any lists and a type QName that carries
    // a DataReferenceAnnotation.
    TLcdDataTypeBuilder binarySpatialOpTypeBuilder = builder
        .typeBuilder("BinarySpatialOpType")
        .superType("SpatialOpsType")
        .instanceClass(ILcdDataObject.class);
    binarySpatialOpTypeBuilder
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);
    binarySpatialOpTypeBuilder
        .addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);
    binarySpatialOpTypeBuilder
        .addProperty("type", XsdTypes.QNAME_TYPE)
        .annotate(new DataReferenceAnnotation());

    // Holds one operand: a single required OBJECT_TYPE property annotated with a seven-way
    // OperandGroupAnnotation. The property name joins the choice names with underscores, and "_Id"
    // adds the double underscore before Id.
    TLcdDataTypeBuilder unaryLogicOpTypeBuilder = builder
        .typeBuilder("UnaryLogicOpType")
        .superType("LogicOpsType")
        .instanceClass(ILcdDataObject.class);
    // The boolean argument is false for six choices and true only for _Id, as in FilterType's
    // group. In BinaryLogicOpType's group, it is true for all seven choices.
    OperandGroupAnnotation logicOperandGroup = new OperandGroupAnnotation();
    logicOperandGroup.addChoice("comparisonOps", false, builder.typeBuilder("ComparisonOpsType"));
    logicOperandGroup.addChoice("spatialOps", false, builder.typeBuilder("SpatialOpsType"));
    logicOperandGroup.addChoice("temporalOps", false, builder.typeBuilder("TemporalOpsType"));
    logicOperandGroup.addChoice("logicOps", false, builder.typeBuilder("LogicOpsType"));
    logicOperandGroup.addChoice("extensionOps", false, builder.typeBuilder("ExtensionOpsType"));
    logicOperandGroup.addChoice("Function", false, builder.typeBuilder("FunctionType"));
    logicOperandGroup.addChoice("_Id", true, builder.typeBuilder("AbstractIdType"));
    unaryLogicOpTypeBuilder.addProperty(
        "comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id",
        TLcdCoreDataTypes.OBJECT_TYPE)
                           .nullable(false)
                           .annotateFromFactory(logicOperandGroup);

    // A required list of ComparisonOperatorType entries.
    builder
        .typeBuilder("ComparisonOperatorsType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("ComparisonOperator", "ComparisonOperatorType")
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // name and Type are required, and Metadata is optional. The Type is a QName.
    TLcdDataTypeBuilder argumentTypeBuilder = builder
        .typeBuilder("ArgumentType")
        .instanceClass(ILcdDataObject.class);
    argumentTypeBuilder
        .addProperty("name", TLcdCoreDataTypes.STRING_TYPE)
        .nullable(false);
    argumentTypeBuilder.addProperty("Metadata", OgcMetadataTypes.METADATA_TYPE);
    argumentTypeBuilder
        .addProperty("Type", XsdTypes.QNAME_TYPE)
        .nullable(false);

    // Unlike the unary and filter types, this operand property is a required list typed
    // DATA_OBJECT_TYPE, annotated with its own OperandGroupAnnotation instance.
    TLcdDataTypeBuilder binaryLogicOpTypeBuilder = builder
        .typeBuilder("BinaryLogicOpType")
        .superType("LogicOpsType")
        .instanceClass(ILcdDataObject.class);
    OperandGroupAnnotation binaryLogicOperandGroup = new OperandGroupAnnotation();
    binaryLogicOperandGroup.addChoice("comparisonOps", true, builder.typeBuilder(
        "ComparisonOpsType"));
    binaryLogicOperandGroup.addChoice("spatialOps", true, builder.typeBuilder("SpatialOpsType"));
    binaryLogicOperandGroup.addChoice("temporalOps", true, builder.typeBuilder("TemporalOpsType"));
    binaryLogicOperandGroup.addChoice("logicOps", true, builder.typeBuilder("LogicOpsType"));
    binaryLogicOperandGroup.addChoice("extensionOps", true, builder.typeBuilder("ExtensionOpsType"));
    binaryLogicOperandGroup.addChoice("Function", true, builder.typeBuilder("FunctionType"));
    binaryLogicOperandGroup.addChoice("_Id", true, builder.typeBuilder("AbstractIdType"));
    binaryLogicOpTypeBuilder.addProperty(
        "comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id",
        TLcdCoreDataTypes.DATA_OBJECT_TYPE)
                            .collectionType(TLcdDataProperty.CollectionType.LIST)
                            .nullable(false)
                            .annotateFromFactory(binaryLogicOperandGroup);
    binaryLogicOpTypeBuilder
        .addProperty("type", XsdTypes.QNAME_TYPE)
        .annotate(new DataReferenceAnnotation());

    // Declared with no properties. It is the optional LogicalOperators section of
    // Scalar_CapabilitiesType.
    builder.typeBuilder("_LogicalOperators")
           .instanceClass(ILcdDataObject.class);

    // The abstract root of the query expressions. It contributes only the optional handle string,
    // which AbstractAdhocQueryExpressionType inherits.
    builder.
        typeBuilder("AbstractQueryExpressionType")
           .abstractType(true)
           .instanceClass(ILcdDataObject.class)
           .addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);

    // The type QName is optional, and the content is an optional list of OBJECT_TYPE values.
    TLcdDataTypeBuilder literalTypeBuilder = builder
        .typeBuilder("LiteralType")
        .instanceClass(ILcdDataObject.class);
    literalTypeBuilder.addProperty("type", XsdTypes.QNAME_TYPE);
    literalTypeBuilder
        .addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);

    builder
        .typeBuilder("AbstractProjectionClauseType")
        .abstractType(true)
        .instanceClass(ILcdDataObject.class);

    // A String-based member of the ComparisonOperatorNameType value set.
    builder
        .typeBuilder("ComparisonOperatorNameType_1")
        .superType(TLcdCoreDataTypes.STRING_TYPE)
        .instanceClass(String.class);

    builder
        .typeBuilder("ComparisonOperatorNameType_0")
        .superType(TLcdCoreDataTypes.STRING_TYPE)
        .instanceClass(String.class);

    // name is a required QName, and Metadata uses OgcMetadataTypes.METADATA_TYPE.
    TLcdDataTypeBuilder resourceIdentifierTypeBuilder = builder
        .typeBuilder("ResourceIdentifierType")
        .instanceClass(ILcdDataObject.class);
    resourceIdentifierTypeBuilder
        .addProperty("name", XsdTypes.QNAME_TYPE)
        .nullable(false);
    resourceIdentifierTypeBuilder.addProperty("Metadata", OgcMetadataTypes.METADATA_TYPE);

    // The element type of the GeometryOperand list. Its single QName name is required.
    builder
        .typeBuilder("GeometryOperandsType_GeometryOperand")
        .instanceClass(ILcdDataObject.class)
        .addProperty("name", XsdTypes.QNAME_TYPE)
        .nullable(false);

    // Abstract. FilterType is the concrete subtype configured in this method.
    builder
        .typeBuilder("AbstractSelectionClauseType")
        .abstractType(true)
        .instanceClass(ILcdDataObject.class);

    // Same construction as TemporalOperatorNameType: an OBJECT_TYPE super type with a String
    // instance class, and the _0 and _1 members attached through a ValueSetAnnotation after the
    // primitive mapping.
    TLcdDataTypeBuilder comparisonOperatorNameTypeBuilder = builder
        .typeBuilder("ComparisonOperatorNameType")
        .superType(TLcdCoreDataTypes.OBJECT_TYPE)
        .instanceClass(String.class);

    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(builder, comparisonOperatorNameTypeBuilder);
    ValueSetAnnotation comparisonNameAnnotation = new ValueSetAnnotation();
    comparisonNameAnnotation.addMemberTypeBuilder(builder.typeBuilder("ComparisonOperatorNameType_0"));
    comparisonNameAnnotation.addMemberTypeBuilder(builder.typeBuilder("ComparisonOperatorNameType_1"));
    comparisonOperatorNameTypeBuilder.annotateFromFactory(comparisonNameAnnotation);

    // A String-based type, and the first member of the VersionType value set.
    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(
        builder, builder
            .typeBuilder("VersionActionTokens")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class));

    // Both TemporalOperands and TemporalOperators are required.
    TLcdDataTypeBuilder temporalCapabilitiesTypeBuilder = builder
        .typeBuilder("Temporal_CapabilitiesType")
        .instanceClass(ILcdDataObject.class);
    temporalCapabilitiesTypeBuilder
        .addProperty("TemporalOperands", "TemporalOperandsType")
        .nullable(false);
    temporalCapabilitiesTypeBuilder
        .addProperty("TemporalOperators", "TemporalOperatorsType")
        .nullable(false);

    // A required list whose elements use OgcMetadataTypes.CONSTRAINT_TYPE.
    builder
        .typeBuilder("ConformanceType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("Constraint", OgcMetadataTypes.CONSTRAINT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // Extends AbstractSelectionClauseType and holds one required operand with the same seven
    // choices and flags as UnaryLogicOpType. It uses a fresh OperandGroupAnnotation rather than
    // reusing that one.
    TLcdDataTypeBuilder filterTypeBuilder = builder
        .typeBuilder("FilterType")
        .superType("AbstractSelectionClauseType")
        .instanceClass(ILcdDataObject.class);
    OperandGroupAnnotation filterOperandGroup = new OperandGroupAnnotation();
    filterOperandGroup.addChoice("comparisonOps", false, builder.typeBuilder("ComparisonOpsType"));
    filterOperandGroup.addChoice("spatialOps", false, builder.typeBuilder("SpatialOpsType"));
    filterOperandGroup.addChoice("temporalOps", false, builder.typeBuilder("TemporalOpsType"));
    filterOperandGroup.addChoice("logicOps", false, builder.typeBuilder("LogicOpsType"));
    filterOperandGroup.addChoice("extensionOps", false, builder.typeBuilder("ExtensionOpsType"));
    filterOperandGroup.addChoice("Function", false, builder.typeBuilder("FunctionType"));
    filterOperandGroup.addChoice("_Id", true, builder.typeBuilder("AbstractIdType"));
    filterTypeBuilder.addProperty(
        "comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id",
        TLcdCoreDataTypes.OBJECT_TYPE)
                     .nullable(false)
                     .annotateFromFactory(filterOperandGroup);

    // A single optional expression.
    builder
        .typeBuilder("PropertyIsNullType")
        .superType("ComparisonOpsType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);

    // Abstract. It is the extensionOps choice in each operand group.
    builder
        .typeBuilder("ExtensionOpsType")
        .abstractType(true)
        .instanceClass(ILcdDataObject.class);

    // Same construction as the other operator-name types: an OBJECT_TYPE super type with a String
    // instance class, and SpatialOperatorNameType_0 and _1 as value-set members.
    TLcdDataTypeBuilder spatialOperatorNameTypeBuilder = builder
        .typeBuilder("SpatialOperatorNameType")
        .superType(TLcdCoreDataTypes.OBJECT_TYPE)
        .instanceClass(String.class);

    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(builder, spatialOperatorNameTypeBuilder);
    ValueSetAnnotation spatialNameAnnotation = new ValueSetAnnotation();
    spatialNameAnnotation.addMemberTypeBuilder(builder.typeBuilder("SpatialOperatorNameType_0"));
    spatialNameAnnotation.addMemberTypeBuilder(builder.typeBuilder("SpatialOperatorNameType_1"));
    spatialOperatorNameTypeBuilder.annotateFromFactory(spatialNameAnnotation);

    // The abstract base that BinaryComparisonOpType, PropertyIsLikeType, PropertyIsNilType,
    // PropertyIsBetweenType and PropertyIsNullType extend in this method.
    builder
        .typeBuilder("ComparisonOpsType")
        .abstractType(true)
        .instanceClass(ILcdDataObject.class);

    // A required list of AvailableFunctionType entries.
    builder
        .typeBuilder("AvailableFunctionsType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("Function", "AvailableFunctionType")
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // The super type is the data-object type that PrimitiveTypeMapping returns for DOUBLE_TYPE,
    // and no instance class is set here. The added uom is a required UomIdentifier, so a measure
    // is a double value paired with a unit given either as a symbol or as a URI.
    builder
        .typeBuilder("MeasureType")
        .superType(PrimitiveTypeMapping.getDataObjectTypeForPrimitiveType(TLcdCoreDataTypes.DOUBLE_TYPE))
        .addProperty("uom", "UomIdentifier")
        .nullable(false);

    // name and Returns are required, and Metadata and Arguments are optional. Returns is a QName.
    TLcdDataTypeBuilder availableFunctionTypeBuilder = builder
        .typeBuilder("AvailableFunctionType")
        .instanceClass(ILcdDataObject.class);
    availableFunctionTypeBuilder
        .addProperty("name", TLcdCoreDataTypes.STRING_TYPE)
        .nullable(false);
    availableFunctionTypeBuilder.addProperty("Metadata", OgcMetadataTypes.METADATA_TYPE);
    availableFunctionTypeBuilder
        .addProperty("Returns", XsdTypes.QNAME_TYPE)
        .nullable(false);
    availableFunctionTypeBuilder.addProperty("Arguments", "ArgumentsType");

    // Its value can come from three members: the VersionActionTokens strings, a LONG_TYPE number
    // or an xsd dateTime. The instance class is therefore Object.
    TLcdDataTypeBuilder versionTypeBuilder = builder
        .typeBuilder("VersionType")
        .superType(TLcdCoreDataTypes.OBJECT_TYPE)
        .instanceClass(Object.class);

    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(builder, versionTypeBuilder);
    ValueSetAnnotation versionAnnotation = new ValueSetAnnotation();
    versionAnnotation.addMemberTypeBuilder(builder.typeBuilder("VersionActionTokens"));
    versionAnnotation.addMemberType(TLcdCoreDataTypes.LONG_TYPE);
    versionAnnotation.addMemberType(XsdTypes.DATE_TIME_TYPE);
    versionTypeBuilder.annotateFromFactory(versionAnnotation);

    // The Operator list is not marked nullable(false), so it stays optional.
    builder
        .typeBuilder("AdditionalOperatorsType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("Operator", "ExtensionOperatorType")
        .collectionType(TLcdDataProperty.CollectionType.LIST);

    // ValueReference is required and typed xpath, and SortOrder is optional.
    TLcdDataTypeBuilder sortPropertyTypeBuilder = builder
        .typeBuilder("SortPropertyType")
        .instanceClass(ILcdDataObject.class);
    sortPropertyTypeBuilder.addProperty("ValueReference", "xpath")
                              .nullable(false);
    sortPropertyTypeBuilder.addProperty("SortOrder", "SortOrderType");

    // A String-based type, and the schema-element member of TypeNamesType.
    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(
        builder, builder
            .typeBuilder("SchemaElement")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(String.class));

    // name is required, and the argument expressions form an optional OBJECT_TYPE list.
    TLcdDataTypeBuilder functionTypeBuilder = builder
        .typeBuilder("FunctionType")
        .instanceClass(ILcdDataObject.class);
    functionTypeBuilder
        .addProperty("name", TLcdCoreDataTypes.STRING_TYPE)
        .nullable(false);
    functionTypeBuilder
        .addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
        .collectionType(TLcdDataProperty.CollectionType.LIST);

    // Abstract. BBOXType, DistanceBufferType and BinarySpatialOpType extend it.
    builder
        .typeBuilder("SpatialOpsType")
        .abstractType(true)
        .instanceClass(ILcdDataObject.class);

    // The super type is STRING_TYPE, but values are held as XmlPathValue instances.
    PrimitiveTypeMapping.createDataObjectTypeForPrimitiveType(
        builder, builder
            .typeBuilder("xpath")
            .superType(TLcdCoreDataTypes.STRING_TYPE)
            .instanceClass(XmlPathValue.class));

    // A required list of ArgumentType entries.
    builder
        .typeBuilder("ArgumentsType")
        .instanceClass(ILcdDataObject.class)
        .addProperty("Argument", "ArgumentType")
        .collectionType(TLcdDataProperty.CollectionType.LIST)
        .nullable(false);

    // Display names for the model's types are resolved from the resource bundle with this base
    // name.
    builder
        .displayNameProvider(
            new TLcdResourceBundleDataModelDisplayNameProvider(
                "com/luciad/internal/ogc/filter/model/TLinOGCFilter20DataTypes"));

    // Everything configured above is turned into the model here. This method runs once, from the
    // dataModel field initializer.
    return builder.createDataModel();
  }
}
