/*
 * Builds a LuciadLightspeed data model for the OGC Filter Encoding 2.0 schema: filters,
 * comparison, spatial, temporal and logical operators, sorting, query expressions and filter
 * capabilities. It exposes that model together with public TLcdDataType constants for its declared
 * types. createDataModel configures a single TLcdDataModelBuilder type by type, referring to types
 * by name, and builds it once during class initialization into the dataModel field. The static
 * initializers then fetch each constant from that model with getDeclaredType. Initialization runs
 * in textual order, so dataModel must stay declared above every lookup. The class cannot be
 * instantiated; callers use getDataModel or the constants directly.
 */
package com.luciad.internal.ogc.filter.datamodel;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.xml.bind.schema.a.c;
import com.luciad.format.xml.bind.schema.m;
import com.luciad.format.xml.bind.schema.o;
import com.luciad.internal.format.xml.a.k;
import com.luciad.internal.format.xml.a_2;
import com.luciad.internal.format.xml.bind.schema.a.D;
import com.luciad.internal.format.xml.bind.schema.a.G;
import com.luciad.internal.format.xml.bind.schema.a.K;
import com.luciad.internal.format.xml.bind.schema.a.w;
import com.luciad.internal.ogc.e.a.g;
import com.luciad.internal.ogc.h.a.a;

import java.net.URI;
import java.util.List;

public class FilterDataModel {

  private static final TLcdDataModel dataModel = createDataModel();

  /**
   * Each constant holds the type that the built model declares under the name used in the static
   * block. The field names mostly mirror those names but not always; for example
   * filterCapabilities maps to "_Filter_Capabilities" and logicalOperatorsType to
   * "_LogicalOperators".
   */
  public static final TLcdDataType spatialOperatorName1Type;
  public static final TLcdDataType spatialOperatorName0Type;
  public static final TLcdDataType abstractAdhocQueryExpressionType;
  public static final TLcdDataType abstractSortingClauseType;
  public static final TLcdDataType idCapabilitiesType;
  public static final TLcdDataType comparisonOpsType;
  public static final TLcdDataType temporalOperatorNameType;
  public static final TLcdDataType sortByType;
  public static final TLcdDataType spatialOperatorNameType;
  public static final TLcdDataType logicalOperatorsType;
  public static final TLcdDataType versionType;
  public static final TLcdDataType functionType;
  public static final TLcdDataType geometryOperandsType;
  public static final TLcdDataType comparisonOperatorName1Type;
  public static final TLcdDataType argumentsType;
  public static final TLcdDataType temporalOperatorsType;
  public static final TLcdDataType comparisonOperatorType;
  public static final TLcdDataType availableFunctionType;
  public static final TLcdDataType distanceBufferType;
  public static final TLcdDataType sortOrderType;
  public static final TLcdDataType spatialCapabilitiesType;
  public static final TLcdDataType unaryLogicOpType;
  public static final TLcdDataType bboxType;
  public static final TLcdDataType filterCapabilities;
  public static final TLcdDataType literalType;
  public static final TLcdDataType binarySpatialOpType;
  public static final TLcdDataType resourceIdentifierType;
  public static final TLcdDataType typeNamesType;
  public static final TLcdDataType spatialOperatorType;
  public static final TLcdDataType resourceIdType;
  public static final TLcdDataType abstractQueryExpressionType;
  public static final TLcdDataType abstractSelectionClauseType;
  public static final TLcdDataType scalarCapabilitiesType;
  public static final TLcdDataType temporalOperandsType;
  public static final TLcdDataType temporalOperatorName0Type;
  public static final TLcdDataType propertyIsLikeType;
  public static final TLcdDataType temporalOperatorName1Type;
  public static final TLcdDataType propertyIsNullType;
  public static final TLcdDataType filterType;
  public static final TLcdDataType spatialOperatorsType;
  public static final TLcdDataType spatialOpsType;
  public static final TLcdDataType temporalCapabilitiesType;
  public static final TLcdDataType aliasesType;
  public static final TLcdDataType uomSymbol;
  public static final TLcdDataType versionActionTokens;
  public static final TLcdDataType upperBoundaryType;
  public static final TLcdDataType lowerBoundaryType;
  public static final TLcdDataType comparisonOperatorNameType;
  public static final TLcdDataType binaryComparisonOpType;
  public static final TLcdDataType abstractIdType;
  public static final TLcdDataType uomIdentifier;
  public static final TLcdDataType matchActionType;
  public static final TLcdDataType measureType;
  public static final TLcdDataType sortPropertyType;
  public static final TLcdDataType propertyIsBetweenType;
  public static final TLcdDataType extensionOperatorType;
  public static final TLcdDataType propertyIsNilType = dataModel.getDeclaredType("PropertyIsNilType");
  public static final TLcdDataType conformanceType;
  public static final TLcdDataType temporalOpsType;
  public static final TLcdDataType binaryTemporalOpType;
  public static final TLcdDataType xpath;
  public static final TLcdDataType binaryLogicOpType;
  public static final TLcdDataType temporalOperandsTemporalOperandType;
  public static final TLcdDataType comparisonOperatorsType;
  public static final TLcdDataType schemaElement;
  public static final TLcdDataType typeNamesListType;
  public static final TLcdDataType comparisonOperatorName0Type;
  public static final TLcdDataType temporalOperatorType;
  public static final TLcdDataType argumentType;
  public static final TLcdDataType geometryOperandType;
  public static final TLcdDataType additionalOperatorsType;
  public static final TLcdDataType logicOpsType;
  public static final TLcdDataType extensionOpsType;
  public static final TLcdDataType uomUri;
  public static final TLcdDataType abstractProjectionClauseType;
  public static final TLcdDataType extendedCapabilitiesType;
  public static final TLcdDataType availableFunctionsType;

  static {
    // Assignment order here is free because the model is already fully built. What must hold is
    // that each string matches, character for character, a name passed to builder.typeBuilder in
    // createDataModel. Renaming a type there requires the same rename here.
    idCapabilitiesType = dataModel.getDeclaredType("Id_CapabilitiesType");
    sortPropertyType = dataModel.getDeclaredType("SortPropertyType");
    comparisonOperatorNameType = dataModel.getDeclaredType("ComparisonOperatorNameType");
    additionalOperatorsType = dataModel.getDeclaredType("AdditionalOperatorsType");
    temporalOperatorNameType = dataModel.getDeclaredType("TemporalOperatorNameType");
    abstractAdhocQueryExpressionType = dataModel.getDeclaredType("AbstractAdhocQueryExpressionType");
    temporalOpsType = dataModel.getDeclaredType("TemporalOpsType");
    argumentsType = dataModel.getDeclaredType("ArgumentsType");
    comparisonOperatorType = dataModel.getDeclaredType("ComparisonOperatorType");
    temporalCapabilitiesType = dataModel.getDeclaredType("Temporal_CapabilitiesType");
    schemaElement = dataModel.getDeclaredType("SchemaElement");
    uomSymbol = dataModel.getDeclaredType("UomSymbol");
    lowerBoundaryType = dataModel.getDeclaredType("LowerBoundaryType");
    spatialCapabilitiesType = dataModel.getDeclaredType("Spatial_CapabilitiesType");
    literalType = dataModel.getDeclaredType("LiteralType");
    // Suffixed names such as "TemporalOperatorNameType_0" are the separate string types that
    // createDataModel passes to a K factory on the matching unsuffixed type. They are looked up
    // like any other declared type.
    temporalOperatorName0Type = dataModel.getDeclaredType("TemporalOperatorNameType_0");
    comparisonOpsType = dataModel.getDeclaredType("ComparisonOpsType");
    resourceIdType = dataModel.getDeclaredType("ResourceIdType");
    temporalOperandsType = dataModel.getDeclaredType("TemporalOperandsType");
    resourceIdentifierType = dataModel.getDeclaredType("ResourceIdentifierType");
    distanceBufferType = dataModel.getDeclaredType("DistanceBufferType");
    // The leading underscore in "_LogicalOperators" belongs to the declared type name, so the
    // lookup string has to keep it.
    logicalOperatorsType = dataModel.getDeclaredType("_LogicalOperators");
    comparisonOperatorName1Type = dataModel.getDeclaredType("ComparisonOperatorNameType_1");
    abstractSelectionClauseType = dataModel.getDeclaredType("AbstractSelectionClauseType");
    propertyIsBetweenType = dataModel.getDeclaredType("PropertyIsBetweenType");
    binarySpatialOpType = dataModel.getDeclaredType("BinarySpatialOpType");
    xpath = dataModel.getDeclaredType("xpath");
    uomUri = dataModel.getDeclaredType("UomURI");
    temporalOperatorsType = dataModel.getDeclaredType("TemporalOperatorsType");
    versionActionTokens = dataModel.getDeclaredType("VersionActionTokens");
    logicOpsType = dataModel.getDeclaredType("LogicOpsType");
    spatialOpsType = dataModel.getDeclaredType("SpatialOpsType");
    matchActionType = dataModel.getDeclaredType("MatchActionType");
    bboxType = dataModel.getDeclaredType("BBOXType");
    binaryLogicOpType = dataModel.getDeclaredType("BinaryLogicOpType");
    geometryOperandsType = dataModel.getDeclaredType("GeometryOperandsType");
    temporalOperatorType = dataModel.getDeclaredType("TemporalOperatorType");
    uomIdentifier = dataModel.getDeclaredType("UomIdentifier");
    typeNamesListType = dataModel.getDeclaredType("TypeNamesListType");
    filterType = dataModel.getDeclaredType("FilterType");
    abstractSortingClauseType = dataModel.getDeclaredType("AbstractSortingClauseType");
    propertyIsLikeType = dataModel.getDeclaredType("PropertyIsLikeType");
    propertyIsNullType = dataModel.getDeclaredType("PropertyIsNullType");
    spatialOperatorNameType = dataModel.getDeclaredType("SpatialOperatorNameType");
    binaryTemporalOpType = dataModel.getDeclaredType("BinaryTemporalOpType");
    unaryLogicOpType = dataModel.getDeclaredType("UnaryLogicOpType");
    availableFunctionsType = dataModel.getDeclaredType("AvailableFunctionsType");
    aliasesType = dataModel.getDeclaredType("AliasesType");
    comparisonOperatorName0Type = dataModel.getDeclaredType("ComparisonOperatorNameType_0");
    versionType = dataModel.getDeclaredType("VersionType");
    comparisonOperatorsType = dataModel.getDeclaredType("ComparisonOperatorsType");
    binaryComparisonOpType = dataModel.getDeclaredType("BinaryComparisonOpType");
    spatialOperatorName0Type = dataModel.getDeclaredType("SpatialOperatorNameType_0");
    measureType = dataModel.getDeclaredType("MeasureType");
    sortByType = dataModel.getDeclaredType("SortByType");
    scalarCapabilitiesType = dataModel.getDeclaredType("Scalar_CapabilitiesType");
    extensionOperatorType = dataModel.getDeclaredType("ExtensionOperatorType");
    sortOrderType = dataModel.getDeclaredType("SortOrderType");
    // The declared name joins the owning type and the element name with an underscore,
    // "TemporalOperandsType" + "_" + "TemporalOperand". The shorter field name does not change
    // what is looked up.
    temporalOperandsTemporalOperandType = dataModel.getDeclaredType("TemporalOperandsType_TemporalOperand");
    conformanceType = dataModel.getDeclaredType("ConformanceType");
    extensionOpsType = dataModel.getDeclaredType("ExtensionOpsType");
    abstractQueryExpressionType = dataModel.getDeclaredType("AbstractQueryExpressionType");
    abstractProjectionClauseType = dataModel.getDeclaredType("AbstractProjectionClauseType");
    // The field name drops the "sType_" part, but the lookup uses the full declared name
    // "GeometryOperandsType_GeometryOperand". Only the string must match createDataModel.
    geometryOperandType = dataModel.getDeclaredType("GeometryOperandsType_GeometryOperand");
    spatialOperatorName1Type = dataModel.getDeclaredType("SpatialOperatorNameType_1");
    spatialOperatorType = dataModel.getDeclaredType("SpatialOperatorType");
    upperBoundaryType = dataModel.getDeclaredType("UpperBoundaryType");
    // Declared with a leading underscore as "_Filter_Capabilities". This type groups the
    // conformance, id, scalar, spatial, temporal, function and extended capability sections
    // defined in createDataModel.
    filterCapabilities = dataModel.getDeclaredType("_Filter_Capabilities");
    functionType = dataModel.getDeclaredType("FunctionType");
    extendedCapabilitiesType = dataModel.getDeclaredType("Extended_CapabilitiesType");
    argumentType = dataModel.getDeclaredType("ArgumentType");
    availableFunctionType = dataModel.getDeclaredType("AvailableFunctionType");
    temporalOperatorName1Type = dataModel.getDeclaredType("TemporalOperatorNameType_1");
    abstractIdType = dataModel.getDeclaredType("AbstractIdType");
    typeNamesType = dataModel.getDeclaredType("TypeNamesType");
    spatialOperatorsType = dataModel.getDeclaredType("SpatialOperatorsType");
    // Practically never true; only keeps a reference to the helper class g.
    if (System.nanoTime() == Long.MIN_VALUE) {
      com.luciad.internal.ogc.filter.b.g.lm();
    }
  }

  /**
   * Private so no instances exist; all state is static and set during class initialization.
   */
  private FilterDataModel() {
  }

  /**
   * Returns the XML filter data model.
   *
   * @return the XML filter data model.
   */
  public static TLcdDataModel getDataModel() {
    // Returns the single model built during class initialization, so every caller and every
    // constant of this class refer to the same TLcdDataModel instance.
    return dataModel;
  }

  /**
   * Configures one builder and builds it once. Types are named by string throughout, so a type can
   * serve as a supertype or property type before its own builder is configured further down. For
   * example, AbstractAdhocQueryExpressionType uses AbstractQueryExpressionType, which is set up
   * later. Repeated typeBuilder calls with the same name configure the same type. Each type named
   * here as a supertype, property type or factory member also gets its own typeBuilder call in
   * this method.
   */
  private static TLcdDataModel createDataModel() {
    // The builder is created for the Filter Encoding 2.0 namespace URI, the same namespace string
    // later passed to the G factory.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.opengis.net/fes/2.0");

    builder.annotate(new com.luciad.internal.format.xml.bind.schema.a.f());
    // Adds a dependency on another data model so this model can use types declared outside it as
    // supertypes or property types.
    builder.addDependency(com.luciad.format.xml.bind.a.a.c.getDataModel());
    builder.annotateFromFactory(new com.luciad.internal.ogc.filter.b.f("ogc", "http://schemas.opengis.net/filter/2.0/filterAll.xsd"));
    builder.annotateFromFactory((TLcdDataModelBuilder.DataModelAnnotationFactory) new G("http://www.opengis.net/fes/2.0", a_2.Eb("net/opengis/filter/2.0.0/filterAll.xsd"), k.u(g.qVN)));
    // The _0 and _1 name types are plain String subtypes. Their only role here is to be listed in
    // the K factory attached to SpatialOperatorNameType below.
    builder.typeBuilder("SpatialOperatorNameType_1").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    builder.typeBuilder("SpatialOperatorNameType_0").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    // Abstract subtype of AbstractQueryExpressionType, so besides its own properties it inherits
    // the optional "handle" string declared on that supertype.
    TLcdDataTypeBuilder abstractAdhocQueryExpressionTypeBuilder = builder.typeBuilder("AbstractAdhocQueryExpressionType").superType("AbstractQueryExpressionType").abstractType(true).instanceClass(ILcdDataObject.class);
    abstractAdhocQueryExpressionTypeBuilder.addProperty("aliases", "AliasesType");
    // Only typeNames is marked non-nullable here; aliases and the three clause properties may be
    // left null.
    abstractAdhocQueryExpressionTypeBuilder.addProperty("typeNames", "TypeNamesListType").nullable(false);
    // The projection clause holds a list of plain objects, while the selection and sorting clauses
    // each hold a single object. A query expression can therefore carry several projection clauses
    // but at most one of the other two.
    abstractAdhocQueryExpressionTypeBuilder.addProperty("AbstractProjectionClause", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    abstractAdhocQueryExpressionTypeBuilder.addProperty("AbstractSelectionClause", TLcdCoreDataTypes.OBJECT_TYPE);
    abstractAdhocQueryExpressionTypeBuilder.addProperty("AbstractSortingClause", TLcdCoreDataTypes.OBJECT_TYPE);
    builder.typeBuilder("AbstractSortingClauseType").abstractType(true).instanceClass(ILcdDataObject.class);
    // Id capabilities consist of a single non-nullable list of ResourceIdentifierType entries.
    TLcdDataTypeBuilder idCapabilitiesTypeBuilder = builder.typeBuilder("Id_CapabilitiesType").instanceClass(ILcdDataObject.class);
    idCapabilitiesTypeBuilder.addProperty("ResourceIdentifier", "ResourceIdentifierType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    builder.typeBuilder("ComparisonOpsType").abstractType(true).instanceClass(ILcdDataObject.class);
    // OBJECT_TYPE is used as supertype while the instance class is String. The K factory built
    // next lists the two string types TemporalOperatorNameType_0 and TemporalOperatorNameType_1,
    // which are declared further down.
    TLcdDataTypeBuilder temporalOperatorNameTypeBuilder = builder.typeBuilder("TemporalOperatorNameType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(String.class);
    c.createDataObjectTypeForPrimitiveType(builder, temporalOperatorNameTypeBuilder);
    K temporalOperatorNameTypeFactory = new K();
    temporalOperatorNameTypeFactory.p(builder.typeBuilder("TemporalOperatorNameType_0"));
    temporalOperatorNameTypeFactory.p(builder.typeBuilder("TemporalOperatorNameType_1"));
    temporalOperatorNameTypeBuilder.annotateFromFactory(temporalOperatorNameTypeFactory);
    // A sort specification is a non-nullable list of SortPropertyType entries. Each entry pairs a
    // required xpath value reference with an optional SortOrderType.
    TLcdDataTypeBuilder sortByTypeBuilder = builder.typeBuilder("SortByType").instanceClass(ILcdDataObject.class);
    sortByTypeBuilder.addProperty("SortProperty", "SortPropertyType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Same pattern as TemporalOperatorNameType: OBJECT_TYPE supertype, String instances, and a K
    // factory listing the _0 and _1 string types declared at the top of this method.
    TLcdDataTypeBuilder spatialOperatorNameTypeBuilder = builder.typeBuilder("SpatialOperatorNameType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(String.class);
    c.createDataObjectTypeForPrimitiveType(builder, spatialOperatorNameTypeBuilder);
    K spatialOperatorNameTypeFactory = new K();
    spatialOperatorNameTypeFactory.p(builder.typeBuilder("SpatialOperatorNameType_0"));
    spatialOperatorNameTypeFactory.p(builder.typeBuilder("SpatialOperatorNameType_1"));
    spatialOperatorNameTypeBuilder.annotateFromFactory(spatialOperatorNameTypeFactory);
    builder.typeBuilder("_LogicalOperators").instanceClass(ILcdDataObject.class);
    // Object is used as the instance class because the factory members below do not share a
    // narrower Java class. VersionActionTokens holds String values, while LONG_TYPE holds long
    // values.
    TLcdDataTypeBuilder versionTypeBuilder = builder.typeBuilder("VersionType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(Object.class);
    c.createDataObjectTypeForPrimitiveType(builder, versionTypeBuilder);
    K versionTypeFactory = new K();
    versionTypeFactory.p(builder.typeBuilder("VersionActionTokens"));
    versionTypeFactory.cj(TLcdCoreDataTypes.LONG_TYPE);
    versionTypeFactory.cj(m.lut);
    versionTypeBuilder.annotateFromFactory(versionTypeFactory);
    // A function call has a required name and a list of argument expressions typed as plain
    // objects. The expressions can therefore be any value, including nested FunctionType objects.
    TLcdDataTypeBuilder functionTypeBuilder = builder.typeBuilder("FunctionType").instanceClass(ILcdDataObject.class);
    functionTypeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    functionTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    TLcdDataTypeBuilder geometryOperandsTypeBuilder = builder.typeBuilder("GeometryOperandsType").instanceClass(ILcdDataObject.class);
    geometryOperandsTypeBuilder.addProperty("GeometryOperand", "GeometryOperandsType_GeometryOperand").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    builder.typeBuilder("ComparisonOperatorNameType_1").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    TLcdDataTypeBuilder argumentsTypeBuilder = builder.typeBuilder("ArgumentsType").instanceClass(ILcdDataObject.class);
    argumentsTypeBuilder.addProperty("Argument", "ArgumentType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    TLcdDataTypeBuilder temporalOperatorsTypeBuilder = builder.typeBuilder("TemporalOperatorsType").instanceClass(ILcdDataObject.class);
    temporalOperatorsTypeBuilder.addProperty("TemporalOperator", "TemporalOperatorType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // A comparison operator entry only carries its name, typed as the ComparisonOperatorNameType
    // built near the end of this method.
    TLcdDataTypeBuilder comparisonOperatorTypeBuilder = builder.typeBuilder("ComparisonOperatorType").instanceClass(ILcdDataObject.class);
    comparisonOperatorTypeBuilder.addProperty("name", "ComparisonOperatorNameType").nullable(false);
    // Describes a function a service offers: name and return type are marked non-nullable, while
    // Metadata and the ArgumentsType list are optional.
    TLcdDataTypeBuilder availableFunctionTypeBuilder = builder.typeBuilder("AvailableFunctionType").instanceClass(ILcdDataObject.class);
    availableFunctionTypeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    availableFunctionTypeBuilder.addProperty("Metadata", a.Kdp);
    availableFunctionTypeBuilder.addProperty("Returns", m.luq).nullable(false);
    availableFunctionTypeBuilder.addProperty("Arguments", "ArgumentsType");
    // Subtype of the abstract SpatialOpsType. Like BinarySpatialOpType it holds expression and any
    // lists and an annotated type attribute, and it adds a required Distance typed as MeasureType.
    TLcdDataTypeBuilder distanceBufferTypeBuilder = builder.typeBuilder("DistanceBufferType").superType("SpatialOpsType").instanceClass(ILcdDataObject.class);
    distanceBufferTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    distanceBufferTypeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    distanceBufferTypeBuilder.addProperty("Distance", "MeasureType").nullable(false);
    distanceBufferTypeBuilder.addProperty("type", m.luq).annotate(new w());
    TLcdDataTypeBuilder sortOrderTypeTypeBuilder = builder.typeBuilder("SortOrderType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    c.createDataObjectTypeForPrimitiveType(builder, sortOrderTypeTypeBuilder);
    // Spatial capabilities require both a GeometryOperandsType and a SpatialOperatorsType; neither
    // may be null.
    TLcdDataTypeBuilder spatialCapabilitiesTypeBuilder = builder.typeBuilder("Spatial_CapabilitiesType").instanceClass(ILcdDataObject.class);
    spatialCapabilitiesTypeBuilder.addProperty("GeometryOperands", "GeometryOperandsType").nullable(false);
    spatialCapabilitiesTypeBuilder.addProperty("SpatialOperators", "SpatialOperatorsType").nullable(false);
    // Subtype of the abstract LogicOpsType holding exactly one operand, stored in the single
    // non-nullable property built after the D factory below.
    TLcdDataTypeBuilder unaryLogicOpTypeBuilder = builder.typeBuilder("UnaryLogicOpType").superType("LogicOpsType").instanceClass(ILcdDataObject.class);
    // A fresh D instance is filled with seven name/type pairs: the six operator kinds and Function
    // with false, and _Id with true. It is then attached only to the UnaryLogicOpType operand
    // property.
    D logicOpsFactory2 = new D();
    logicOpsFactory2.a("comparisonOps", false, builder.typeBuilder("ComparisonOpsType"));
    logicOpsFactory2.a("spatialOps", false, builder.typeBuilder("SpatialOpsType"));
    logicOpsFactory2.a("temporalOps", false, builder.typeBuilder("TemporalOpsType"));
    logicOpsFactory2.a("logicOps", false, builder.typeBuilder("LogicOpsType"));
    logicOpsFactory2.a("extensionOps", false, builder.typeBuilder("ExtensionOpsType"));
    logicOpsFactory2.a("Function", false, builder.typeBuilder("FunctionType"));
    logicOpsFactory2.a("_Id", true, builder.typeBuilder("AbstractIdType"));
    // The property name is the seven D entry names joined with "_". Because the last entry is
    // "_Id", joining "Function" + "_" + "_Id" yields the double underscore in "Function__Id".
    unaryLogicOpTypeBuilder.addProperty("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false).annotateFromFactory(logicOpsFactory2);
    // BBOXType repeats the expression and any lists of the other spatial operators. It has no
    // Distance property and no annotated type attribute.
    TLcdDataTypeBuilder BBOXTypeBuilder = builder.typeBuilder("BBOXType").superType("SpatialOpsType").instanceClass(ILcdDataObject.class);
    BBOXTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    BBOXTypeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // Only Conformance is marked non-nullable, so a capabilities object may omit any of the other
    // six sections.
    TLcdDataTypeBuilder _Filter_CapabilitiesBuilder = builder.typeBuilder("_Filter_Capabilities").instanceClass(ILcdDataObject.class);
    _Filter_CapabilitiesBuilder.addProperty("Conformance", "ConformanceType").nullable(false);
    _Filter_CapabilitiesBuilder.addProperty("Id_Capabilities", "Id_CapabilitiesType");
    _Filter_CapabilitiesBuilder.addProperty("Scalar_Capabilities", "Scalar_CapabilitiesType");
    _Filter_CapabilitiesBuilder.addProperty("Spatial_Capabilities", "Spatial_CapabilitiesType");
    _Filter_CapabilitiesBuilder.addProperty("Temporal_Capabilities", "Temporal_CapabilitiesType");
    _Filter_CapabilitiesBuilder.addProperty("Functions", "AvailableFunctionsType");
    _Filter_CapabilitiesBuilder.addProperty("Extended_Capabilities", "Extended_CapabilitiesType");
    // A literal has an optional type and its content as a list of plain objects, so it can hold
    // mixed text and nested values.
    TLcdDataTypeBuilder literalTypeBuilder = builder.typeBuilder("LiteralType").instanceClass(ILcdDataObject.class);
    literalTypeBuilder.addProperty("type", m.luq);
    literalTypeBuilder.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    TLcdDataTypeBuilder binarySpatialOpTypeBuilder = builder.typeBuilder("BinarySpatialOpType").superType("SpatialOpsType").instanceClass(ILcdDataObject.class);
    binarySpatialOpTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    binarySpatialOpTypeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    binarySpatialOpTypeBuilder.addProperty("type", m.luq).annotate(new w());
    // A resource identifier has a required name and optional Metadata.
    TLcdDataTypeBuilder resourceIdentifierTypeBuilder = builder.typeBuilder("ResourceIdentifierType").instanceClass(ILcdDataObject.class);
    resourceIdentifierTypeBuilder.addProperty("name", m.luq).nullable(false);
    resourceIdentifierTypeBuilder.addProperty("Metadata", a.Kdp);
    TLcdDataTypeBuilder typeNamesTypeBuilder = builder.typeBuilder("TypeNamesType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(Object.class);
    c.createDataObjectTypeForPrimitiveType(builder, typeNamesTypeBuilder);
    K typeNamesTypeFactory = new K();
    typeNamesTypeFactory.p(builder.typeBuilder("SchemaElement"));
    typeNamesTypeFactory.cj(m.luq);
    typeNamesTypeBuilder.annotateFromFactory(typeNamesTypeFactory);
    TLcdDataTypeBuilder spatialOperatorTypeBuilder = builder.typeBuilder("SpatialOperatorType").instanceClass(ILcdDataObject.class);
    spatialOperatorTypeBuilder.addProperty("name", "SpatialOperatorNameType");
    spatialOperatorTypeBuilder.addProperty("GeometryOperands", "GeometryOperandsType");
    // Concrete subtype of the abstract AbstractIdType. Only rid is marked non-nullable;
    // previousRid, version and the start and end dates may be absent.
    TLcdDataTypeBuilder resourceIdTypeBuilder = builder.typeBuilder("ResourceIdType").superType("AbstractIdType").instanceClass(ILcdDataObject.class);
    resourceIdTypeBuilder.addProperty("endDate", m.lut);
    resourceIdTypeBuilder.addProperty("previousRid", TLcdCoreDataTypes.STRING_TYPE);
    resourceIdTypeBuilder.addProperty("rid", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    resourceIdTypeBuilder.addProperty("startDate", m.lut);
    resourceIdTypeBuilder.addProperty("version", "VersionType");
    // Root of the query expression hierarchy, used as supertype by
    // AbstractAdhocQueryExpressionType above. Its only property is an optional handle string.
    TLcdDataTypeBuilder abstractQueryExpressionTypeBuilder = builder.typeBuilder("AbstractQueryExpressionType").abstractType(true).instanceClass(ILcdDataObject.class);
    abstractQueryExpressionTypeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    builder.typeBuilder("AbstractSelectionClauseType").abstractType(true).instanceClass(ILcdDataObject.class);
    // Both scalar capability sections, LogicalOperators and ComparisonOperators, are optional.
    TLcdDataTypeBuilder scalarCapabilitiesTypeTypeBuilder = builder.typeBuilder("Scalar_CapabilitiesType").instanceClass(ILcdDataObject.class);
    scalarCapabilitiesTypeTypeBuilder.addProperty("LogicalOperators", "_LogicalOperators");
    scalarCapabilitiesTypeTypeBuilder.addProperty("ComparisonOperators", "ComparisonOperatorsType");
    TLcdDataTypeBuilder temporalOperandsTypeBuilder = builder.typeBuilder("TemporalOperandsType").instanceClass(ILcdDataObject.class);
    temporalOperandsTypeBuilder.addProperty("TemporalOperand", "TemporalOperandsType_TemporalOperand").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    builder.typeBuilder("TemporalOperatorNameType_0").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    // Subtype of ComparisonOpsType. escapeChar, singleChar and wildCard are marked non-nullable,
    // as is the expression list. matchCase gets a default built by o.ac from the text "true".
    TLcdDataTypeBuilder propertyIsLikeTypeBuilder = builder.typeBuilder("PropertyIsLikeType").superType("ComparisonOpsType").instanceClass(ILcdDataObject.class);
    propertyIsLikeTypeBuilder.addProperty("escapeChar", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    propertyIsLikeTypeBuilder.addProperty("matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(o.ac("true"));
    propertyIsLikeTypeBuilder.addProperty("singleChar", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    propertyIsLikeTypeBuilder.addProperty("wildCard", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    propertyIsLikeTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    builder.typeBuilder("TemporalOperatorNameType_1").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    // A null test holds one optional expression rather than a list.
    TLcdDataTypeBuilder propertyIsNullTypeBuilder = builder.typeBuilder("PropertyIsNullType").superType("ComparisonOpsType").instanceClass(ILcdDataObject.class);
    propertyIsNullTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);
    // A filter is a concrete AbstractSelectionClauseType. Its content is one non-nullable operand
    // drawn from the same seven choices as UnaryLogicOpType.
    TLcdDataTypeBuilder filterTypeBuilder = builder.typeBuilder("FilterType").superType("AbstractSelectionClauseType").instanceClass(ILcdDataObject.class);
    // Built with the same entries and flags as logicOpsFactory2 but as its own instance, attached
    // only to the FilterType property.
    D logicOpsFactory = new D();
    logicOpsFactory.a("comparisonOps", false, builder.typeBuilder("ComparisonOpsType"));
    logicOpsFactory.a("spatialOps", false, builder.typeBuilder("SpatialOpsType"));
    logicOpsFactory.a("temporalOps", false, builder.typeBuilder("TemporalOpsType"));
    logicOpsFactory.a("logicOps", false, builder.typeBuilder("LogicOpsType"));
    logicOpsFactory.a("extensionOps", false, builder.typeBuilder("ExtensionOpsType"));
    logicOpsFactory.a("Function", false, builder.typeBuilder("FunctionType"));
    logicOpsFactory.a("_Id", true, builder.typeBuilder("AbstractIdType"));
    filterTypeBuilder.addProperty("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false).annotateFromFactory(logicOpsFactory);
    TLcdDataTypeBuilder spatialOperatorsTypeBuilder = builder.typeBuilder("SpatialOperatorsType").instanceClass(ILcdDataObject.class);
    spatialOperatorsTypeBuilder.addProperty("SpatialOperator", "SpatialOperatorType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Abstract base for BinarySpatialOpType, BBOXType and DistanceBufferType.
    builder.typeBuilder("SpatialOpsType").abstractType(true).instanceClass(ILcdDataObject.class);
    TLcdDataTypeBuilder temporalCapabilitiesTypeBuilder = builder.typeBuilder("Temporal_CapabilitiesType").instanceClass(ILcdDataObject.class);
    temporalCapabilitiesTypeBuilder.addProperty("TemporalOperands", "TemporalOperandsType").nullable(false);
    temporalCapabilitiesTypeBuilder.addProperty("TemporalOperators", "TemporalOperatorsType").nullable(false);
    // Aliases are stored as a java.util.List instance rather than as a data object with
    // properties.
    TLcdDataTypeBuilder aliasesTypeBuilder = builder.typeBuilder("AliasesType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(List.class);
    c.createDataObjectTypeForPrimitiveType(builder, aliasesTypeBuilder);
    TLcdDataTypeBuilder uomSymbolTypeBuilder = builder.typeBuilder("UomSymbol").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    c.createDataObjectTypeForPrimitiveType(builder, uomSymbolTypeBuilder);
    TLcdDataTypeBuilder versionActionTokensTypeBuilder = builder.typeBuilder("VersionActionTokens").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    c.createDataObjectTypeForPrimitiveType(builder, versionActionTokensTypeBuilder);
    // Upper boundary of PropertyIsBetweenType: a single expression marked non-nullable.
    TLcdDataTypeBuilder upperBoundaryTypeBuilder = builder.typeBuilder("UpperBoundaryType").instanceClass(ILcdDataObject.class);
    upperBoundaryTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false);
    TLcdDataTypeBuilder matchActionTypeBuilder = builder.typeBuilder("MatchActionType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    c.createDataObjectTypeForPrimitiveType(builder, matchActionTypeBuilder);
    // MeasureType sets no instance class itself. Its supertype is the type c returns for
    // DOUBLE_TYPE, and it adds a required uom typed as UomIdentifier.
    TLcdDataTypeBuilder measureTypeTypeBuilder = builder.typeBuilder("MeasureType");
    measureTypeTypeBuilder.superType(c.getDataObjectTypeForPrimitiveType(TLcdCoreDataTypes.DOUBLE_TYPE));
    measureTypeTypeBuilder.addProperty("uom", "UomIdentifier").nullable(false);
    TLcdDataTypeBuilder sortPropertyTypeBuilder = builder.typeBuilder("SortPropertyType").instanceClass(ILcdDataObject.class);
    sortPropertyTypeBuilder.addProperty("ValueReference", "xpath").nullable(false);
    sortPropertyTypeBuilder.addProperty("SortOrder", "SortOrderType");
    // Between comparisons mark all three parts non-nullable: the tested expression, the
    // LowerBoundaryType and the UpperBoundaryType.
    TLcdDataTypeBuilder propertyIsBetweenTypeBuilder = builder.typeBuilder("PropertyIsBetweenType").superType("ComparisonOpsType").instanceClass(ILcdDataObject.class);
    propertyIsBetweenTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false);
    propertyIsBetweenTypeBuilder.addProperty("LowerBoundary", "LowerBoundaryType").nullable(false);
    propertyIsBetweenTypeBuilder.addProperty("UpperBoundary", "UpperBoundaryType").nullable(false);
    TLcdDataTypeBuilder extensionOperatorTypeBuilder = builder.typeBuilder("ExtensionOperatorType").instanceClass(ILcdDataObject.class);
    extensionOperatorTypeBuilder.addProperty("name", m.luq).nullable(false);
    // Nil test with an optional nilReason string and a single optional expression.
    TLcdDataTypeBuilder propertyIsNilTypeBuilder = builder.typeBuilder("PropertyIsNilType").superType("ComparisonOpsType").instanceClass(ILcdDataObject.class);
    propertyIsNilTypeBuilder.addProperty("nilReason", TLcdCoreDataTypes.STRING_TYPE);
    propertyIsNilTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);
    TLcdDataTypeBuilder conformanceTypeBuilder = builder.typeBuilder("ConformanceType").instanceClass(ILcdDataObject.class);
    conformanceTypeBuilder.addProperty("Constraint", a.Kdn).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Abstract base of BinaryTemporalOpType.
    builder.typeBuilder("TemporalOpsType").abstractType(true).instanceClass(ILcdDataObject.class);
    TLcdDataTypeBuilder binaryTemporalOpTypeBuilder = builder.typeBuilder("BinaryTemporalOpType").superType("TemporalOpsType").instanceClass(ILcdDataObject.class);
    binaryTemporalOpTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    binaryTemporalOpTypeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    binaryTemporalOpTypeBuilder.addProperty("type", m.luq).annotate(new w());
    // xpath values are String subtypes whose instance class is com.luciad.format.xml.e.f rather
    // than String.
    TLcdDataTypeBuilder xpathBuilder = builder.typeBuilder("xpath").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(com.luciad.format.xml.e.f.class);
    c.createDataObjectTypeForPrimitiveType(builder, xpathBuilder);

    // Binary logic operators differ from the unary ones in two ways. Their operand property is a
    // non-nullable list of DATA_OBJECT_TYPE values, and every entry in logicOpsFactory3 is flagged
    // true rather than only _Id.
    TLcdDataTypeBuilder binaryLogicOpTypeTypeBuilder = builder.typeBuilder("BinaryLogicOpType").superType("LogicOpsType").instanceClass(ILcdDataObject.class);
    D logicOpsFactory3 = new D();
    logicOpsFactory3.a("comparisonOps", true, builder.typeBuilder("ComparisonOpsType"));
    logicOpsFactory3.a("spatialOps", true, builder.typeBuilder("SpatialOpsType"));
    logicOpsFactory3.a("temporalOps", true, builder.typeBuilder("TemporalOpsType"));
    logicOpsFactory3.a("logicOps", true, builder.typeBuilder("LogicOpsType"));
    logicOpsFactory3.a("extensionOps", true, builder.typeBuilder("ExtensionOpsType"));
    logicOpsFactory3.a("Function", true, builder.typeBuilder("FunctionType"));
    logicOpsFactory3.a("_Id", true, builder.typeBuilder("AbstractIdType"));
    // Same generated property name as in UnaryLogicOpType and FilterType, so code reading operands
    // can use one name for all three types.
    binaryLogicOpTypeTypeBuilder.addProperty("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id", TLcdCoreDataTypes.DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false).annotateFromFactory(logicOpsFactory3);
    binaryLogicOpTypeTypeBuilder.addProperty("type", m.luq).annotate(new w());
    // Each temporal operand entry holds only a required name.
    TLcdDataTypeBuilder temporalOperandsTypeTemporalOperandTypeBuilder = builder.typeBuilder("TemporalOperandsType_TemporalOperand").instanceClass(ILcdDataObject.class);
    temporalOperandsTypeTemporalOperandTypeBuilder.addProperty("name", m.luq).nullable(false);
    TLcdDataTypeBuilder comparisonOperatorsTypeBuilder = builder.typeBuilder("ComparisonOperatorsType").instanceClass(ILcdDataObject.class);
    comparisonOperatorsTypeBuilder.addProperty("ComparisonOperator", "ComparisonOperatorType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // SchemaElement is a String subtype; it is one of the two members given to the TypeNamesType
    // factory above.
    TLcdDataTypeBuilder schemaElementTypeBuilder = builder.typeBuilder("SchemaElement").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    c.createDataObjectTypeForPrimitiveType(builder, schemaElementTypeBuilder);
    // Type name lists are stored as java.util.List instances, just as AliasesType is.
    TLcdDataTypeBuilder typeNamesListTypeBuilder = builder.typeBuilder("TypeNamesListType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(List.class);
    c.createDataObjectTypeForPrimitiveType(builder, typeNamesListTypeBuilder);
    builder.typeBuilder("ComparisonOperatorNameType_0").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    // A temporal operator entry has a required TemporalOperatorNameType name and optional operands
    // of its own.
    TLcdDataTypeBuilder temporalOperatorTypeBuilder = builder.typeBuilder("TemporalOperatorType").instanceClass(ILcdDataObject.class);
    temporalOperatorTypeBuilder.addProperty("name", "TemporalOperatorNameType").nullable(false);
    temporalOperatorTypeBuilder.addProperty("TemporalOperands", "TemporalOperandsType");
    // An argument description has a required name and Type and optional Metadata.
    TLcdDataTypeBuilder argumentTypeTypeBuilder = builder.typeBuilder("ArgumentType").instanceClass(ILcdDataObject.class);
    argumentTypeTypeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    argumentTypeTypeBuilder.addProperty("Metadata", a.Kdp);
    argumentTypeTypeBuilder.addProperty("Type", m.luq).nullable(false);
    TLcdDataTypeBuilder geometryOperandsType_GeometryOperandTypeBuilder = builder.typeBuilder("GeometryOperandsType_GeometryOperand").instanceClass(ILcdDataObject.class);
    geometryOperandsType_GeometryOperandTypeBuilder.addProperty("name", m.luq).nullable(false);
    // Extended capabilities hold a list of ExtensionOperatorType entries; this list is not marked
    // non-nullable.
    TLcdDataTypeBuilder additionalOperatorsTypeBuilder = builder.typeBuilder("AdditionalOperatorsType").instanceClass(ILcdDataObject.class);
    additionalOperatorsTypeBuilder.addProperty("Operator", "ExtensionOperatorType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // Abstract base for UnaryLogicOpType and BinaryLogicOpType, and one of the seven choices
    // accepted in their operand property.
    builder.typeBuilder("LogicOpsType").abstractType(true).instanceClass(ILcdDataObject.class);
    builder.typeBuilder("ExtensionOpsType").abstractType(true).instanceClass(ILcdDataObject.class);
    // UomURI values use java.net.URI as instance class, on top of the supertype m.luA.
    TLcdDataTypeBuilder uomURITypeBuilder = builder.typeBuilder("UomURI").superType(m.luA).instanceClass(URI.class);
    c.createDataObjectTypeForPrimitiveType(builder, uomURITypeBuilder);
    builder.typeBuilder("AbstractProjectionClauseType").abstractType(true).instanceClass(ILcdDataObject.class);
    TLcdDataTypeBuilder extendedCapabilitiesTypeBuilder = builder.typeBuilder("Extended_CapabilitiesType").instanceClass(ILcdDataObject.class);
    extendedCapabilitiesTypeBuilder.addProperty("AdditionalOperators", "AdditionalOperatorsType");
    TLcdDataTypeBuilder availableFunctionsTypeBuilder = builder.typeBuilder("AvailableFunctionsType").instanceClass(ILcdDataObject.class);
    availableFunctionsTypeBuilder.addProperty("Function", "AvailableFunctionType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Configured in one chained call. The lower boundary holds a single expression that is not
    // marked non-nullable.
    builder.typeBuilder("LowerBoundaryType").instanceClass(ILcdDataObject.class).addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);
    // Follows the pattern of the other operator name types. The K factory lists
    // ComparisonOperatorNameType_0 and ComparisonOperatorNameType_1, declared above as String
    // subtypes.
    TLcdDataTypeBuilder comparisonOperatorNameTypeBuilder = builder.typeBuilder("ComparisonOperatorNameType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(String.class);
    c.createDataObjectTypeForPrimitiveType(builder, comparisonOperatorNameTypeBuilder);
    K comparisonOperatorNameTypeFactory = new K();
    comparisonOperatorNameTypeFactory.p(builder.typeBuilder("ComparisonOperatorNameType_0"));
    comparisonOperatorNameTypeFactory.p(builder.typeBuilder("ComparisonOperatorNameType_1"));
    comparisonOperatorNameTypeBuilder.annotateFromFactory(comparisonOperatorNameTypeFactory);
    TLcdDataTypeBuilder binaryComparisonOpTypeBuilder = builder.typeBuilder("BinaryComparisonOpType").superType("ComparisonOpsType").instanceClass(ILcdDataObject.class);
    // matchAction defaults to the plain string "Any", while matchCase, like in PropertyIsLikeType,
    // gets a default built by o.ac from "true".
    binaryComparisonOpTypeBuilder.addProperty("matchAction", "MatchActionType").defaultValue("Any");
    binaryComparisonOpTypeBuilder.addProperty("matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(o.ac("true"));
    // The expression list is marked non-nullable for binary comparisons; its element count is not
    // restricted here.
    binaryComparisonOpTypeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    binaryComparisonOpTypeBuilder.addProperty("type", m.luq).annotate(new w());
    // Abstract base of ResourceIdType and the _Id choice in all three logic operand properties.
    builder.typeBuilder("AbstractIdType").abstractType(true).instanceClass(ILcdDataObject.class);
    // Object is the instance class because the two factory members have different Java classes:
    // UomSymbol holds String values and UomURI holds URI values.
    TLcdDataTypeBuilder uomIdentifierBuilder = builder.typeBuilder("UomIdentifier").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(Object.class);
    c.createDataObjectTypeForPrimitiveType(builder, uomIdentifierBuilder);
    K annotationFactory = new K();
    annotationFactory.p(builder.typeBuilder("UomSymbol"));
    annotationFactory.p(builder.typeBuilder("UomURI"));
    uomIdentifierBuilder.annotateFromFactory(annotationFactory);

    // Display names for the types and properties come from the resource bundle with this base
    // name. Renaming a type or property means updating the bundle keys too.
    builder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/internal/ogc/filter/model/TLinOGCFilter20DataTypes"));

    // Builds the model. Name references used above as supertypes, property types or factory
    // members are looked up in this call, which runs exactly once, from the dataModel field
    // initializer.
    return builder.createDataModel();
  }
}
