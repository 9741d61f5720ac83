/*
 * Builds one data model for the OGC Filter Encoding 2.0 XML schema during class initialization and
 * publishes each of its declared types as a public static constant. The private createDataModel
 * method gives a TLcdDataModelBuilder the XML schema mapping annotations, then configures every
 * type by name with a supertype, an instance class, properties and, for unions and choices,
 * annotations that list the member types. The dataModel field is assigned before any other static
 * field, so the field initializers and the static block after it can each look a type up by the
 * name it was built with. getDataModel hands out that single shared model, and the nested
 * ClassPreloader names the constructors of the custom instance classes used by the model.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.format.xml.bind.xlink.model.TLcdXLinkDataTypes;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataPropertyElementNameAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaTypeMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaUnionAnnotationFactory;
import com.luciad.internal.format.xml.schema.TLinXMLUtil;
import com.luciad.internal.ogc.filter20.xml.TLinOGCFilterSchemaTypes;
import com.luciad.internal.ogc.filter20.xml.FilterDecoderLibrary;
import com.luciad.internal.ogc.filter20.xml.FilterEncoderLibrary;
import com.luciad.internal.ogc.filter20.xml.FilterMappingLibrary;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.ogc.ows.model.TLcdOWSDataTypes;

import java.net.URI;
import java.util.List;

/**
 * Acts only as a holder of static constants and of the shared model; nothing here changes after
 * class initialization finishes.
 */
public class TLinOGCFilter2DataTypes {

  /**
   * Must remain the first static field: Java runs static initializers in source order, so
   * ArgumentsType, TemporalOpsType and the static block read this field only after createDataModel
   * has returned. If it were declared below them, it would still be null when they call
   * getDeclaredType.
   */
  private static final TLcdDataModel dataModel = createDataModel();

  /**
   * Every constant from here on is taken from dataModel by the exact type name passed to
   * builder.typeBuilder in createDataModel, so renaming a type there means changing the string
   * used for its lookup as well.
   */
  public static final TLcdDataType TypeNamesType;
  public static final TLcdDataType ExtensionOpsType;
  public static final TLcdDataType ComparisonOperatorType;
  public static final TLcdDataType ComparisonOperatorsType;
  public static final TLcdDataType AbstractSortingClauseType;
  public static final TLcdDataType AbstractSelectionClauseType;
  public static final TLcdDataType VersionType;
  public static final TLcdDataType SortOrderType;
  public static final TLcdDataType LogicOpsType;
  public static final TLcdDataType FilterType;
  public static final TLcdDataType UpperBoundaryType;
  public static final TLcdDataType PropertyIsNilType;
  public static final TLcdDataType SpatialOperatorsType;
  public static final TLcdDataType TemporalOperandsType;
  public static final TLcdDataType TypeNamesListType;
  public static final TLcdDataType SpatialOperatorType;
  public static final TLcdDataType GeometryOperandsType;
  /**
   * Looked up as "_Filter_Capabilities": the constant drops the leading underscore that the
   * model's own type name keeps.
   */
  public static final TLcdDataType Filter_Capabilities;
  public static final TLcdDataType LowerBoundaryType;
  public static final TLcdDataType SortPropertyType;
  public static final TLcdDataType UnaryLogicOpType;
  public static final TLcdDataType AbstractQueryExpressionType;
  public static final TLcdDataType SpatialOperatorNameType_1;
  public static final TLcdDataType SpatialOperatorNameType_0;
  public static final TLcdDataType SpatialOperatorNameType;
  public static final TLcdDataType DistanceBufferType;
  /**
   * Looked up as "_LogicalOperators"; as with Filter_Capabilities, the field name leaves out the
   * model name's leading underscore.
   */
  public static final TLcdDataType LogicalOperators;
  public static final TLcdDataType AliasesType;
  public static final TLcdDataType UomIdentifier;
  public static final TLcdDataType ComparisonOpsType;
  public static final TLcdDataType AvailableFunctionsType;
  public static final TLcdDataType Id_CapabilitiesType;
  public static final TLcdDataType Scalar_CapabilitiesType;
  public static final TLcdDataType GeometryOperandsType_GeometryOperand;
  public static final TLcdDataType UomSymbol;
  public static final TLcdDataType Spatial_CapabilitiesType;
  public static final TLcdDataType FunctionType;
  public static final TLcdDataType BinarySpatialOpType;
  public static final TLcdDataType SchemaElement;
  public static final TLcdDataType AbstractIdType;
  public static final TLcdDataType PropertyIsNullType;
  public static final TLcdDataType AbstractProjectionClauseType;
  public static final TLcdDataType ConformanceType;
  public static final TLcdDataType ExtensionOperatorType;
  public static final TLcdDataType LiteralType;
  /**
   * Set by its own initializer rather than in the static block; both forms work because each of
   * them runs after dataModel has been assigned.
   */
  public static final TLcdDataType ArgumentsType = dataModel.getDeclaredType("ArgumentsType");
  public static final TLcdDataType ResourceIdType;
  public static final TLcdDataType Extended_CapabilitiesType;
  public static final TLcdDataType UomURI;
  public static final TLcdDataType AbstractAdhocQueryExpressionType;
  public static final TLcdDataType AdditionalOperatorsType;
  public static final TLcdDataType BinaryLogicOpType;
  public static final TLcdDataType TemporalOperatorNameType;
  public static final TLcdDataType TemporalOperatorNameType_0;
  public static final TLcdDataType TemporalOperatorNameType_1;
  public static final TLcdDataType PropertyIsBetweenType;
  public static final TLcdDataType TemporalOperatorsType;
  public static final TLcdDataType BinaryTemporalOpType;
  public static final TLcdDataType SortByType;
  public static final TLcdDataType ComparisonOperatorNameType;
  public static final TLcdDataType ComparisonOperatorNameType_0;
  public static final TLcdDataType ComparisonOperatorNameType_1;
  public static final TLcdDataType ArgumentType;
  public static final TLcdDataType PropertyIsLikeType;
  public static final TLcdDataType AvailableFunctionType;
  public static final TLcdDataType BBOXType;
  public static final TLcdDataType TemporalOperandsType_TemporalOperand;
  public static final TLcdDataType BinaryComparisonOpType;
  public static final TLcdDataType ResourceIdentifierType;
  public static final TLcdDataType MeasureType;
  public static final TLcdDataType TemporalOperatorType;
  public static final TLcdDataType SpatialOpsType;
  public static final TLcdDataType VersionActionTokens;
  public static final TLcdDataType MatchActionType;
  public static final TLcdDataType Temporal_CapabilitiesType;
  /**
   * Set inline like ArgumentsType; since it is the last field declared, its lookup runs just
   * before the static block begins.
   */
  public static final TLcdDataType TemporalOpsType = dataModel.getDeclaredType("TemporalOpsType");

  /**
   * Private so that callers use only the static members and no instance is ever created.
   */
  private TLinOGCFilter2DataTypes() {
  }

  static {
    // The order of these lookups does not matter, since the model is already complete when the
    // block runs; what matters is that each string equals a name configured in createDataModel.
    AbstractIdType = dataModel.getDeclaredType("AbstractIdType");
    ArgumentType = dataModel.getDeclaredType("ArgumentType");
    AliasesType = dataModel.getDeclaredType("AliasesType");
    VersionActionTokens = dataModel.getDeclaredType("VersionActionTokens");
    TemporalOperatorNameType_1 = dataModel.getDeclaredType("TemporalOperatorNameType_1");
    AbstractAdhocQueryExpressionType = dataModel.getDeclaredType("AbstractAdhocQueryExpressionType");
    Extended_CapabilitiesType = dataModel.getDeclaredType("Extended_CapabilitiesType");
    BinaryComparisonOpType = dataModel.getDeclaredType("BinaryComparisonOpType");
    AbstractQueryExpressionType = dataModel.getDeclaredType("AbstractQueryExpressionType");
    LiteralType = dataModel.getDeclaredType("LiteralType");
    TemporalOperandsType_TemporalOperand = dataModel.getDeclaredType("TemporalOperandsType_TemporalOperand");
    ComparisonOperatorNameType = dataModel.getDeclaredType("ComparisonOperatorNameType");
    BinaryLogicOpType = dataModel.getDeclaredType("BinaryLogicOpType");
    ResourceIdentifierType = dataModel.getDeclaredType("ResourceIdentifierType");
    LogicOpsType = dataModel.getDeclaredType("LogicOpsType");
    UomIdentifier = dataModel.getDeclaredType("UomIdentifier");
    Scalar_CapabilitiesType = dataModel.getDeclaredType("Scalar_CapabilitiesType");
    PropertyIsNilType = dataModel.getDeclaredType("PropertyIsNilType");
    LogicalOperators = dataModel.getDeclaredType("_LogicalOperators");
    ExtensionOperatorType = dataModel.getDeclaredType("ExtensionOperatorType");
    AbstractSelectionClauseType = dataModel.getDeclaredType("AbstractSelectionClauseType");
    UpperBoundaryType = dataModel.getDeclaredType("UpperBoundaryType");
    TemporalOperatorsType = dataModel.getDeclaredType("TemporalOperatorsType");
    PropertyIsBetweenType = dataModel.getDeclaredType("PropertyIsBetweenType");
    TemporalOperandsType = dataModel.getDeclaredType("TemporalOperandsType");
    FilterType = dataModel.getDeclaredType("FilterType");
    SpatialOperatorNameType_1 = dataModel.getDeclaredType("SpatialOperatorNameType_1");
    SortOrderType = dataModel.getDeclaredType("SortOrderType");
    SpatialOperatorsType = dataModel.getDeclaredType("SpatialOperatorsType");
    ComparisonOperatorNameType_0 = dataModel.getDeclaredType("ComparisonOperatorNameType_0");
    TemporalOperatorNameType_0 = dataModel.getDeclaredType("TemporalOperatorNameType_0");
    GeometryOperandsType = dataModel.getDeclaredType("GeometryOperandsType");
    PropertyIsNullType = dataModel.getDeclaredType("PropertyIsNullType");
    GeometryOperandsType_GeometryOperand = dataModel.getDeclaredType("GeometryOperandsType_GeometryOperand");
    VersionType = dataModel.getDeclaredType("VersionType");
    FunctionType = dataModel.getDeclaredType("FunctionType");
    Temporal_CapabilitiesType = dataModel.getDeclaredType("Temporal_CapabilitiesType");
    BBOXType = dataModel.getDeclaredType("BBOXType");
    SpatialOperatorNameType_0 = dataModel.getDeclaredType("SpatialOperatorNameType_0");
    PropertyIsLikeType = dataModel.getDeclaredType("PropertyIsLikeType");
    ComparisonOperatorsType = dataModel.getDeclaredType("ComparisonOperatorsType");
    AbstractSortingClauseType = dataModel.getDeclaredType("AbstractSortingClauseType");
    TypeNamesListType = dataModel.getDeclaredType("TypeNamesListType");
    Id_CapabilitiesType = dataModel.getDeclaredType("Id_CapabilitiesType");
    AvailableFunctionType = dataModel.getDeclaredType("AvailableFunctionType");
    UomURI = dataModel.getDeclaredType("UomURI");
    ComparisonOperatorType = dataModel.getDeclaredType("ComparisonOperatorType");
    SortPropertyType = dataModel.getDeclaredType("SortPropertyType");
    BinarySpatialOpType = dataModel.getDeclaredType("BinarySpatialOpType");
    AvailableFunctionsType = dataModel.getDeclaredType("AvailableFunctionsType");
    DistanceBufferType = dataModel.getDeclaredType("DistanceBufferType");
    LowerBoundaryType = dataModel.getDeclaredType("LowerBoundaryType");
    TemporalOperatorNameType = dataModel.getDeclaredType("TemporalOperatorNameType");
    Filter_Capabilities = dataModel.getDeclaredType("_Filter_Capabilities");
    ResourceIdType = dataModel.getDeclaredType("ResourceIdType");
    BinaryTemporalOpType = dataModel.getDeclaredType("BinaryTemporalOpType");
    AdditionalOperatorsType = dataModel.getDeclaredType("AdditionalOperatorsType");
    ExtensionOpsType = dataModel.getDeclaredType("ExtensionOpsType");
    UomSymbol = dataModel.getDeclaredType("UomSymbol");
    SchemaElement = dataModel.getDeclaredType("SchemaElement");
    SpatialOperatorNameType = dataModel.getDeclaredType("SpatialOperatorNameType");
    TemporalOperatorType = dataModel.getDeclaredType("TemporalOperatorType");
    ComparisonOperatorNameType_1 = dataModel.getDeclaredType("ComparisonOperatorNameType_1");
    Spatial_CapabilitiesType = dataModel.getDeclaredType("Spatial_CapabilitiesType");
    SortByType = dataModel.getDeclaredType("SortByType");
    AbstractProjectionClauseType = dataModel.getDeclaredType("AbstractProjectionClauseType");
    SpatialOpsType = dataModel.getDeclaredType("SpatialOpsType");
    MeasureType = dataModel.getDeclaredType("MeasureType");
    SpatialOperatorType = dataModel.getDeclaredType("SpatialOperatorType");
    ConformanceType = dataModel.getDeclaredType("ConformanceType");
    UnaryLogicOpType = dataModel.getDeclaredType("UnaryLogicOpType");
    MatchActionType = dataModel.getDeclaredType("MatchActionType");
    TypeNamesType = dataModel.getDeclaredType("TypeNamesType");
    ComparisonOpsType = dataModel.getDeclaredType("ComparisonOpsType");

    // Never true at runtime; only keeps the instance class constructors referenced.
    if (System.nanoTime() == Long.MIN_VALUE) {
      // ClassPreloader is a separate nested class whose code runs only through this call, and the
      // guard above stops the call from ever happening.
      ClassPreloader.preload();
    }
  }

  /**
   * Returns the model built during class initialization; all callers share this one instance, and
   * every public type constant of this class belongs to it.
   */
  public static TLcdDataModel getDataModel() {
    return dataModel;
  }

  /**
   * Registers the dependency and the schema annotations first, then configures each type through a
   * builder fetched by name, and ends by building the model and attaching display names. Types may
   * name one another before they are configured, because every reference is resolved through the
   * shared builder by name.
   */
  private static TLcdDataModel createDataModel() {
    // The concatenation produces the FES 2.0 namespace string, which is the same value given to
    // the type mapping factory a few statements below.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.opengis.net/fes/" + "2.0");
    // Adds the XLink data model as a dependency of this one before any types are declared.
    builder.addDependency(TLcdXLinkDataTypes.getDataModel());

    // Ties the model to the prefix "ogc" and the filterAll schema resource; the anonymous subclass
    // supplies the Filter mapping, decoder and encoder libraries, and each call returns a new
    // library instance.
    builder.annotateFromFactory(new ALinXMLSchemaMappingAnnotationFactory(
        "ogc", "net/opengis/filter/2.0.0/filterAll.xsd") {
      @Override
      public ILcdXMLSchemaBasedMappingLibrary createMappingLibrary() {
        return new FilterMappingLibrary();
      }

      @Override
      public ILcdXMLSchemaBasedDecoderLibrary createDecoderLibrary() {
        return new FilterDecoderLibrary();
      }

      @Override
      public ILcdXMLSchemaBasedEncoderLibrary createEncoderLibrary() {
        return new FilterEncoderLibrary();
      }
    });

    // Binds the model's types to schema types: the schema is located as a URL through
    // TLinCachingEntityResolver, and the type ids come from the list held in
    // TLinOGCFilterSchemaTypes.
    builder.annotateFromFactory(new TLinXMLSchemaTypeMappingAnnotationFactory(
        "http://www.opengis.net/fes/2.0",
        TLinCachingEntityResolver.getResourceAsURL("net/opengis/filter/2.0.0/filterAll.xsd"),
        TLinXMLUtil.getSchemaTypeIds(TLinOGCFilterSchemaTypes.SchemaTypes)
    ));

    // Asking the builder for a name it already knows returns the existing type builder, which lets
    // SchemaElement be listed as a union member here even though it is configured much further
    // down.
    TLcdDataTypeBuilder typeBuilder = builder.typeBuilder("TypeNamesType")
                                             .superType(TLcdCoreDataTypes.OBJECT_TYPE)
                                             .instanceClass(Object.class);
    // Each simple-valued type in this model with a String, Object, List or URI instance class is
    // passed to this helper once its supertype and instance class are set, except the six _0 and
    // _1 operator name types, which never get this call.
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    // A union annotation lists the types a value may come from; TypeNamesType takes either a
    // SchemaElement string or a QName, which is why it is declared with Object as its instance
    // class.
    TLinXMLSchemaUnionAnnotationFactory annotation = new TLinXMLSchemaUnionAnnotationFactory();
    annotation.addMember(builder.typeBuilder("SchemaElement"));
    annotation.addMember(TLcdXMLBuiltInDataTypes.QName);
    typeBuilder.annotateFromFactory(annotation);

    // Abstract types without properties, such as this one, act as supertypes or as the types named
    // by the choice alternatives further below.
    typeBuilder = builder.typeBuilder("ExtensionOpsType")
                         .abstractType(true)
                         .instanceClass(ILcdDataObject.class);

    typeBuilder = builder.typeBuilder("ComparisonOperatorType")
                         .instanceClass(ILcdDataObject.class);
    // The name is typed by the ComparisonOperatorNameType union configured later on, and it must
    // be present.
    typeBuilder.addProperty("name", "ComparisonOperatorNameType")
               .nullable(false);

    typeBuilder = builder.typeBuilder("ComparisonOperatorsType")
                         .instanceClass(ILcdDataObject.class);
    // Combining LIST with nullable(false) makes the list property itself required; the element
    // type is referenced by name and configured right above.
    typeBuilder.addProperty("ComparisonOperator", "ComparisonOperatorType")
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    // First of the abstract types given a TLinOGC instance class; each type here whose instance
    // class is a TLinOGC class is also constructed in ClassPreloader, so keep the two lists
    // matching.
    typeBuilder = builder.typeBuilder("AbstractSortingClauseType")
                         .abstractType(true)
                         .instanceClass(TLinOGCAbstractSortingClause.class);

    typeBuilder = builder.typeBuilder("AbstractSelectionClauseType")
                         .abstractType(true)
                         .instanceClass(ILcdDataObject.class);

    // Declared with Object as its instance class because its union mixes the string-based
    // VersionActionTokens type with LONG_TYPE and DateTime, so a value may come from any of the
    // three.
    typeBuilder = builder.typeBuilder("VersionType")
                         .superType(TLcdCoreDataTypes.OBJECT_TYPE)
                         .instanceClass(Object.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    annotation = new TLinXMLSchemaUnionAnnotationFactory();
    annotation.addMember(builder.typeBuilder("VersionActionTokens"));
    annotation.addMember(TLcdCoreDataTypes.LONG_TYPE);
    annotation.addMember(TLcdXMLBuiltInDataTypes.DateTime);
    typeBuilder.annotateFromFactory(annotation);

    typeBuilder = builder.typeBuilder("SortOrderType")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    typeBuilder = builder.typeBuilder("LogicOpsType")
                         .abstractType(true)
                         .instanceClass(ILcdDataObject.class);

    // Extends AbstractSelectionClauseType and keeps all of its content in one required property
    // whose choice annotation lists seven alternatives.
    typeBuilder = builder.typeBuilder("FilterType")
                         .superType("AbstractSelectionClauseType")
                         .instanceClass(ILcdDataObject.class);
    // Each addChoice takes the element name, a flag and the alternative's type builder; here the
    // flag is false for every alternative except _Id, whereas BinaryLogicOpType sets it to true
    // for all seven.
    TLinXMLSchemaChoiceAnnotationFactory choiceAnnotation = new TLinXMLSchemaChoiceAnnotationFactory();
    choiceAnnotation.addChoice("comparisonOps", false, builder.typeBuilder("ComparisonOpsType"));
    choiceAnnotation.addChoice("spatialOps", false, builder.typeBuilder("SpatialOpsType"));
    choiceAnnotation.addChoice("temporalOps", false, builder.typeBuilder("TemporalOpsType"));
    choiceAnnotation.addChoice("logicOps", false, builder.typeBuilder("LogicOpsType"));
    choiceAnnotation.addChoice("extensionOps", false, builder.typeBuilder("ExtensionOpsType"));
    choiceAnnotation.addChoice("Function", false, builder.typeBuilder("FunctionType"));
    choiceAnnotation.addChoice("_Id", true, builder.typeBuilder("AbstractIdType"));
    // The property name joins the alternative names with underscores, so "Function" followed by
    // "_Id" gives the double underscore in "Function__Id". The value is typed as the general
    // OBJECT_TYPE and holds whichever alternative is present.
    typeBuilder.addProperty("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id", TLcdCoreDataTypes.OBJECT_TYPE)
               .nullable(false)
               .annotateFromFactory(choiceAnnotation);

    // The expression is required here, while LowerBoundaryType leaves its own expression nullable.
    typeBuilder = builder.typeBuilder("UpperBoundaryType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
               .nullable(false);

    // Both nilReason and expression are optional on this comparison type.
    typeBuilder = builder.typeBuilder("PropertyIsNilType")
                         .superType("ComparisonOpsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("nilReason", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);

    typeBuilder = builder.typeBuilder("SpatialOperatorsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("SpatialOperator", "SpatialOperatorType")
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    // Holds the list of temporal operand entries, each of which carries a required QName name.
    typeBuilder = builder.typeBuilder("TemporalOperandsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("TemporalOperand", "TemporalOperandsType_TemporalOperand")
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    // A List instance class on an OBJECT_TYPE supertype gives a list-valued simple type;
    // AliasesType is built the same way.
    typeBuilder = builder.typeBuilder("TypeNamesListType")
                         .superType(TLcdCoreDataTypes.OBJECT_TYPE)
                         .instanceClass(List.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    // Unlike ComparisonOperatorType and TemporalOperatorType, this type leaves its name property
    // nullable.
    typeBuilder = builder.typeBuilder("SpatialOperatorType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("name", "SpatialOperatorNameType");
    typeBuilder.addProperty("GeometryOperands", "GeometryOperandsType");

    typeBuilder = builder.typeBuilder("GeometryOperandsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("GeometryOperand", "GeometryOperandsType_GeometryOperand")
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    // Only Conformance is required; the six capability sections after it may be null.
    typeBuilder = builder.typeBuilder("_Filter_Capabilities")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("Conformance", "ConformanceType")
               .nullable(false);
    typeBuilder.addProperty("Id_Capabilities", "Id_CapabilitiesType");
    typeBuilder.addProperty("Scalar_Capabilities", "Scalar_CapabilitiesType");
    typeBuilder.addProperty("Spatial_Capabilities", "Spatial_CapabilitiesType");
    typeBuilder.addProperty("Temporal_Capabilities", "Temporal_CapabilitiesType");
    typeBuilder.addProperty("Functions", "AvailableFunctionsType");
    typeBuilder.addProperty("Extended_Capabilities", "Extended_CapabilitiesType");

    typeBuilder = builder.typeBuilder("LowerBoundaryType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);

    typeBuilder = builder.typeBuilder("SortPropertyType")
                         .instanceClass(ILcdDataObject.class);
    // Reuses the XPath type from TLcdOGCFilterDataTypes; reading that constant makes Java
    // initialize TLcdOGCFilterDataTypes first.
    typeBuilder.addProperty("ValueReference", TLcdOGCFilterDataTypes.OGCXPath)
               .nullable(false);
    typeBuilder.addProperty("SortOrder", "SortOrderType");

    typeBuilder = builder.typeBuilder("UnaryLogicOpType")
                         .superType("LogicOpsType")
                         .instanceClass(ILcdDataObject.class);
    // A new choice annotation object with the same seven alternatives and flags as FilterType,
    // rather than the instance already attached to FilterType.
    choiceAnnotation = new TLinXMLSchemaChoiceAnnotationFactory();
    choiceAnnotation.addChoice("comparisonOps", false, builder.typeBuilder("ComparisonOpsType"));
    choiceAnnotation.addChoice("spatialOps", false, builder.typeBuilder("SpatialOpsType"));
    choiceAnnotation.addChoice("temporalOps", false, builder.typeBuilder("TemporalOpsType"));
    choiceAnnotation.addChoice("logicOps", false, builder.typeBuilder("LogicOpsType"));
    choiceAnnotation.addChoice("extensionOps", false, builder.typeBuilder("ExtensionOpsType"));
    choiceAnnotation.addChoice("Function", false, builder.typeBuilder("FunctionType"));
    choiceAnnotation.addChoice("_Id", true, builder.typeBuilder("AbstractIdType"));
    typeBuilder.addProperty("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id", TLcdCoreDataTypes.OBJECT_TYPE)
               .nullable(false)
               .annotateFromFactory(choiceAnnotation);

    // Abstract base with an optional handle string; AbstractAdhocQueryExpressionType extends it
    // and adds the query properties.
    typeBuilder = builder.typeBuilder("AbstractQueryExpressionType")
                         .abstractType(true)
                         .instanceClass(TLinOGCAbstractQueryExpression.class);
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);

    typeBuilder = builder.typeBuilder("SpatialOperatorNameType_1")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);

    typeBuilder = builder.typeBuilder("SpatialOperatorNameType_0")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);

    // Both union members derive from STRING_TYPE, so String serves as the instance class while the
    // supertype stays OBJECT_TYPE.
    typeBuilder = builder.typeBuilder("SpatialOperatorNameType")
                         .superType(TLcdCoreDataTypes.OBJECT_TYPE)
                         .instanceClass(String.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    annotation = new TLinXMLSchemaUnionAnnotationFactory();
    annotation.addMember(builder.typeBuilder("SpatialOperatorNameType_0"));
    annotation.addMember(builder.typeBuilder("SpatialOperatorNameType_1"));
    typeBuilder.annotateFromFactory(annotation);

    // Requires the any and Distance properties, with Distance typed by MeasureType; expression
    // stays optional.
    typeBuilder = builder.typeBuilder("DistanceBufferType")
                         .superType("SpatialOpsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE)
               .nullable(false);
    typeBuilder.addProperty("Distance", "MeasureType")
               .nullable(false);
    // This QName-valued type property carries the element-name annotation here and on
    // BinarySpatialOpType, BinaryLogicOpType, BinaryTemporalOpType and BinaryComparisonOpType; the
    // type property of LiteralType does not.
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName)
               .annotate(new TLinXMLDataPropertyElementNameAnnotation());

    // Has no properties; Scalar_CapabilitiesType refers to it through LogicalOperators.
    typeBuilder = builder.typeBuilder("_LogicalOperators")
                         .instanceClass(ILcdDataObject.class);

    typeBuilder = builder.typeBuilder("AliasesType")
                         .superType(TLcdCoreDataTypes.OBJECT_TYPE)
                         .instanceClass(List.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    // Union of UomSymbol, with String instances, and UomURI, with URI instances, hence the Object
    // instance class; MeasureType uses it for uom.
    typeBuilder = builder.typeBuilder("UomIdentifier")
                         .superType(TLcdCoreDataTypes.OBJECT_TYPE)
                         .instanceClass(Object.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    annotation = new TLinXMLSchemaUnionAnnotationFactory();
    annotation.addMember(builder.typeBuilder("UomSymbol"));
    annotation.addMember(builder.typeBuilder("UomURI"));
    typeBuilder.annotateFromFactory(annotation);

    // Configured here although FilterType's choices and PropertyIsNilType's supertype already
    // named it, which works because references are resolved by name.
    typeBuilder = builder.typeBuilder("ComparisonOpsType")
                         .abstractType(true)
                         .instanceClass(ILcdDataObject.class);

    typeBuilder = builder.typeBuilder("AvailableFunctionsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("Function", "AvailableFunctionType")
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    typeBuilder = builder.typeBuilder("Id_CapabilitiesType")
                         .instanceClass(ILcdDataObject.class);
    // Required list of resource identifiers, each with a required QName name and optional
    // Metadata.
    typeBuilder.addProperty("ResourceIdentifier", "ResourceIdentifierType")
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    typeBuilder = builder.typeBuilder("Scalar_CapabilitiesType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("LogicalOperators", "_LogicalOperators");
    typeBuilder.addProperty("ComparisonOperators", "ComparisonOperatorsType");

    typeBuilder = builder.typeBuilder("GeometryOperandsType_GeometryOperand")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("name", TLcdXMLBuiltInDataTypes.QName)
               .nullable(false);

    typeBuilder = builder.typeBuilder("UomSymbol")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    typeBuilder = builder.typeBuilder("Spatial_CapabilitiesType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("GeometryOperands", "GeometryOperandsType")
               .nullable(false);
    typeBuilder.addProperty("SpatialOperators", "SpatialOperatorsType")
               .nullable(false);

    // The name is required; expression is an optional list of arbitrary objects holding the
    // function's arguments.
    typeBuilder = builder.typeBuilder("FunctionType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE)
               .nullable(false);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
               .collectionType(TLcdDataProperty.CollectionType.LIST);

    // ValueReference is required, while expression and any are both optional, unlike
    // DistanceBufferType and BBOXType, which require any.
    typeBuilder = builder.typeBuilder("BinarySpatialOpType")
                         .superType("SpatialOpsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("ValueReference", TLcdOGCFilterDataTypes.OGCXPath)
               .nullable(false);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName)
               .annotate(new TLinXMLDataPropertyElementNameAnnotation());

    typeBuilder = builder.typeBuilder("SchemaElement")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    // Abstract with the TLinOGCAbstractId instance class; ResourceIdType extends it and is one of
    // the alternatives filling the _Id choice.
    typeBuilder = builder.typeBuilder("AbstractIdType")
                         .abstractType(true)
                         .instanceClass(TLinOGCAbstractId.class);

    typeBuilder = builder.typeBuilder("PropertyIsNullType")
                         .superType("ComparisonOpsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);

    typeBuilder = builder.typeBuilder("AbstractProjectionClauseType")
                         .abstractType(true)
                         .instanceClass(TLinOGCAbstractProjectionClause.class);

    // Constraint is a required list typed by the OWS DomainType from TLcdOWSDataTypes.
    typeBuilder = builder.typeBuilder("ConformanceType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("Constraint", TLcdOWSDataTypes.DomainType)
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    typeBuilder = builder.typeBuilder("ExtensionOperatorType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("name", TLcdXMLBuiltInDataTypes.QName)
               .nullable(false);

    // Both properties are optional; content is a list of arbitrary objects, and type is a QName.
    typeBuilder = builder.typeBuilder("LiteralType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName);
    typeBuilder.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE)
               .collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("ArgumentsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("Argument", "ArgumentType")
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    // Only rid is required; the dates, previousRid and the version union may all be absent.
    typeBuilder = builder.typeBuilder("ResourceIdType")
                         .superType("AbstractIdType")
                         .instanceClass(TLinOGCResourceId.class);
    typeBuilder.addProperty("endDate", TLcdXMLBuiltInDataTypes.DateTime);
    typeBuilder.addProperty("previousRid", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("rid", TLcdCoreDataTypes.STRING_TYPE)
               .nullable(false);
    typeBuilder.addProperty("startDate", TLcdXMLBuiltInDataTypes.DateTime);
    typeBuilder.addProperty("version", "VersionType");

    typeBuilder = builder.typeBuilder("Extended_CapabilitiesType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("AdditionalOperators", "AdditionalOperatorsType");

    // Extends the XML anyURI type and uses java.net.URI as its instance class.
    typeBuilder = builder.typeBuilder("UomURI")
                         .superType(TLcdXMLBuiltInDataTypes.anyURI)
                         .instanceClass(URI.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    // Both extends AbstractQueryExpressionType and is abstract itself; typeNames is required, the
    // projection clause is a list, and the selection and sorting clauses are single OBJECT_TYPE
    // values rather than the abstract clause types.
    typeBuilder = builder.typeBuilder("AbstractAdhocQueryExpressionType")
                         .superType("AbstractQueryExpressionType")
                         .abstractType(true)
                         .instanceClass(TLinOGCAbstractAdhocQueryExpression.class);
    typeBuilder.addProperty("aliases", "AliasesType");
    typeBuilder.addProperty("typeNames", "TypeNamesListType")
               .nullable(false);
    typeBuilder.addProperty("AbstractProjectionClause", TLcdCoreDataTypes.OBJECT_TYPE)
               .collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("AbstractSelectionClause", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("AbstractSortingClause", TLcdCoreDataTypes.OBJECT_TYPE);

    typeBuilder = builder.typeBuilder("AdditionalOperatorsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("Operator", "ExtensionOperatorType")
               .collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("BinaryLogicOpType")
                         .superType("LogicOpsType")
                         .instanceClass(ILcdDataObject.class);
    // Every alternative here has its flag set to true, and the property below is a LIST of
    // DATA_OBJECT_TYPE instead of the single OBJECT_TYPE value used by FilterType and
    // UnaryLogicOpType.
    choiceAnnotation = new TLinXMLSchemaChoiceAnnotationFactory();
    choiceAnnotation.addChoice("comparisonOps", true, builder.typeBuilder("ComparisonOpsType"));
    choiceAnnotation.addChoice("spatialOps", true, builder.typeBuilder("SpatialOpsType"));
    choiceAnnotation.addChoice("temporalOps", true, builder.typeBuilder("TemporalOpsType"));
    choiceAnnotation.addChoice("logicOps", true, builder.typeBuilder("LogicOpsType"));
    choiceAnnotation.addChoice("extensionOps", true, builder.typeBuilder("ExtensionOpsType"));
    choiceAnnotation.addChoice("Function", true, builder.typeBuilder("FunctionType"));
    choiceAnnotation.addChoice("_Id", true, builder.typeBuilder("AbstractIdType"));
    typeBuilder.addProperty("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id",
                            TLcdCoreDataTypes.DATA_OBJECT_TYPE)
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false)
               .annotateFromFactory(choiceAnnotation);
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName)
               .annotate(new TLinXMLDataPropertyElementNameAnnotation());

    // The union is configured before its members _0 and _1; the name lookup creates their builders
    // here, and the definitions below complete them.
    typeBuilder = builder.typeBuilder("TemporalOperatorNameType")
                         .superType(TLcdCoreDataTypes.OBJECT_TYPE)
                         .instanceClass(String.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    annotation = new TLinXMLSchemaUnionAnnotationFactory();
    annotation.addMember(builder.typeBuilder("TemporalOperatorNameType_0"));
    annotation.addMember(builder.typeBuilder("TemporalOperatorNameType_1"));
    typeBuilder.annotateFromFactory(annotation);

    typeBuilder = builder.typeBuilder("TemporalOperatorNameType_0")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);

    typeBuilder = builder.typeBuilder("TemporalOperatorNameType_1")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);

    // All three properties are required: the tested expression and both boundaries.
    typeBuilder = builder.typeBuilder("PropertyIsBetweenType")
                         .superType("ComparisonOpsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
               .nullable(false);
    typeBuilder.addProperty("LowerBoundary", "LowerBoundaryType")
               .nullable(false);
    typeBuilder.addProperty("UpperBoundary", "UpperBoundaryType")
               .nullable(false);

    typeBuilder = builder.typeBuilder("TemporalOperatorsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("TemporalOperator", "TemporalOperatorType")
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    // Uses TLinOGCBinaryTemporalOp as its instance class while its supertype TemporalOpsType uses
    // TLinOGCTemporalOps.
    typeBuilder = builder.typeBuilder("BinaryTemporalOpType")
                         .superType("TemporalOpsType")
                         .instanceClass(TLinOGCBinaryTemporalOp.class);
    typeBuilder.addProperty("ValueReference", TLcdOGCFilterDataTypes.OGCXPath)
               .nullable(false);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName)
               .annotate(new TLinXMLDataPropertyElementNameAnnotation());

    // Requires a list of sort properties, each made of a required ValueReference and an optional
    // SortOrder.
    typeBuilder = builder.typeBuilder("SortByType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("SortProperty", "SortPropertyType")
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    typeBuilder = builder.typeBuilder("ComparisonOperatorNameType")
                         .superType(TLcdCoreDataTypes.OBJECT_TYPE)
                         .instanceClass(String.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    annotation = new TLinXMLSchemaUnionAnnotationFactory();
    annotation.addMember(builder.typeBuilder("ComparisonOperatorNameType_0"));
    annotation.addMember(builder.typeBuilder("ComparisonOperatorNameType_1"));
    typeBuilder.annotateFromFactory(annotation);

    typeBuilder = builder.typeBuilder("ComparisonOperatorNameType_0")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);

    typeBuilder = builder.typeBuilder("ComparisonOperatorNameType_1")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);

    // The name and Type are required, while Metadata, typed from the OWS model, may be null.
    typeBuilder = builder.typeBuilder("ArgumentType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE)
               .nullable(false);
    typeBuilder.addProperty("Metadata", TLcdOWSDataTypes.MetadataType);
    typeBuilder.addProperty("Type", TLcdXMLBuiltInDataTypes.QName)
               .nullable(false);

    // The three pattern characters are required strings, and expression is a required list.
    typeBuilder = builder.typeBuilder("PropertyIsLikeType")
                         .superType("ComparisonOpsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("escapeChar", TLcdCoreDataTypes.STRING_TYPE)
               .nullable(false);
    typeBuilder.addProperty("singleChar", TLcdCoreDataTypes.STRING_TYPE)
               .nullable(false);
    typeBuilder.addProperty("wildCard", TLcdCoreDataTypes.STRING_TYPE)
               .nullable(false);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);

    // The name and Returns are required; Metadata and Arguments may be null.
    typeBuilder = builder.typeBuilder("AvailableFunctionType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("name", TLcdCoreDataTypes.STRING_TYPE)
               .nullable(false);
    typeBuilder.addProperty("Metadata", TLcdOWSDataTypes.MetadataType);
    typeBuilder.addProperty("Returns", TLcdXMLBuiltInDataTypes.QName)
               .nullable(false);
    typeBuilder.addProperty("Arguments", "ArgumentsType");

    // Requires any and has no annotated type property, unlike the other two spatial operator
    // types.
    typeBuilder = builder.typeBuilder("BBOXType")
                         .superType("SpatialOpsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE)
               .nullable(false);

    typeBuilder = builder.typeBuilder("TemporalOperandsType_TemporalOperand")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("name", TLcdXMLBuiltInDataTypes.QName)
               .nullable(false);

    // matchAction and matchCase are optional, and the expression list is required.
    typeBuilder = builder.typeBuilder("BinaryComparisonOpType")
                         .superType("ComparisonOpsType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("matchAction", "MatchActionType");
    typeBuilder.addProperty("matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE)
               .collectionType(TLcdDataProperty.CollectionType.LIST)
               .nullable(false);
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName)
               .annotate(new TLinXMLDataPropertyElementNameAnnotation());

    typeBuilder = builder.typeBuilder("ResourceIdentifierType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("name", TLcdXMLBuiltInDataTypes.QName)
               .nullable(false);
    typeBuilder.addProperty("Metadata", TLcdOWSDataTypes.MetadataType);

    // The only type here without its own instanceClass call; its supertype is the type
    // TLcdXMLDataModelBuilder returns for DOUBLE_TYPE, to which it adds a required uom.
    typeBuilder = builder.typeBuilder("MeasureType")
                         .superType(TLcdXMLDataModelBuilder.getDataObjectTypeForPrimitiveType(TLcdCoreDataTypes.DOUBLE_TYPE));
    typeBuilder.addProperty("uom", "UomIdentifier")
               .nullable(false);

    typeBuilder = builder.typeBuilder("TemporalOperatorType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("name", "TemporalOperatorNameType")
               .nullable(false);
    typeBuilder.addProperty("TemporalOperands", "TemporalOperandsType");

    // Configured after DistanceBufferType, BinarySpatialOpType and BBOXType have already named it
    // as their supertype.
    typeBuilder = builder.typeBuilder("SpatialOpsType")
                         .abstractType(true)
                         .instanceClass(ILcdDataObject.class);

    typeBuilder = builder.typeBuilder("VersionActionTokens")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    typeBuilder = builder.typeBuilder("MatchActionType")
                         .superType(TLcdCoreDataTypes.STRING_TYPE)
                         .instanceClass(String.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    // Both the operands and the operators lists are required here.
    typeBuilder = builder.typeBuilder("Temporal_CapabilitiesType")
                         .instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("TemporalOperands", "TemporalOperandsType")
               .nullable(false);
    typeBuilder.addProperty("TemporalOperators", "TemporalOperatorsType")
               .nullable(false);

    // Uses the TLinOGCTemporalOps instance class, which ClassPreloader also constructs.
    typeBuilder = builder.typeBuilder("TemporalOpsType")
                         .abstractType(true)
                         .instanceClass(TLinOGCTemporalOps.class);

    // The resource bundle base name is this class's own package path and class name.
    builder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/internal/ogc/filter/model/TLinOGCFilter2DataTypes"));

    // Called last, after every type named anywhere above has been configured; its result is the
    // model stored in dataModel.
    return builder.createDataModel();
  }

  /**
   * Lists one constructor call for each TLinOGC instance class configured in createDataModel, and
   * it is reached only through the guarded call in the static block.
   */
  private static class ClassPreloader {
    static void preload() {
      // The cast on null makes the call resolve to the constructor that takes a TLcdDataType.
      new TLinOGCAbstractSortingClause((TLcdDataType) null);
      new TLinOGCAbstractQueryExpression((TLcdDataType) null);
      new TLinOGCAbstractId((TLcdDataType) null);
      new TLinOGCAbstractProjectionClause((TLcdDataType) null);
      new TLinOGCResourceId((TLcdDataType) null);
      new TLinOGCAbstractAdhocQueryExpression((TLcdDataType) null);
      new TLinOGCBinaryTemporalOp((TLcdDataType) null);
      new TLinOGCTemporalOps((TLcdDataType) null);
    }
  }
}
