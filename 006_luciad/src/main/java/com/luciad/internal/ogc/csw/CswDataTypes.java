/*
 * Builds one shared data model describing the request and response structures of the CSW 2.0.2
 * catalogue interface, and exposes its types as constants. A single private builder method
 * declares every type and its properties, fixes defaults and nullability, and marks XML choice
 * groups. It then returns the finished model. At class initialization the model is built first and
 * stored in a static field, after which each public constant looks up one declared type from it by
 * local name. Callers get either the whole model through the accessor or individual types through
 * the constants; nothing is built again after class loading.
 */
package com.luciad.internal.ogc.csw;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.metadata.dublincore.model.DublinCoreDataTypes;
import com.luciad.format.xml.bind.common.model.CommonDataTypes;
import com.luciad.format.xml.bind.schema.SchemaBuiltInTypes;
import com.luciad.format.xml.bind.schema.SchemaValueParser;
import com.luciad.format.xml.bind.schema.support.PrimitiveTypeSupport;
import com.luciad.internal.format.ows.model.OwsDataTypes;
import com.luciad.internal.format.xml.XmlResources;
import com.luciad.internal.format.xml.bind.schema.annotation.ChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.SchemaTypeAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.XmlBindingAnnotation;
import com.luciad.internal.format.xml.util.XmlBindingSupport;
import com.luciad.internal.ogc.common.binding.OgcBindings;
import com.luciad.internal.ogc.csw.io.CswFormatSupport;
import com.luciad.ogc.filter.model.FilterDataTypes;

import java.util.List;

/**
 * Provides access to the data types used by CSW requests and responses. These data types are
 * generated based on the schemas of OGC CSW 2.0.2.
 */
public class CswDataTypes {

  /**
   * Holds the only model instance, built once during class initialization. Static fields are
   * initialized in textual order, so this field must stay above the type constants: every constant
   * calls getDeclaredType on it, and moving it below them would make those calls run against a
   * null field.
   */
  private static final TLcdDataModel dataModel = createDataModel();

  /**
   * The class only offers static members, so the private constructor keeps it from being
   * instantiated.
   */
  private CswDataTypes() {
  }

  /**
   * Each constant resolves one type by the same local name passed to typeBuilder inside
   * createDataModel. Renaming a type there requires the matching string here to change too.
   */
  public static final TLcdDataType acknowledgementType = dataModel.getDeclaredType( "AcknowledgementType" );
  public static final TLcdDataType getRecordByIdResponseType = dataModel.getDeclaredType( "GetRecordByIdResponseType" );
  public static final TLcdDataType capabilitiesType = dataModel.getDeclaredType( "CapabilitiesType" );
  public static final TLcdDataType getRecordsResponseType = dataModel.getDeclaredType( "GetRecordsResponseType" );
  public static final TLcdDataType conceptualSchemeType = dataModel.getDeclaredType( "ConceptualSchemeType" );
  public static final TLcdDataType getRecordByIdType = dataModel.getDeclaredType( "GetRecordByIdType" );
  public static final TLcdDataType abstractQueryType = dataModel.getDeclaredType( "AbstractQueryType" );
  public static final TLcdDataType schemaComponentType = dataModel.getDeclaredType( "SchemaComponentType" );
  public static final TLcdDataType queryType = dataModel.getDeclaredType( "QueryType" );
  public static final TLcdDataType queryConstraintType = dataModel.getDeclaredType( "QueryConstraintType" );
  public static final TLcdDataType typeNameListType = dataModel.getDeclaredType( "TypeNameListType" );
  public static final TLcdDataType getRecordsType = dataModel.getDeclaredType( "GetRecordsType" );
  public static final TLcdDataType getCapabilitiesType = dataModel.getDeclaredType( "GetCapabilitiesType" );
  public static final TLcdDataType getDomainType = dataModel.getDeclaredType( "GetDomainType" );
  public static final TLcdDataType requestBaseType = dataModel.getDeclaredType( "RequestBaseType" );
  public static final TLcdDataType transactionSummaryType = dataModel.getDeclaredType( "TransactionSummaryType" );
  public static final TLcdDataType abstractRecordType = dataModel.getDeclaredType( "AbstractRecordType" );
  public static final TLcdDataType insertResultType = dataModel.getDeclaredType( "InsertResultType" );
  public static final TLcdDataType recordPropertyType = dataModel.getDeclaredType( "RecordPropertyType" );
  public static final TLcdDataType requestStatusType = dataModel.getDeclaredType( "RequestStatusType" );
  public static final TLcdDataType domainValuesType = dataModel.getDeclaredType( "DomainValuesType" );
  public static final TLcdDataType elementSetNameType = dataModel.getDeclaredType( "ElementSetNameType" );
  public static final TLcdDataType transactionResponseType = dataModel.getDeclaredType( "TransactionResponseType" );
  public static final TLcdDataType harvestType = dataModel.getDeclaredType( "HarvestType" );
  public static final TLcdDataType describeRecordResponseType = dataModel.getDeclaredType( "DescribeRecordResponseType" );
  public static final TLcdDataType searchResultsType = dataModel.getDeclaredType( "SearchResultsType" );
  public static final TLcdDataType distributedSearchType = dataModel.getDeclaredType( "DistributedSearchType" );
  public static final TLcdDataType rangeOfValuesType = dataModel.getDeclaredType( "RangeOfValuesType" );
  public static final TLcdDataType emptyType = dataModel.getDeclaredType( "EmptyType" );
  public static final TLcdDataType insertType = dataModel.getDeclaredType( "InsertType" );
  public static final TLcdDataType transactionType = dataModel.getDeclaredType( "TransactionType" );
  public static final TLcdDataType describeRecordType = dataModel.getDeclaredType( "DescribeRecordType" );
  public static final TLcdDataType dcmiRecordType = dataModel.getDeclaredType( "DCMIRecordType" );
  public static final TLcdDataType getDomainResponseType = dataModel.getDeclaredType( "GetDomainResponseType" );
  public static final TLcdDataType echoedRequestType = dataModel.getDeclaredType( "EchoedRequestType" );
  public static final TLcdDataType harvestResponseType = dataModel.getDeclaredType( "HarvestResponseType" );
  public static final TLcdDataType recordType = dataModel.getDeclaredType( "RecordType" );
  public static final TLcdDataType listOfValuesType = dataModel.getDeclaredType( "ListOfValuesType" );
  public static final TLcdDataType deleteType = dataModel.getDeclaredType( "DeleteType" );
  public static final TLcdDataType briefRecordType = dataModel.getDeclaredType( "BriefRecordType" );
  public static final TLcdDataType summaryRecordType = dataModel.getDeclaredType( "SummaryRecordType" );
  public static final TLcdDataType resultType = dataModel.getDeclaredType( "ResultType" );
  public static final TLcdDataType updateType = dataModel.getDeclaredType( "UpdateType" );
  public static final TLcdDataType elementSetType = dataModel.getDeclaredType( "ElementSetType" );

  static {
    // practically never true
    if ( System.nanoTime() == Long.MIN_VALUE ) {
      ModelInitializer.initialize();
    }
  }

  /**
   * Returns the same model instance that the type constants were taken from, so types read from it
   * and the constants are the same objects.
   */
  public static TLcdDataModel getDataModel() {
    return dataModel;
  }

  /**
   * Declares every CSW type on one builder and returns the built model. Properties often refer to
   * a type by its name string before that type is configured further down. For example,
   * GetRecordByIdResponseType uses "AbstractRecordType", which is only set up later in the method.
   * The order of the blocks below therefore does not follow their dependencies.
   */
  private static TLcdDataModel createDataModel() {
    // The namespace URI passed here is the target namespace of the CSW schema, and it matches the
    // namespace given to the schema type annotation factory below.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder( "http://www.opengis.net/cat/csw/2.0.2" );

    // Runs before any type is declared, so whatever it sets up is in place while the builder is
    // being filled.
    CswFormatSupport.initialize();
    // common entities
    builder.annotate( new XmlBindingAnnotation() );
    // Adding the common model as a dependency lets types from it be referenced by the types built
    // here.
    builder.addDependency( CommonDataTypes.getDataModel() );

    // annotate the data model, derived from the CSW schema files
    builder.annotateFromFactory( new SchemaAnnotationFactory( "csw", "http://schemas.opengis.net/csw/2.0.2/csw.xsd" ) );

    // Reads the schema from a bundled resource rather than from the network. It resolves
    // referenced schemas through a resolver made from the default OGC bindings, tying the XML
    // element and type names to the data types declared below.
    builder.annotateFromFactory( new SchemaTypeAnnotationFactory( "http://www.opengis.net/cat/csw/2.0.2", XmlResources.getResource( "net/opengis/csw/2.0.2/csw.xsd" ),
                                                                  XmlBindingSupport.toResolver( OgcBindings.DEFAULT_BINDINGS ) ) );

    // A GetRecordById response holds any number of concrete records. Because the property type is
    // the abstract record type, Brief, Summary, DCMI or full records can all appear in it. Content
    // not covered by that type goes into the open "any" list.
    TLcdDataTypeBuilder tGetRecordByIdResponseType = builder.typeBuilder( "GetRecordByIdResponseType" ).instanceClass( ILcdDataObject.class );
    tGetRecordByIdResponseType.addProperty( "AbstractRecord", "AbstractRecordType" ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tGetRecordByIdResponseType.addProperty( "any", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // Extends the OWS capabilities base type and adds a FilterCapabilities property that must not
    // be null.
    builder.typeBuilder( "CapabilitiesType" ).superType( OwsDataTypes.CAPABILITIES_BASE_TYPE ).instanceClass( ILcdDataObject.class ).addProperty( "FilterCapabilities", FilterDataTypes.FILTER_CAPABILITIES_TYPE ).nullable( false );

    // Declares ElementSetType as a string-valued primitive and lets the helper create a matching
    // data object type for it. ElementSetNameType later extends "ElementSetTypeDataObjectType",
    // the name that wrapper is looked up by, so this call must stay in the method.
    PrimitiveTypeSupport.createDataObjectTypeForPrimitiveType( builder, builder.typeBuilder( "ElementSetType" ).superType( TLcdCoreDataTypes.STRING_TYPE ).instanceClass( String.class ) );

    // Result set metadata for GetRecords. Only numberOfRecordsMatched and numberOfRecordsReturned
    // are mandatory. nextRecord, expires and the schema and id URIs may be absent, and the records
    // themselves go in the Records list.
    TLcdDataTypeBuilder tSearchResultsType = builder.typeBuilder( "SearchResultsType" ).instanceClass( ILcdDataObject.class );
    tSearchResultsType.addProperty( "elementSet", "ElementSetType" );
    tSearchResultsType.addProperty( "expires", SchemaBuiltInTypes.DATE_TIME_TYPE );
    tSearchResultsType.addProperty( "nextRecord", TLcdCoreDataTypes.LONG_TYPE );
    tSearchResultsType.addProperty( "numberOfRecordsMatched", TLcdCoreDataTypes.LONG_TYPE ).nullable( false );
    tSearchResultsType.addProperty( "numberOfRecordsReturned", TLcdCoreDataTypes.LONG_TYPE ).nullable( false );
    tSearchResultsType.addProperty( "recordSchema", SchemaBuiltInTypes.ANY_URI_TYPE );
    tSearchResultsType.addProperty( "resultSetId", SchemaBuiltInTypes.ANY_URI_TYPE );
    tSearchResultsType.addProperty( "Records", "AbstractRecordType" ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tSearchResultsType.addProperty( "any", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // All three properties are mandatory, so a conceptual scheme always has a name, a document URI
    // and an authority URI.
    TLcdDataTypeBuilder tConceptualSchemeType = builder.typeBuilder( "ConceptualSchemeType" ).instanceClass( ILcdDataObject.class );
    tConceptualSchemeType.addProperty( "Name", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    tConceptualSchemeType.addProperty( "Document", SchemaBuiltInTypes.ANY_URI_TYPE ).nullable( false );
    tConceptualSchemeType.addProperty( "Authority", SchemaBuiltInTypes.ANY_URI_TYPE ).nullable( false );

    // The Response property is typed as a generic data object. The attached choice annotation
    // narrows it to either an Acknowledgement or a TransactionResponse element, and the property
    // must hold one of them.
    TLcdDataTypeBuilder tHarvestResponseType = builder.typeBuilder( "HarvestResponseType" ).instanceClass( ILcdDataObject.class );
    ChoiceAnnotationFactory dOGC_ResponseGroup = new ChoiceAnnotationFactory();
    dOGC_ResponseGroup.addChoice( "Acknowledgement", false, builder.typeBuilder( "AcknowledgementType" ) );
    dOGC_ResponseGroup.addChoice( "TransactionResponse", false, builder.typeBuilder( "TransactionResponseType" ) );
    tHarvestResponseType.addProperty( "Response", TLcdCoreDataTypes.DATA_OBJECT_TYPE ).nullable( false ).annotateFromFactory( dOGC_ResponseGroup );

    // parentSchema is optional, while schemaLanguage and targetNamespace are required. The schema
    // content itself is kept as an untyped list.
    TLcdDataTypeBuilder tSchemaComponentType = builder.typeBuilder( "SchemaComponentType" ).instanceClass( ILcdDataObject.class );
    tSchemaComponentType.addProperty( "parentSchema", SchemaBuiltInTypes.ANY_URI_TYPE );
    tSchemaComponentType.addProperty( "schemaLanguage", SchemaBuiltInTypes.ANY_URI_TYPE ).nullable( false );
    tSchemaComponentType.addProperty( "targetNamespace", SchemaBuiltInTypes.ANY_URI_TYPE ).nullable( false );
    tSchemaComponentType.addProperty( "content", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // ResultType is another string-valued primitive with its own data object wrapper.
    // GetRecordsType uses it for resultType, with the default "hits".
    PrimitiveTypeSupport.createDataObjectTypeForPrimitiveType( builder, builder.typeBuilder( "ResultType" ).superType( TLcdCoreDataTypes.STRING_TYPE ).instanceClass( String.class ) );

    // Wraps the echoed request as one mandatory untyped value.
    builder.typeBuilder( "EchoedRequestType" ).instanceClass( ILcdDataObject.class ).addProperty( "any", TLcdCoreDataTypes.OBJECT_TYPE ).nullable( false );

    // SearchStatus and SearchResults are mandatory; version and RequestId are optional.
    TLcdDataTypeBuilder tGetRecordsResponseType = builder.typeBuilder( "GetRecordsResponseType" ).instanceClass( ILcdDataObject.class );
    tGetRecordsResponseType.addProperty( "version", TLcdCoreDataTypes.STRING_TYPE );
    tGetRecordsResponseType.addProperty( "RequestId", SchemaBuiltInTypes.ANY_URI_TYPE );
    tGetRecordsResponseType.addProperty( "SearchStatus", "RequestStatusType" ).nullable( false );
    tGetRecordsResponseType.addProperty( "SearchResults", "SearchResultsType" ).nullable( false );

    // QueryType is the only concrete subtype of AbstractQueryType declared here. typeNames is
    // mandatory and uses the list-valued TypeNameListType.
    TLcdDataTypeBuilder tQueryType = builder.typeBuilder( "QueryType" ).superType( "AbstractQueryType" ).instanceClass( ILcdDataObject.class );
    tQueryType.addProperty( "typeNames", "TypeNameListType" ).nullable( false );
    // The Elements choice holds either one ElementSetName object or ElementName strings. The
    // property is typed OBJECT_TYPE because these alternatives share no narrower type. The flag
    // passed for each alternative differs between them: false for ElementSetName, true for
    // ElementName.
    ChoiceAnnotationFactory dQueryExpression = new ChoiceAnnotationFactory();
    dQueryExpression.addChoice( "ElementSetName", false, builder.typeBuilder( "ElementSetNameType" ) );
    dQueryExpression.addChoice( "ElementName", true, TLcdCoreDataTypes.STRING_TYPE );
    tQueryType.addProperty( "Elements", TLcdCoreDataTypes.OBJECT_TYPE ).nullable( false ).
        annotateFromFactory( dQueryExpression );
    // Constraint and SortBy are both optional, so a query without them has no filter and no sort
    // order.
    tQueryType.addProperty( "Constraint", "QueryConstraintType" );
    tQueryType.addProperty( "SortBy", FilterDataTypes.SORT_BY_TYPE );

    // The "any" list is both a list and non-nullable, so an insert always carries a list of
    // records to insert.
    TLcdDataTypeBuilder tInsertType = builder.typeBuilder( "InsertType" ).instanceClass( ILcdDataObject.class );
    tInsertType.addProperty( "handle", TLcdCoreDataTypes.STRING_TYPE );
    tInsertType.addProperty( "typeName", SchemaBuiltInTypes.ANY_URI_TYPE );
    tInsertType.addProperty( "any", TLcdCoreDataTypes.OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // A summary record extends the abstract record type. identifier and title are mandatory lists,
    // and type is a single optional literal. The remaining Dublin Core elements and BoundingBox
    // are optional lists.
    TLcdDataTypeBuilder tSummaryRecordType = builder.typeBuilder( "SummaryRecordType" ).superType( "AbstractRecordType" ).instanceClass( ILcdDataObject.class );
    tSummaryRecordType.addProperty( "identifier", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );
    tSummaryRecordType.addProperty( "title", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );
    tSummaryRecordType.addProperty( "type", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE );
    tSummaryRecordType.addProperty( "subject", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tSummaryRecordType.addProperty( "format", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tSummaryRecordType.addProperty( "relation", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tSummaryRecordType.addProperty( "modified", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tSummaryRecordType.addProperty( "abstract_", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tSummaryRecordType.addProperty( "spatial", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tSummaryRecordType.addProperty( "BoundingBox", OwsDataTypes.BOUNDING_BOX_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // Inherits service and version from RequestBaseType. Both PropertyName and ParameterName are
    // optional here.
    TLcdDataTypeBuilder tGetDomainType = builder.typeBuilder( "GetDomainType" ).superType( "RequestBaseType" ).instanceClass( ILcdDataObject.class );
    tGetDomainType.addProperty( "PropertyName", SchemaBuiltInTypes.ANY_URI_TYPE );
    tGetDomainType.addProperty( "ParameterName", SchemaBuiltInTypes.ANY_URI_TYPE );

    // Abstract and without properties of its own. It serves as the common property type for record
    // lists, and SummaryRecordType, BriefRecordType and DCMIRecordType all extend it.
    builder.typeBuilder( "AbstractRecordType" ).abstractType( true ).instanceClass( ILcdDataObject.class );

    // BriefRecord is a mandatory list. handleRef optionally links the result back to the handle of
    // an insert operation.
    TLcdDataTypeBuilder tInsertResultType = builder.typeBuilder( "InsertResultType" ).instanceClass( ILcdDataObject.class );
    tInsertResultType.addProperty( "handleRef", SchemaBuiltInTypes.ANY_URI_TYPE );
    tInsertResultType.addProperty( "BriefRecord", "BriefRecordType" ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // Source and ResourceType are mandatory. When ResourceFormat is not set it reads as
    // "application/xml", while HarvestInterval and ResponseHandler stay empty.
    TLcdDataTypeBuilder tHarvestType = builder.typeBuilder( "HarvestType" ).superType( "RequestBaseType" ).instanceClass( ILcdDataObject.class );
    tHarvestType.addProperty( "Source", SchemaBuiltInTypes.ANY_URI_TYPE ).nullable( false );
    tHarvestType.addProperty( "ResourceType", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    tHarvestType.addProperty( "ResourceFormat", TLcdCoreDataTypes.STRING_TYPE ).
        defaultValue( "application/xml" );
    tHarvestType.addProperty( "HarvestInterval", SchemaBuiltInTypes.DURATION_TYPE );
    tHarvestType.addProperty( "ResponseHandler", SchemaBuiltInTypes.ANY_URI_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // Abstract base for the request types built here with superType "RequestBaseType": GetDomain,
    // Harvest, GetRecords, GetRecordById, DescribeRecord and Transaction. Each of them inherits
    // mandatory service and version properties. GetCapabilitiesType does not; it extends the OWS
    // type instead.
    TLcdDataTypeBuilder tRequestBaseType = builder.typeBuilder( "RequestBaseType" ).abstractType( true ).instanceClass( ILcdDataObject.class );
    tRequestBaseType.addProperty( "service", OwsDataTypes.SERVICE_TYPE ).nullable( false );
    tRequestBaseType.addProperty( "version", OwsDataTypes.VERSION_TYPE ).nullable( false );

    // The defaults are parsed through the schema value parser, so they have the same value type as
    // parsed input. A request that sets none of these properties reads as startPosition 1,
    // maxRecords 10, resultType "hits" and outputFormat "application/xml".
    TLcdDataTypeBuilder tGetRecordsType = builder.typeBuilder( "GetRecordsType" ).superType( "RequestBaseType" ).instanceClass( ILcdDataObject.class );
    tGetRecordsType.addProperty( "maxRecords", TLcdCoreDataTypes.LONG_TYPE ).defaultValue( SchemaValueParser.parseLong( "10" ) );
    tGetRecordsType.addProperty( "outputFormat", TLcdCoreDataTypes.STRING_TYPE ).
        defaultValue( "application/xml" );
    tGetRecordsType.addProperty( "outputSchema", SchemaBuiltInTypes.ANY_URI_TYPE );
    tGetRecordsType.addProperty( "requestId", SchemaBuiltInTypes.ANY_URI_TYPE );
    tGetRecordsType.addProperty( "resultType", "ResultType" ).defaultValue( "hits" );
    tGetRecordsType.addProperty( "startPosition", TLcdCoreDataTypes.LONG_TYPE ).defaultValue( SchemaValueParser.parseLong( "1" ) );
    // DistributedSearch, the single Query and the untyped "any" are optional. Query is typed with
    // the abstract query type so that a QueryType instance can fill it.
    tGetRecordsType.addProperty( "DistributedSearch", "DistributedSearchType" );
    tGetRecordsType.addProperty( "ResponseHandler", SchemaBuiltInTypes.ANY_URI_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tGetRecordsType.addProperty( "Query", "AbstractQueryType" );
    tGetRecordsType.addProperty( "any", TLcdCoreDataTypes.OBJECT_TYPE );

    // Abstract and without properties; QueryType is the concrete subtype used for GetRecords
    // queries.
    builder.typeBuilder( "AbstractQueryType" ).abstractType( true ).instanceClass( ILcdDataObject.class );

    // The status carries only an optional timestamp.
    builder.typeBuilder( "RequestStatusType" ).instanceClass( ILcdDataObject.class ).addProperty( "timestamp", SchemaBuiltInTypes.DATE_TIME_TYPE );

    // Every property except the RecordProperty list is single and optional. The model therefore
    // accepts either a replacement record in "any" or property updates with a Constraint, without
    // enforcing either shape.
    TLcdDataTypeBuilder tUpdateType = builder.typeBuilder( "UpdateType" ).instanceClass( ILcdDataObject.class );
    tUpdateType.addProperty( "handle", TLcdCoreDataTypes.STRING_TYPE );
    tUpdateType.addProperty( "any", TLcdCoreDataTypes.OBJECT_TYPE );
    tUpdateType.addProperty( "RecordProperty", "RecordPropertyType" ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tUpdateType.addProperty( "Constraint", "QueryConstraintType" );

    // Id is a mandatory list of URIs, so a request names at least the list of records to fetch.
    // outputFormat defaults to "application/xml", the same as in the other requests.
    TLcdDataTypeBuilder tGetRecordByIdType = builder.typeBuilder( "GetRecordByIdType" ).superType( "RequestBaseType" ).instanceClass( ILcdDataObject.class );
    tGetRecordByIdType.addProperty( "outputFormat", TLcdCoreDataTypes.STRING_TYPE ).
        defaultValue( "application/xml" );
    tGetRecordByIdType.addProperty( "outputSchema", SchemaBuiltInTypes.ANY_URI_TYPE );
    tGetRecordByIdType.addProperty( "Id", SchemaBuiltInTypes.ANY_URI_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );
    // Optional; it refers by name to ElementSetNameType, which is declared near the end of the
    // method.
    tGetRecordByIdType.addProperty( "ElementSetName", "ElementSetNameType" );

    // Value is a mandatory list of untyped values.
    builder.typeBuilder( "ListOfValuesType" ).instanceClass( ILcdDataObject.class ).addProperty( "Value", TLcdCoreDataTypes.OBJECT_TYPE ).
              collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // An acknowledgement always has a timestamp and the echoed request; RequestId is optional.
    TLcdDataTypeBuilder tAcknowledgementType = builder.typeBuilder( "AcknowledgementType" ).instanceClass( ILcdDataObject.class );
    tAcknowledgementType.addProperty( "timeStamp", SchemaBuiltInTypes.DATE_TIME_TYPE ).nullable( false );
    tAcknowledgementType.addProperty( "EchoedRequest", "EchoedRequestType" ).nullable( false );
    tAcknowledgementType.addProperty( "RequestId", SchemaBuiltInTypes.ANY_URI_TYPE );

    // Unlike update, delete makes its Constraint mandatory, so a delete always states which
    // records it selects.
    TLcdDataTypeBuilder tDeleteType = builder.typeBuilder( "DeleteType" ).instanceClass( ILcdDataObject.class );
    tDeleteType.addProperty( "handle", TLcdCoreDataTypes.STRING_TYPE );
    tDeleteType.addProperty( "typeName", SchemaBuiltInTypes.ANY_URI_TYPE );
    tDeleteType.addProperty( "Constraint", "QueryConstraintType" ).nullable( false );

    // schemaLanguage defaults to the XML Schema namespace URI, parsed as a URI value rather than
    // kept as a plain string. TypeName is an optional list of qualified names.
    TLcdDataTypeBuilder tDescribeRecordType = builder.typeBuilder( "DescribeRecordType" ).superType( "RequestBaseType" ).instanceClass( ILcdDataObject.class );
    tDescribeRecordType.addProperty( "outputFormat", TLcdCoreDataTypes.STRING_TYPE ).
        defaultValue( "application/xml" );
    tDescribeRecordType.addProperty( "schemaLanguage", SchemaBuiltInTypes.ANY_URI_TYPE ).defaultValue( SchemaValueParser.parseUri( "http://www.w3.org/XML/Schema" ) );
    tDescribeRecordType.addProperty( "TypeName", SchemaBuiltInTypes.QNAME_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // Both bounds are mandatory untyped values, so a range always has a minimum and a maximum.
    TLcdDataTypeBuilder tRangeOfValuesType = builder.typeBuilder( "RangeOfValuesType" ).instanceClass( ILcdDataObject.class );
    tRangeOfValuesType.addProperty( "MinValue", TLcdCoreDataTypes.OBJECT_TYPE ).nullable( false );
    tRangeOfValuesType.addProperty( "MaxValue", TLcdCoreDataTypes.OBJECT_TYPE ).nullable( false );

    // hopCount is the only property and defaults to 2 when it is absent.
    builder.typeBuilder( "DistributedSearchType" ).instanceClass( ILcdDataObject.class ).
              addProperty( "hopCount", TLcdCoreDataTypes.LONG_TYPE ).defaultValue( SchemaValueParser.parseLong( "2" ) );

    // verboseResponse defaults to false, parsed as a boolean value.
    TLcdDataTypeBuilder tTransactionType = builder.typeBuilder( "TransactionType" ).superType( "RequestBaseType" ).instanceClass( ILcdDataObject.class );
    tTransactionType.addProperty( "requestId", SchemaBuiltInTypes.ANY_URI_TYPE );
    tTransactionType.addProperty( "verboseResponse", TLcdCoreDataTypes.BOOLEAN_TYPE ).defaultValue( SchemaValueParser.parseBoolean( "false" ) );
    // Operation is a mandatory list of generic data objects. This choice annotation limits each
    // element to an Insert, Update or Delete object, and each alternative is registered with the
    // flag true.
    ChoiceAnnotationFactory dOGC_TransactionGroup = new ChoiceAnnotationFactory();
    dOGC_TransactionGroup.addChoice( "Insert", true, builder.typeBuilder( "InsertType" ) );
    dOGC_TransactionGroup.addChoice( "Update", true, builder.typeBuilder( "UpdateType" ) );
    dOGC_TransactionGroup.addChoice( "Delete", true, builder.typeBuilder( "DeleteType" ) );
    tTransactionType.addProperty( "Operation", TLcdCoreDataTypes.DATA_OBJECT_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST ).
        nullable( false ).annotateFromFactory( dOGC_TransactionGroup );

    // TransactionSummary is mandatory; InsertResult is an optional list.
    TLcdDataTypeBuilder tTransactionResponseType = builder.typeBuilder( "TransactionResponseType" ).instanceClass( ILcdDataObject.class );
    tTransactionResponseType.addProperty( "version", TLcdCoreDataTypes.STRING_TYPE );
    tTransactionResponseType.addProperty( "TransactionSummary", "TransactionSummaryType" ).nullable( false );
    tTransactionResponseType.addProperty( "InsertResult", "InsertResultType" ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // A list-valued primitive: its instance class is List and its super type is OBJECT_TYPE. The
    // helper adds a data object wrapper in the same way as for the string primitives above.
    PrimitiveTypeSupport.createDataObjectTypeForPrimitiveType( builder, builder.typeBuilder( "TypeNameListType" ).superType( TLcdCoreDataTypes.OBJECT_TYPE ).instanceClass( List.class ) );

    // version is mandatory. The Constraint choice holds either a filter object or CQL text, typed
    // OBJECT_TYPE because a filter object and a string have no common narrower type.
    TLcdDataTypeBuilder tQueryConstraintType = builder.typeBuilder( "QueryConstraintType" ).instanceClass( ILcdDataObject.class );
    tQueryConstraintType.addProperty( "version", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    ChoiceAnnotationFactory dQueryConstraint = new ChoiceAnnotationFactory();
    dQueryConstraint.addChoice( "Filter", false, FilterDataTypes.FILTER_TYPE );
    dQueryConstraint.addChoice( "CqlText", false, TLcdCoreDataTypes.STRING_TYPE );
    tQueryConstraintType.addProperty( "Constraint", TLcdCoreDataTypes.OBJECT_TYPE ).nullable( false ).
        annotateFromFactory( dQueryConstraint );

    // Extends the abstract record type with one optional list of Dublin Core literals. RecordType
    // builds on this type further down.
    builder.typeBuilder( "DCMIRecordType" ).superType( "AbstractRecordType" ).instanceClass( ILcdDataObject.class ).
        addProperty( "DCElements", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // Name is mandatory and Value is an optional untyped value.
    TLcdDataTypeBuilder tRecordPropertyType = builder.typeBuilder( "RecordPropertyType" ).instanceClass( ILcdDataObject.class );
    tRecordPropertyType.addProperty( "Name", TLcdCoreDataTypes.STRING_TYPE ).nullable( false );
    tRecordPropertyType.addProperty( "Value", TLcdCoreDataTypes.OBJECT_TYPE );

    // type is a mandatory qualified name, while uom, PropertyName and ParameterName are optional.
    TLcdDataTypeBuilder tDomainValuesType = builder.typeBuilder( "DomainValuesType" ).instanceClass( ILcdDataObject.class );
    tDomainValuesType.addProperty( "type", SchemaBuiltInTypes.QNAME_TYPE ).nullable( false );
    tDomainValuesType.addProperty( "uom", SchemaBuiltInTypes.ANY_URI_TYPE );
    tDomainValuesType.addProperty( "PropertyName", SchemaBuiltInTypes.ANY_URI_TYPE );
    tDomainValuesType.addProperty( "ParameterName", SchemaBuiltInTypes.ANY_URI_TYPE );
    // The combined property is generic and nullable, and the choice restricts it to exactly one of
    // the three value descriptions: a list, a conceptual scheme or a range.
    ChoiceAnnotationFactory dOGC_DomainValuesGroup = new ChoiceAnnotationFactory();
    dOGC_DomainValuesGroup.addChoice( "ListOfValues", false, builder.typeBuilder( "ListOfValuesType" ) );
    dOGC_DomainValuesGroup.addChoice( "ConceptualScheme", false, builder.typeBuilder( "ConceptualSchemeType" ) );
    dOGC_DomainValuesGroup.addChoice( "RangeOfValues", false, builder.typeBuilder( "RangeOfValuesType" ) );
    tDomainValuesType.addProperty( "ListOfValues_ConceptualScheme_RangeOfValues", TLcdCoreDataTypes.DATA_OBJECT_TYPE ).
        annotateFromFactory( dOGC_DomainValuesGroup );

    // Holds an optional list of schema components.
    builder.typeBuilder( "DescribeRecordResponseType" ).instanceClass( ILcdDataObject.class ).
        addProperty( "SchemaComponent", "SchemaComponentType" ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // Same mandatory identifier and title lists as SummaryRecordType, but with only type and
    // BoundingBox beside them.
    TLcdDataTypeBuilder tBriefRecordType = builder.typeBuilder( "BriefRecordType" ).superType( "AbstractRecordType" ).instanceClass( ILcdDataObject.class );
    tBriefRecordType.addProperty( "identifier", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );
    tBriefRecordType.addProperty( "title", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );
    tBriefRecordType.addProperty( "type", DublinCoreDataTypes.SIMPLE_LITERAL_TYPE );
    tBriefRecordType.addProperty( "BoundingBox", OwsDataTypes.BOUNDING_BOX_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // DomainValues is a mandatory list.
    builder.typeBuilder( "GetDomainResponseType" ).instanceClass( ILcdDataObject.class ).addProperty( "DomainValues", "DomainValuesType" ).
              collectionType( TLcdDataProperty.CollectionType.LIST ).nullable( false );

    // Extends DCMIRecordType, so it carries DCElements plus AnyText entries of EmptyType and
    // optional bounding boxes.
    TLcdDataTypeBuilder tRecordType = builder.typeBuilder( "RecordType" ).superType( "DCMIRecordType" ).instanceClass( ILcdDataObject.class );
    tRecordType.addProperty( "AnyText", "EmptyType" ).collectionType( TLcdDataProperty.CollectionType.LIST );
    tRecordType.addProperty( "BoundingBox", OwsDataTypes.BOUNDING_BOX_TYPE ).collectionType( TLcdDataProperty.CollectionType.LIST );

    // No instance class is set here; the type builds on the wrapper created for ElementSetType and
    // adds an optional typeNames list.
    builder.typeBuilder( "ElementSetNameType" ).superType( "ElementSetTypeDataObjectType" ).addProperty( "typeNames", "TypeNameListType" );

    // A type with no properties, used for the AnyText entries of RecordType.
    builder.typeBuilder( "EmptyType" ).instanceClass( ILcdDataObject.class );

    // Extends the OWS GetCapabilities type and gives service a default value, so a request without
    // an explicit service reads as this CSW service URI.
    builder.typeBuilder( "GetCapabilitiesType" ).superType( OwsDataTypes.GET_CAPABILITIES_TYPE ).instanceClass( ILcdDataObject.class ).
              addProperty( "service", OwsDataTypes.SERVICE_TYPE ).defaultValue( "http://www.opengis.net/cat/csw" );

    // All four properties are optional, and each count is a long when present.
    TLcdDataTypeBuilder tTransactionSummaryType = builder.typeBuilder( "TransactionSummaryType" ).instanceClass( ILcdDataObject.class );
    tTransactionSummaryType.addProperty( "requestId", SchemaBuiltInTypes.ANY_URI_TYPE );
    tTransactionSummaryType.addProperty( "totalInserted", TLcdCoreDataTypes.LONG_TYPE );
    tTransactionSummaryType.addProperty( "totalUpdated", TLcdCoreDataTypes.LONG_TYPE );
    tTransactionSummaryType.addProperty( "totalDeleted", TLcdCoreDataTypes.LONG_TYPE );

    // Display names come from a resource bundle at this path. It must be set before
    // createDataModel is called for the names to belong to the model.
    builder.displayNameProvider( new TLcdResourceBundleDataModelDisplayNameProvider( "com/luciad/internal/ogc/csw/model/TLinCSW20DataTypes" ) );
    // Builds the model from everything declared above. Every type named by a string in this method
    // has been configured by this point.
    return builder.createDataModel();
  }

}
