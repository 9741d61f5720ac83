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
import com.luciad.format.xml.xpath.TLcdXMLXPathString;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataPropertyElementNameAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaTypeMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaUnionAnnotationFactory;
import com.luciad.internal.format.xml.schema.TLinXMLUtil;
import com.luciad.internal.ogc.filter20.xml.TLinOGCFilterSchemaTypes;
import com.luciad.internal.ogc.filter20.xml.FilterDecoderLibrary;
import com.luciad.internal.ogc.filter20.xml.FilterEncoderLibrary;
import com.luciad.internal.ogc.filter20.xml.FilterMappingLibrary;
import com.luciad.internal.ogc.ows.model.TLinOWS11DataTypes;

import java.net.URI;
import java.util.List;

/**
 * Holds only static members. Each public TLcdDataType constant is the object that getDeclaredType
 * returned from DATAMODEL during class initialization, so callers can compare a data object's type
 * against these constants instead of looking types up by name.
 */
@SuppressWarnings("unused")
public class TLinOGCFilter20DataTypes {

  /**
   * Private so the class is never instantiated; all access goes through getDataModel and the
   * static constants.
   */
  private TLinOGCFilter20DataTypes() {
  }

  /**
   * Must stay above the type constants. Java runs static initializers in textual order, so moving
   * this field below them would leave DATAMODEL null when the first getDeclaredType call runs, and
   * class initialization would fail with a NullPointerException.
   */
  private static final TLcdDataModel DATAMODEL = createDataModel();

  /**
   * Every call returns the same instance built once in the static initializer, which already holds
   * every type configured in createDataModel.
   */
  public static TLcdDataModel getDataModel() {
    return DATAMODEL;
  }

  /**
   * Each lookup string must equal, character for character, a name passed to typeBuilder in
   * createDataModel. The compiler cannot check this, so a renamed builder with an unchanged string
   * here leaves the constant out of step with the model.
   */
  public static final TLcdDataType AbstractAdhocQueryExpressionType = DATAMODEL.getDeclaredType( "AbstractAdhocQueryExpressionType" );
  public static final TLcdDataType Id_CapabilitiesType = DATAMODEL.getDeclaredType( "Id_CapabilitiesType" );
  public static final TLcdDataType DistanceBufferType = DATAMODEL.getDeclaredType( "DistanceBufferType" );
  public static final TLcdDataType TemporalOperatorNameType = DATAMODEL.getDeclaredType( "TemporalOperatorNameType" );
  /**
   * The field name drops the leading underscore of the model name _Filter_Capabilities. Only the
   * string has to match the builder name.
   */
  public static final TLcdDataType Filter_Capabilities = DATAMODEL.getDeclaredType( "_Filter_Capabilities" );
  public static final TLcdDataType ComparisonOperatorType = DATAMODEL.getDeclaredType( "ComparisonOperatorType" );
  public static final TLcdDataType ExtensionOpsType = DATAMODEL.getDeclaredType( "ExtensionOpsType" );
  public static final TLcdDataType SpatialOperatorNameType = DATAMODEL.getDeclaredType( "SpatialOperatorNameType" );
  public static final TLcdDataType ComparisonOpsType = DATAMODEL.getDeclaredType( "ComparisonOpsType" );
  public static final TLcdDataType TemporalOperatorsType = DATAMODEL.getDeclaredType( "TemporalOperatorsType" );
  public static final TLcdDataType VersionType = DATAMODEL.getDeclaredType( "VersionType" );
  public static final TLcdDataType AdditionalOperatorsType = DATAMODEL.getDeclaredType( "AdditionalOperatorsType" );
  public static final TLcdDataType FunctionType = DATAMODEL.getDeclaredType( "FunctionType" );
  public static final TLcdDataType AvailableFunctionType = DATAMODEL.getDeclaredType( "AvailableFunctionType" );
  public static final TLcdDataType SortByType = DATAMODEL.getDeclaredType( "SortByType" );
  public static final TLcdDataType SchemaElement = DATAMODEL.getDeclaredType( "SchemaElement" );
  public static final TLcdDataType TemporalOperandsType_TemporalOperand = DATAMODEL.getDeclaredType( "TemporalOperandsType_TemporalOperand" );
  public static final TLcdDataType ArgumentsType = DATAMODEL.getDeclaredType( "ArgumentsType" );
  public static final TLcdDataType AbstractSortingClauseType = DATAMODEL.getDeclaredType( "AbstractSortingClauseType" );
  public static final TLcdDataType TypeNamesType = DATAMODEL.getDeclaredType( "TypeNamesType" );
  public static final TLcdDataType Spatial_CapabilitiesType = DATAMODEL.getDeclaredType( "Spatial_CapabilitiesType" );
  public static final TLcdDataType SortOrderType = DATAMODEL.getDeclaredType( "SortOrderType" );
  public static final TLcdDataType Scalar_CapabilitiesType = DATAMODEL.getDeclaredType( "Scalar_CapabilitiesType" );
  public static final TLcdDataType GeometryOperandsType = DATAMODEL.getDeclaredType( "GeometryOperandsType" );
  public static final TLcdDataType BinarySpatialOpType = DATAMODEL.getDeclaredType( "BinarySpatialOpType" );
  public static final TLcdDataType UnaryLogicOpType = DATAMODEL.getDeclaredType( "UnaryLogicOpType" );
  public static final TLcdDataType AbstractQueryExpressionType = DATAMODEL.getDeclaredType( "AbstractQueryExpressionType" );
  public static final TLcdDataType LiteralType = DATAMODEL.getDeclaredType( "LiteralType" );
  public static final TLcdDataType BBOXType = DATAMODEL.getDeclaredType( "BBOXType" );
  public static final TLcdDataType ResourceIdType = DATAMODEL.getDeclaredType( "ResourceIdType" );
  public static final TLcdDataType ResourceIdentifierType = DATAMODEL.getDeclaredType( "ResourceIdentifierType" );
  public static final TLcdDataType AbstractSelectionClauseType = DATAMODEL.getDeclaredType( "AbstractSelectionClauseType" );
  public static final TLcdDataType SpatialOperatorType = DATAMODEL.getDeclaredType( "SpatialOperatorType" );
  public static final TLcdDataType TemporalOperandsType = DATAMODEL.getDeclaredType( "TemporalOperandsType" );
  public static final TLcdDataType ComparisonOperatorNameType = DATAMODEL.getDeclaredType( "ComparisonOperatorNameType" );
  public static final TLcdDataType SpatialOperatorsType = DATAMODEL.getDeclaredType( "SpatialOperatorsType" );
  public static final TLcdDataType PropertyIsLikeType = DATAMODEL.getDeclaredType( "PropertyIsLikeType" );
  public static final TLcdDataType VersionActionTokens = DATAMODEL.getDeclaredType( "VersionActionTokens" );
  public static final TLcdDataType GeometryOperandsType_GeometryOperand = DATAMODEL.getDeclaredType( "GeometryOperandsType_GeometryOperand" );
  public static final TLcdDataType ConformanceType = DATAMODEL.getDeclaredType( "ConformanceType" );
  public static final TLcdDataType FilterType = DATAMODEL.getDeclaredType( "FilterType" );
  public static final TLcdDataType Temporal_CapabilitiesType = DATAMODEL.getDeclaredType( "Temporal_CapabilitiesType" );
  public static final TLcdDataType PropertyIsNullType = DATAMODEL.getDeclaredType( "PropertyIsNullType" );
  public static final TLcdDataType UomSymbol = DATAMODEL.getDeclaredType( "UomSymbol" );
  public static final TLcdDataType UpperBoundaryType = DATAMODEL.getDeclaredType( "UpperBoundaryType" );
  /**
   * The _0 and _1 constants are the members of the union built for the type without the suffix.
   * For example, ComparisonOperatorNameType combines ComparisonOperatorNameType_0 and
   * ComparisonOperatorNameType_1.
   */
  public static final TLcdDataType ComparisonOperatorNameType_1 = DATAMODEL.getDeclaredType( "ComparisonOperatorNameType_1" );
  public static final TLcdDataType AvailableFunctionsType = DATAMODEL.getDeclaredType( "AvailableFunctionsType" );
  public static final TLcdDataType MeasureType = DATAMODEL.getDeclaredType( "MeasureType" );
  public static final TLcdDataType AliasesType = DATAMODEL.getDeclaredType( "AliasesType" );
  public static final TLcdDataType TemporalOpsType = DATAMODEL.getDeclaredType( "TemporalOpsType" );
  public static final TLcdDataType ComparisonOperatorNameType_0 = DATAMODEL.getDeclaredType( "ComparisonOperatorNameType_0" );
  public static final TLcdDataType SpatialOperatorNameType_0 = DATAMODEL.getDeclaredType( "SpatialOperatorNameType_0" );
  public static final TLcdDataType SpatialOperatorNameType_1 = DATAMODEL.getDeclaredType( "SpatialOperatorNameType_1" );
  public static final TLcdDataType SortPropertyType = DATAMODEL.getDeclaredType( "SortPropertyType" );
  public static final TLcdDataType ExtensionOperatorType = DATAMODEL.getDeclaredType( "ExtensionOperatorType" );
  public static final TLcdDataType PropertyIsBetweenType = DATAMODEL.getDeclaredType( "PropertyIsBetweenType" );
  public static final TLcdDataType PropertyIsNilType = DATAMODEL.getDeclaredType( "PropertyIsNilType" );
  public static final TLcdDataType BinaryTemporalOpType = DATAMODEL.getDeclaredType( "BinaryTemporalOpType" );
  public static final TLcdDataType SpatialOpsType = DATAMODEL.getDeclaredType( "SpatialOpsType" );
  public static final TLcdDataType MatchActionType = DATAMODEL.getDeclaredType( "MatchActionType" );
  /**
   * The lowercase name matches the builder name xpath. Although its supertype is STRING_TYPE, its
   * instance class is TLcdXMLXPathString.
   */
  public static final TLcdDataType xpath = DATAMODEL.getDeclaredType( "xpath" );
  public static final TLcdDataType TemporalOperatorNameType_0 = DATAMODEL.getDeclaredType( "TemporalOperatorNameType_0" );
  public static final TLcdDataType TypeNamesListType = DATAMODEL.getDeclaredType( "TypeNamesListType" );
  public static final TLcdDataType TemporalOperatorNameType_1 = DATAMODEL.getDeclaredType( "TemporalOperatorNameType_1" );
  public static final TLcdDataType ArgumentType = DATAMODEL.getDeclaredType( "ArgumentType" );
  public static final TLcdDataType ComparisonOperatorsType = DATAMODEL.getDeclaredType( "ComparisonOperatorsType" );
  public static final TLcdDataType BinaryLogicOpType = DATAMODEL.getDeclaredType( "BinaryLogicOpType" );
  public static final TLcdDataType LowerBoundaryType = DATAMODEL.getDeclaredType( "LowerBoundaryType" );
  public static final TLcdDataType LogicOpsType = DATAMODEL.getDeclaredType( "LogicOpsType" );
  public static final TLcdDataType TemporalOperatorType = DATAMODEL.getDeclaredType( "TemporalOperatorType" );
  public static final TLcdDataType AbstractProjectionClauseType = DATAMODEL.getDeclaredType( "AbstractProjectionClauseType" );
  public static final TLcdDataType Extended_CapabilitiesType = DATAMODEL.getDeclaredType( "Extended_CapabilitiesType" );
  public static final TLcdDataType UomURI = DATAMODEL.getDeclaredType( "UomURI" );
  public static final TLcdDataType AbstractIdType = DATAMODEL.getDeclaredType( "AbstractIdType" );
  /**
   * As with Filter_Capabilities, the field omits the leading underscore; the lookup string
   * _LogicalOperators is the one that must match.
   */
  public static final TLcdDataType LogicalOperators = DATAMODEL.getDeclaredType( "_LogicalOperators" );
  public static final TLcdDataType BinaryComparisonOpType = DATAMODEL.getDeclaredType( "BinaryComparisonOpType" );
  public static final TLcdDataType UomIdentifier = DATAMODEL.getDeclaredType( "UomIdentifier" );

  /**
   * Everything is done in one pass on a single builder: model annotations and the dependency
   * first, then every type, then the display-name provider, then createDataModel. It is called
   * only from the DATAMODEL initializer, so it runs once per class loading. An exception thrown
   * here surfaces as a failure to initialize the whole class.
   */
  private static TLcdDataModel createDataModel() {
    // The same namespace string is repeated literally in the type-mapping factory further down.
    // Keep both in step when editing either one.
    TLcdDataModelBuilder dataModelBuilder = new TLcdDataModelBuilder( "http://www.opengis.net/fes/2.0" );
    dataModelBuilder.annotate( new TLinXMLAddToSchemaPoolAnnotation() );
    // This is the only reference to the XLink model in this class; no type below names an XLink
    // type directly.
    dataModelBuilder.addDependency( TLcdXLinkDataTypes.getDataModel() );
    // The anonymous subclass binds the ogc prefix and the remote filterAll.xsd location to the
    // filter mapping, decoder and encoder libraries. Each create method returns a new library
    // instance per call, so no library object is shared between callers.
    dataModelBuilder.annotateFromFactory( new ALinXMLSchemaMappingAnnotationFactory( "ogc", "http://schemas.opengis.net/filter/2.0/filterAll.xsd" ) {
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
    }
    );
    // This second factory uses a local copy of filterAll.xsd, obtained as a URL through
    // TLinCachingEntityResolver, plus the ids computed from TLinOGCFilterSchemaTypes.SchemaTypes.
    // Both values are evaluated at this point, during class initialization.
    dataModelBuilder.annotateFromFactory(
        new TLinXMLSchemaTypeMappingAnnotationFactory(
            "http://www.opengis.net/fes/2.0",
            TLinCachingEntityResolver.getResourceAsURL( "net/opengis/filter/2.0.0/filterAll.xsd" ),
            TLinXMLUtil.getSchemaTypeIds( TLinOGCFilterSchemaTypes.SchemaTypes )
        )
    );

    // tb is reassigned by each typeBuilder call. Every addProperty or annotate call therefore
    // applies to the most recently assigned builder. This matters where a property is added after
    // a nested block, as for BinaryLogicOpType.
    TLcdDataTypeBuilder tb;
    // The supertype AbstractQueryExpressionType is named here but configured much further down.
    // Referring to types by string lets a type be named before its own block.
    tb = dataModelBuilder.typeBuilder( "AbstractAdhocQueryExpressionType" )
                         .superType( "AbstractQueryExpressionType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "aliases", "AliasesType" );
    // typeNames is the only required property of this type. AbstractProjectionClause is a list of
    // untyped objects, while the selection and sorting clauses each hold one object.
    tb.addProperty( "typeNames", "TypeNamesListType" ).nullable( false );
    tb.addProperty( "AbstractProjectionClause", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tb.addProperty( "AbstractSelectionClause", TLcdCoreDataTypes.OBJECT_TYPE );
    tb.addProperty( "AbstractSortingClause", TLcdCoreDataTypes.OBJECT_TYPE );

    tb = dataModelBuilder.typeBuilder( "Id_CapabilitiesType" )
                         .instanceClass( ILcdDataObject.class );
    // The list property is declared non-nullable; its element type ResourceIdentifierType, with a
    // required QName name, is configured further down.
    tb.addProperty( "ResourceIdentifier", "ResourceIdentifierType" ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // This is one of three concrete subtypes of the abstract SpatialOpsType here, together with
    // BinarySpatialOpType and BBOXType. Only this one also requires a Distance, typed as
    // MeasureType.
    tb = dataModelBuilder.typeBuilder( "DistanceBufferType" )
                         .superType( "SpatialOpsType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tb.addProperty( "any", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tb.addProperty( "Distance", "MeasureType" ).nullable( false );
    // This QName property carries TLinXMLDataPropertyElementNameAnnotation. So do the type
    // properties of BinarySpatialOpType, BinaryTemporalOpType, BinaryLogicOpType and
    // BinaryComparisonOpType. LiteralType also has a QName type property, but without this
    // annotation.
    tb.addProperty( "type", TLcdXMLBuiltInDataTypes.QName ).annotate( new TLinXMLDataPropertyElementNameAnnotation() );

    // The type is string-valued yet built as a union. A String instance class fits because both
    // members, TemporalOperatorNameType_0 and TemporalOperatorNameType_1, are declared below as
    // STRING_TYPE subtypes with String instances.
    tb = dataModelBuilder.typeBuilder( "TemporalOperatorNameType" )
                         .superType( TLcdCoreDataTypes.OBJECT_TYPE )
                         .instanceClass( String.class );
    {
      // The same call follows every simple type in this file except the plain _0 and _1 name
      // variants, which are configured with only a supertype and an instance class.
      TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );
      // Member builders are obtained by name and handed to the factory before those member types
      // are configured. The factory's annotation is then applied to tb, which at this point is
      // still TemporalOperatorNameType.
      TLinXMLSchemaUnionAnnotationFactory unionFactory = new TLinXMLSchemaUnionAnnotationFactory();
      unionFactory.addMember( dataModelBuilder.typeBuilder( "TemporalOperatorNameType_0" ) );
      unionFactory.addMember( dataModelBuilder.typeBuilder( "TemporalOperatorNameType_1" ) );
      tb.annotateFromFactory( unionFactory );
    }

    // The top-level capabilities type. Conformance is the only required section; the scalar,
    // spatial, temporal, function and extended sections may all be absent.
    tb = dataModelBuilder.typeBuilder( "_Filter_Capabilities" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "Conformance", "ConformanceType" ).nullable( false );
    tb.addProperty( "Id_Capabilities", "Id_CapabilitiesType" );
    tb.addProperty( "Scalar_Capabilities", "Scalar_CapabilitiesType" );
    tb.addProperty( "Spatial_Capabilities", "Spatial_CapabilitiesType" );
    tb.addProperty( "Temporal_Capabilities", "Temporal_CapabilitiesType" );
    tb.addProperty( "Functions", "AvailableFunctionsType" );
    tb.addProperty( "Extended_Capabilities", "Extended_CapabilitiesType" );

    tb = dataModelBuilder.typeBuilder( "ComparisonOperatorType" )
                         .instanceClass( ILcdDataObject.class );
    // The name is required and typed by the ComparisonOperatorNameType union, unlike
    // SpatialOperatorType, whose name may be null.
    tb.addProperty( "name", "ComparisonOperatorNameType" ).nullable( false );

    // Abstract and without properties. It appears as a choice target in FilterType,
    // UnaryLogicOpType and BinaryLogicOpType, and no type in this file extends it.
    tb = dataModelBuilder.typeBuilder( "ExtensionOpsType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );

    // Built the same way as TemporalOperatorNameType: a String-valued union of two STRING_TYPE
    // subtypes, SpatialOperatorNameType_0 and SpatialOperatorNameType_1.
    tb = dataModelBuilder.typeBuilder( "SpatialOperatorNameType" )
                         .superType( TLcdCoreDataTypes.OBJECT_TYPE )
                         .instanceClass( String.class );
    {
      TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );
      TLinXMLSchemaUnionAnnotationFactory unionFactory = new TLinXMLSchemaUnionAnnotationFactory();
      unionFactory.addMember( dataModelBuilder.typeBuilder( "SpatialOperatorNameType_0" ) );
      unionFactory.addMember( dataModelBuilder.typeBuilder( "SpatialOperatorNameType_1" ) );
      tb.annotateFromFactory( unionFactory );
    }

    // An abstract, property-less base. PropertyIsLikeType, PropertyIsNullType,
    // PropertyIsBetweenType, PropertyIsNilType and BinaryComparisonOpType all extend it, and it is
    // the comparisonOps choice target in the filter and logic types.
    tb = dataModelBuilder.typeBuilder( "ComparisonOpsType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );

    tb = dataModelBuilder.typeBuilder( "TemporalOperatorsType" )
                         .instanceClass( ILcdDataObject.class );
    // This list of TemporalOperatorType entries is required. Each entry needs a name and may list
    // its own TemporalOperands.
    tb.addProperty( "TemporalOperator", "TemporalOperatorType" ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // The union has three unlike members: VersionActionTokens with String instances, LONG_TYPE and
    // DateTime. Object is the only Java class common to all three, which is why the instance class
    // is Object rather than String.
    tb = dataModelBuilder.typeBuilder( "VersionType" )
                         .superType( TLcdCoreDataTypes.OBJECT_TYPE )
                         .instanceClass( Object.class );
    {
      TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );
      TLinXMLSchemaUnionAnnotationFactory unionFactory = new TLinXMLSchemaUnionAnnotationFactory();
      unionFactory.addMember( dataModelBuilder.typeBuilder( "VersionActionTokens" ) );
      unionFactory.addMember( TLcdCoreDataTypes.LONG_TYPE );
      unionFactory.addMember( TLcdXMLBuiltInDataTypes.DateTime );
      tb.annotateFromFactory( unionFactory );
    }

    tb = dataModelBuilder.typeBuilder( "AdditionalOperatorsType" )
                         .instanceClass( ILcdDataObject.class );
    // Unlike the other capability lists in this model, Operator is not marked non-nullable.
    tb.addProperty( "Operator", "ExtensionOperatorType" ).collectionType( TLcdDataProperty.CollectionType.LIST );

    tb = dataModelBuilder.typeBuilder( "FunctionType" )
                         .instanceClass( ILcdDataObject.class );
    // A function needs a name. Its arguments are an optional list of untyped expression objects,
    // so a function can nest another FunctionType or any other value.
    tb.addProperty( "name", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // Metadata is typed by the TLinOWS11DataTypes.MetadataType constant rather than by a name in
    // this model. Reading that static field initializes TLinOWS11DataTypes at this point if it was
    // not initialized already.
    tb = dataModelBuilder.typeBuilder( "AvailableFunctionType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "name", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    tb.addProperty( "Metadata", TLinOWS11DataTypes.MetadataType );
    // Returns and the Argument entries' Type are both required QNames, naming types rather than
    // holding values.
    tb.addProperty( "Returns", TLcdXMLBuiltInDataTypes.QName ).nullable( false );
    tb.addProperty( "Arguments", "ArgumentsType" );

    tb = dataModelBuilder.typeBuilder( "SortByType" )
                         .instanceClass( ILcdDataObject.class );
    // A sort clause requires its SortProperty list. Each entry pairs a required xpath
    // ValueReference with an optional SortOrder.
    tb.addProperty( "SortProperty", "SortPropertyType" ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // A STRING_TYPE subtype with String instances; it is one of the two members of the
    // TypeNamesType union.
    tb = dataModelBuilder.typeBuilder( "SchemaElement" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );

    // The element type of TemporalOperandsType's list; each operand carries only a required QName
    // name.
    tb = dataModelBuilder.typeBuilder( "TemporalOperandsType_TemporalOperand" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "name", TLcdXMLBuiltInDataTypes.QName ).nullable( false );

    tb = dataModelBuilder.typeBuilder( "ArgumentsType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "Argument", "ArgumentType" ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    tb = dataModelBuilder.typeBuilder( "AbstractSortingClauseType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );

    // The union of SchemaElement, with String instances, and QName leaves Object as the only
    // instance class that fits both members.
    tb = dataModelBuilder.typeBuilder( "TypeNamesType" )
                         .superType( TLcdCoreDataTypes.OBJECT_TYPE )
                         .instanceClass( Object.class );
    {
      TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );
      TLinXMLSchemaUnionAnnotationFactory unionFactory = new TLinXMLSchemaUnionAnnotationFactory();
      unionFactory.addMember( dataModelBuilder.typeBuilder( "SchemaElement" ) );
      unionFactory.addMember( TLcdXMLBuiltInDataTypes.QName );
      tb.annotateFromFactory( unionFactory );
    }

    // Both parts of the spatial capabilities are required: the geometry operands and the list of
    // spatial operators.
    tb = dataModelBuilder.typeBuilder( "Spatial_CapabilitiesType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "GeometryOperands", "GeometryOperandsType" ).nullable( false );
    tb.addProperty( "SpatialOperators", "SpatialOperatorsType" ).nullable( false );

    // Declared only as a STRING_TYPE subtype; SortPropertyType uses it for the optional SortOrder.
    tb = dataModelBuilder.typeBuilder( "SortOrderType" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );

    tb = dataModelBuilder.typeBuilder( "Scalar_CapabilitiesType" )
                         .instanceClass( ILcdDataObject.class );
    // LogicalOperators points at _LogicalOperators, a type that declares no properties, while
    // ComparisonOperators holds the list of supported comparison operators. Both are optional.
    tb.addProperty( "LogicalOperators", "_LogicalOperators" );
    tb.addProperty( "ComparisonOperators", "ComparisonOperatorsType" );

    tb = dataModelBuilder.typeBuilder( "GeometryOperandsType" )
                         .instanceClass( ILcdDataObject.class );
    // Each GeometryOperand entry is a small object with a required QName name, declared further
    // down.
    tb.addProperty( "GeometryOperand", "GeometryOperandsType_GeometryOperand" ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // Extends SpatialOpsType. Its operands are two independent, optional lists of untyped objects,
    // expression and any, plus the annotated type QName.
    tb = dataModelBuilder.typeBuilder( "BinarySpatialOpType" )
                         .superType( "SpatialOpsType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tb.addProperty( "any", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tb.addProperty( "type", TLcdXMLBuiltInDataTypes.QName ).annotate( new TLinXMLDataPropertyElementNameAnnotation() );

    // Holds one required property whose single value is chosen among seven alternatives. The
    // property name joins the choice names with underscores: Function followed by _Id gives the
    // double underscore in Function__Id.
    tb = dataModelBuilder.typeBuilder( "UnaryLogicOpType" )
                         .superType( "LogicOpsType" )
                         .instanceClass( ILcdDataObject.class );
    {
      // Only the _Id choice passes true here; the other six pass false. BinaryLogicOpType passes
      // true for all seven, and FilterType repeats this exact list, so edits to one list may need
      // copying to the other.
      TLinXMLSchemaChoiceAnnotationFactory choiceFactory = new TLinXMLSchemaChoiceAnnotationFactory();
      choiceFactory.addChoice( "comparisonOps", false, dataModelBuilder.typeBuilder( "ComparisonOpsType" ) );
      choiceFactory.addChoice( "spatialOps", false, dataModelBuilder.typeBuilder( "SpatialOpsType" ) );
      choiceFactory.addChoice( "temporalOps", false, dataModelBuilder.typeBuilder( "TemporalOpsType" ) );
      choiceFactory.addChoice( "logicOps", false, dataModelBuilder.typeBuilder( "LogicOpsType" ) );
      choiceFactory.addChoice( "extensionOps", false, dataModelBuilder.typeBuilder( "ExtensionOpsType" ) );
      choiceFactory.addChoice( "Function", false, dataModelBuilder.typeBuilder( "FunctionType" ) );
      choiceFactory.addChoice( "_Id", true, dataModelBuilder.typeBuilder( "AbstractIdType" ) );
      // Declared as a single OBJECT_TYPE value, whereas BinaryLogicOpType uses a list of
      // DATA_OBJECT_TYPE for the same property name.
      tb.addProperty( "comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id", TLcdCoreDataTypes.OBJECT_TYPE ).
        nullable( false ).
        annotateFromFactory( choiceFactory );
    }

    // The abstract base of AbstractAdhocQueryExpressionType. Its only property, handle, is an
    // optional string inherited by that subtype.
    tb = dataModelBuilder.typeBuilder( "AbstractQueryExpressionType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "handle", TLcdCoreDataTypes.STRING_TYPE );

    // Concrete and standalone. content is a list of arbitrary objects and type is an optional
    // QName, so a literal may carry mixed content with or without a declared type.
    tb = dataModelBuilder.typeBuilder( "LiteralType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "type", TLcdXMLBuiltInDataTypes.QName );
    tb.addProperty( "content", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // The third SpatialOpsType subtype. Neither operand list is required, and unlike the binary
    // spatial type it has no type property.
    tb = dataModelBuilder.typeBuilder( "BBOXType" )
                         .superType( "SpatialOpsType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tb.addProperty( "any", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // The only concrete subtype of AbstractIdType in this model, so the _Id choice in the filter
    // and logic types has this as its sole concrete candidate here. rid is its only required
    // property, and version takes the three-member VersionType union.
    tb = dataModelBuilder.typeBuilder( "ResourceIdType" )
                         .superType( "AbstractIdType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "endDate", TLcdXMLBuiltInDataTypes.DateTime );
    tb.addProperty( "previousRid", TLcdCoreDataTypes.STRING_TYPE );
    tb.addProperty( "rid", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    tb.addProperty( "startDate", TLcdXMLBuiltInDataTypes.DateTime );
    tb.addProperty( "version", "VersionType" );

    // Each identifier needs a QName name. Its Metadata again comes from the OWS 1.1 model.
    tb = dataModelBuilder.typeBuilder( "ResourceIdentifierType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "name", TLcdXMLBuiltInDataTypes.QName ).nullable( false );
    tb.addProperty( "Metadata", TLinOWS11DataTypes.MetadataType );

    // The abstract base of FilterType; AbstractAdhocQueryExpressionType's AbstractSelectionClause
    // property is untyped, so this link is the only typed one.
    tb = dataModelBuilder.typeBuilder( "AbstractSelectionClauseType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );

    // Both name and GeometryOperands are optional here, unlike ComparisonOperatorType and
    // TemporalOperatorType, where name is required.
    tb = dataModelBuilder.typeBuilder( "SpatialOperatorType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "name", "SpatialOperatorNameType" );
    tb.addProperty( "GeometryOperands", "GeometryOperandsType" );

    tb = dataModelBuilder.typeBuilder( "TemporalOperandsType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "TemporalOperand", "TemporalOperandsType_TemporalOperand" ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // The third string-valued union, with the same pattern as the temporal and spatial name types:
    // two STRING_TYPE members and a String instance class.
    tb = dataModelBuilder.typeBuilder( "ComparisonOperatorNameType" )
                         .superType( TLcdCoreDataTypes.OBJECT_TYPE )
                         .instanceClass( String.class );
    {
      TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );
      TLinXMLSchemaUnionAnnotationFactory unionFactory = new TLinXMLSchemaUnionAnnotationFactory();
      unionFactory.addMember( dataModelBuilder.typeBuilder( "ComparisonOperatorNameType_0" ) );
      unionFactory.addMember( dataModelBuilder.typeBuilder( "ComparisonOperatorNameType_1" ) );
      tb.annotateFromFactory( unionFactory );
    }

    tb = dataModelBuilder.typeBuilder( "SpatialOperatorsType" )
                         .instanceClass( ILcdDataObject.class );
    // The operator list is required, so spatial capabilities always list operators once a
    // Spatial_Capabilities section is present.
    tb.addProperty( "SpatialOperator", "SpatialOperatorType" ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // escapeChar, singleChar and wildCard are required STRING_TYPE values, and nothing in this
    // model limits their length. matchCase is an optional Boolean, and the expression list is
    // required.
    tb = dataModelBuilder.typeBuilder( "PropertyIsLikeType" )
                         .superType( "ComparisonOpsType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "escapeChar", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    tb.addProperty( "matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE );
    tb.addProperty( "singleChar", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    tb.addProperty( "wildCard", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // A STRING_TYPE subtype that serves as the first member of the VersionType union.
    tb = dataModelBuilder.typeBuilder( "VersionActionTokens" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );

    tb = dataModelBuilder.typeBuilder( "GeometryOperandsType_GeometryOperand" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "name", TLcdXMLBuiltInDataTypes.QName ).nullable( false );

    // Constraint is a required list typed by the TLinOWS11DataTypes.DomainType constant, the
    // second OWS type used directly in this model.
    tb = dataModelBuilder.typeBuilder( "ConformanceType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "Constraint", TLinOWS11DataTypes.DomainType ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // Extends AbstractSelectionClauseType and has the same one-value, seven-way choice as
    // UnaryLogicOpType, including the _Id flag set to true. A filter's root therefore holds
    // exactly one operator, function or identifier object.
    tb = dataModelBuilder.typeBuilder( "FilterType" )
                         .superType( "AbstractSelectionClauseType" )
                         .instanceClass( ILcdDataObject.class );
    {
      TLinXMLSchemaChoiceAnnotationFactory choiceFactory = new TLinXMLSchemaChoiceAnnotationFactory();
      choiceFactory.addChoice( "comparisonOps", false, dataModelBuilder.typeBuilder( "ComparisonOpsType" ) );
      choiceFactory.addChoice( "spatialOps", false, dataModelBuilder.typeBuilder( "SpatialOpsType" ) );
      choiceFactory.addChoice( "temporalOps", false, dataModelBuilder.typeBuilder( "TemporalOpsType" ) );
      choiceFactory.addChoice( "logicOps", false, dataModelBuilder.typeBuilder( "LogicOpsType" ) );
      choiceFactory.addChoice( "extensionOps", false, dataModelBuilder.typeBuilder( "ExtensionOpsType" ) );
      choiceFactory.addChoice( "Function", false, dataModelBuilder.typeBuilder( "FunctionType" ) );
      choiceFactory.addChoice( "_Id", true, dataModelBuilder.typeBuilder( "AbstractIdType" ) );
      tb.addProperty( "comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id", TLcdCoreDataTypes.OBJECT_TYPE ).
        nullable( false ).
        annotateFromFactory( choiceFactory );
    }

    tb = dataModelBuilder.typeBuilder( "Temporal_CapabilitiesType" )
                         .instanceClass( ILcdDataObject.class );
    // Both temporal capability parts are required, mirroring Spatial_CapabilitiesType.
    tb.addProperty( "TemporalOperands", "TemporalOperandsType" ).nullable( false );
    tb.addProperty( "TemporalOperators", "TemporalOperatorsType" ).nullable( false );

    tb = dataModelBuilder.typeBuilder( "PropertyIsNullType" )
                         .superType( "ComparisonOpsType" )
                         .instanceClass( ILcdDataObject.class );
    // A single optional expression, not a list.
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE );

    tb = dataModelBuilder.typeBuilder( "UomSymbol" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );

    // Holds a single required expression and is used as the required UpperBoundary of
    // PropertyIsBetweenType.
    tb = dataModelBuilder.typeBuilder( "UpperBoundaryType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE ).nullable( false );

    // The _0 and _1 name variants are plain STRING_TYPE subtypes with no other configuration; they
    // only matter as members of the unions above.
    tb = dataModelBuilder.typeBuilder( "ComparisonOperatorNameType_1" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );

    tb = dataModelBuilder.typeBuilder( "AvailableFunctionsType" )
                         .instanceClass( ILcdDataObject.class );
    // The required list of AvailableFunctionType entries, each with a required name and return
    // QName.
    tb.addProperty( "Function", "AvailableFunctionType" ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // No instance class is set. The supertype is the data-object type that TLcdXMLDataModelBuilder
    // gives for DOUBLE_TYPE, extended with a required uom typed by the UomIdentifier union.
    // DistanceBufferType's Distance uses this type.
    tb = dataModelBuilder.typeBuilder( "MeasureType" )
                         .superType( TLcdXMLDataModelBuilder.getDataObjectTypeForPrimitiveType( TLcdCoreDataTypes.DOUBLE_TYPE ) );
    tb.addProperty( "uom", "UomIdentifier" ).nullable( false );

    // A simple type whose instances are java.util.List values; TypeNamesListType is built the same
    // way.
    tb = dataModelBuilder.typeBuilder( "AliasesType" )
                         .superType( TLcdCoreDataTypes.OBJECT_TYPE )
                         .instanceClass( List.class );
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );

    // Abstract and property-less; BinaryTemporalOpType is its only subtype in this file, and it is
    // the temporalOps choice target.
    tb = dataModelBuilder.typeBuilder( "TemporalOpsType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );

    tb = dataModelBuilder.typeBuilder( "ComparisonOperatorNameType_0" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );

    tb = dataModelBuilder.typeBuilder( "SpatialOperatorNameType_0" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );

    tb = dataModelBuilder.typeBuilder( "SpatialOperatorNameType_1" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );

    // ValueReference is required and typed by xpath, so its value is a TLcdXMLXPathString;
    // SortOrder may be left null.
    tb = dataModelBuilder.typeBuilder( "SortPropertyType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "ValueReference", "xpath" ).nullable( false );
    tb.addProperty( "SortOrder", "SortOrderType" );

    tb = dataModelBuilder.typeBuilder( "ExtensionOperatorType" )
                         .instanceClass( ILcdDataObject.class );
    // An extension operator is identified only by its required QName name.
    tb.addProperty( "name", TLcdXMLBuiltInDataTypes.QName ).nullable( false );

    // Three single required values: the tested expression and the two boundary objects, each of
    // which wraps its own expression.
    tb = dataModelBuilder.typeBuilder( "PropertyIsBetweenType" )
                         .superType( "ComparisonOpsType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE ).nullable( false );
    tb.addProperty( "LowerBoundary", "LowerBoundaryType" ).nullable( false );
    tb.addProperty( "UpperBoundary", "UpperBoundaryType" ).nullable( false );

    // Both nilReason and expression are optional single values.
    tb = dataModelBuilder.typeBuilder( "PropertyIsNilType" )
                         .superType( "ComparisonOpsType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "nilReason", TLcdCoreDataTypes.STRING_TYPE );
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE );

    // Extends TemporalOpsType with the same shape as BinarySpatialOpType: two optional untyped
    // lists plus the annotated type QName.
    tb = dataModelBuilder.typeBuilder( "BinaryTemporalOpType" )
                         .superType( "TemporalOpsType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tb.addProperty( "any", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tb.addProperty( "type", TLcdXMLBuiltInDataTypes.QName ).annotate( new TLinXMLDataPropertyElementNameAnnotation() );

    // Named as a supertype earlier by DistanceBufferType, BinarySpatialOpType and BBOXType. It is
    // configured only here, showing that declaration order does not have to follow the type
    // hierarchy.
    tb = dataModelBuilder.typeBuilder( "SpatialOpsType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );

    // A STRING_TYPE subtype used only as the optional matchAction of BinaryComparisonOpType.
    tb = dataModelBuilder.typeBuilder( "MatchActionType" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );

    // The supertype is STRING_TYPE but the instance class is TLcdXMLXPathString, so values of this
    // type, such as SortPropertyType.ValueReference, are TLcdXMLXPathString objects and not plain
    // strings.
    tb = dataModelBuilder.typeBuilder( "xpath" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( TLcdXMLXPathString.class );
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );

    tb = dataModelBuilder.typeBuilder( "TemporalOperatorNameType_0" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );

    // Instances are java.util.List values. This is the type of the required typeNames property of
    // AbstractAdhocQueryExpressionType.
    tb = dataModelBuilder.typeBuilder( "TypeNamesListType" )
                         .superType( TLcdCoreDataTypes.OBJECT_TYPE )
                         .instanceClass( List.class );
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );

    tb = dataModelBuilder.typeBuilder( "TemporalOperatorNameType_1" )
                         .superType( TLcdCoreDataTypes.STRING_TYPE )
                         .instanceClass( String.class );

    tb = dataModelBuilder.typeBuilder( "ArgumentType" )
                         .instanceClass( ILcdDataObject.class );
    // name and Type are required; Metadata reuses the OWS MetadataType, as in
    // AvailableFunctionType.
    tb.addProperty( "name", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    tb.addProperty( "Metadata", TLinOWS11DataTypes.MetadataType );
    tb.addProperty( "Type", TLcdXMLBuiltInDataTypes.QName ).nullable( false );

    tb = dataModelBuilder.typeBuilder( "ComparisonOperatorsType" )
                         .instanceClass( ILcdDataObject.class );
    // The required list of ComparisonOperatorType entries offered under Scalar_CapabilitiesType.
    tb.addProperty( "ComparisonOperator", "ComparisonOperatorType" ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // Extends LogicOpsType and combines several operands, unlike UnaryLogicOpType, which holds
    // one.
    tb = dataModelBuilder.typeBuilder( "BinaryLogicOpType" )
                         .superType( "LogicOpsType" )
                         .instanceClass( ILcdDataObject.class );
    {
      TLinXMLSchemaChoiceAnnotationFactory choiceFactory = new TLinXMLSchemaChoiceAnnotationFactory();
      // Every choice, not only _Id, passes true here, which is the difference from the unary and
      // filter choice lists.
      choiceFactory.addChoice( "comparisonOps", true, dataModelBuilder.typeBuilder( "ComparisonOpsType" ) );
      choiceFactory.addChoice( "spatialOps", true, dataModelBuilder.typeBuilder( "SpatialOpsType" ) );
      choiceFactory.addChoice( "temporalOps", true, dataModelBuilder.typeBuilder( "TemporalOpsType" ) );
      choiceFactory.addChoice( "logicOps", true, dataModelBuilder.typeBuilder( "LogicOpsType" ) );
      choiceFactory.addChoice( "extensionOps", true, dataModelBuilder.typeBuilder( "ExtensionOpsType" ) );
      choiceFactory.addChoice( "Function", true, dataModelBuilder.typeBuilder( "FunctionType" ) );
      choiceFactory.addChoice( "_Id", true, dataModelBuilder.typeBuilder( "AbstractIdType" ) );
      // A required list of DATA_OBJECT_TYPE values. Each element is one of the seven alternatives,
      // so operands of different kinds can be mixed in one list.
      tb.addProperty( "comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id", TLcdCoreDataTypes.DATA_OBJECT_TYPE ).
        collectionType( TLcdDataProperty.CollectionType.LIST ).
        nullable( false ).
        annotateFromFactory( choiceFactory );
    }
    // This runs after the block, while tb still refers to BinaryLogicOpType, so type is attached
    // to it. Moving this line below the next typeBuilder call would attach type to
    // LowerBoundaryType instead.
    tb.addProperty( "type", TLcdXMLBuiltInDataTypes.QName ).annotate( new TLinXMLDataPropertyElementNameAnnotation() );

    tb = dataModelBuilder.typeBuilder( "LowerBoundaryType" )
                         .instanceClass( ILcdDataObject.class );
    // A single expression with no nullable(false) setting; it is the LowerBoundary value of
    // PropertyIsBetweenType.
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE );

    // The abstract base of both logic operator types and itself a logicOps choice target, so logic
    // operators can nest inside each other.
    tb = dataModelBuilder.typeBuilder( "LogicOpsType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );

    tb = dataModelBuilder.typeBuilder( "TemporalOperatorType" )
                         .instanceClass( ILcdDataObject.class );
    // The name is required and typed by the TemporalOperatorNameType union; TemporalOperands may
    // be omitted.
    tb.addProperty( "name", "TemporalOperatorNameType" ).nullable( false );
    tb.addProperty( "TemporalOperands", "TemporalOperandsType" );

    tb = dataModelBuilder.typeBuilder( "AbstractProjectionClauseType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );

    tb = dataModelBuilder.typeBuilder( "Extended_CapabilitiesType" )
                         .instanceClass( ILcdDataObject.class );
    // The only property of the extended capabilities, and it is optional.
    tb.addProperty( "AdditionalOperators", "AdditionalOperatorsType" );

    // A subtype of the XML built-in anyURI with java.net.URI instances; it is the second member of
    // the UomIdentifier union.
    tb = dataModelBuilder.typeBuilder( "UomURI" )
                         .superType( TLcdXMLBuiltInDataTypes.anyURI )
                         .instanceClass( URI.class );
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );

    // Abstract and property-less. ResourceIdType is its only subtype here, and it is the _Id
    // choice target in all three choice lists.
    tb = dataModelBuilder.typeBuilder( "AbstractIdType" )
                         .abstractType( true )
                         .instanceClass( ILcdDataObject.class );

    // Declares no properties and no supertype, so an instance carries no values in this model.
    tb = dataModelBuilder.typeBuilder( "_LogicalOperators" )
                         .instanceClass( ILcdDataObject.class );

    // The fifth ComparisonOpsType subtype. matchAction and matchCase are optional, the expression
    // list is required, and type is annotated like the other binary operators.
    tb = dataModelBuilder.typeBuilder( "BinaryComparisonOpType" )
                         .superType( "ComparisonOpsType" )
                         .instanceClass( ILcdDataObject.class );
    tb.addProperty( "matchAction", "MatchActionType" );
    tb.addProperty( "matchCase", TLcdCoreDataTypes.BOOLEAN_TYPE );
    tb.addProperty( "expression", TLcdCoreDataTypes.OBJECT_TYPE ).
      collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );
    tb.addProperty( "type", TLcdXMLBuiltInDataTypes.QName ).annotate( new TLinXMLDataPropertyElementNameAnnotation() );

    // A union of UomSymbol, with String instances, and UomURI, with URI instances. Object is the
    // only instance class common to both, and MeasureType.uom uses this union.
    tb = dataModelBuilder.typeBuilder( "UomIdentifier" )
                         .superType( TLcdCoreDataTypes.OBJECT_TYPE )
                         .instanceClass( Object.class );
    {
      TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType( dataModelBuilder, tb );
      TLinXMLSchemaUnionAnnotationFactory unionFactory = new TLinXMLSchemaUnionAnnotationFactory();
      unionFactory.addMember( dataModelBuilder.typeBuilder( "UomSymbol" ) );
      unionFactory.addMember( dataModelBuilder.typeBuilder( "UomURI" ) );
      tb.annotateFromFactory( unionFactory );
    }

    // The display names come from a resource bundle whose base name is this class's package path
    // followed by its simple name. It is set after every type has been configured.
    dataModelBuilder.displayNameProvider( new TLcdResourceBundleDataModelDisplayNameProvider( "com/luciad/internal/ogc/filter/model/TLinOGCFilter20DataTypes" ) );
    // Turns everything registered on the builder into the model. This is the only value
    // createDataModel returns, and it becomes DATAMODEL.
    return dataModelBuilder.createDataModel();
  }
}
