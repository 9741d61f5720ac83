/*
 * Builds one typed data model for catalogue-service XML documents when the class is loaded, and
 * exposes it through getDataModel and one constant per declared type. createDataModel starts a
 * builder, adds the OWS model as a dependency, attaches schema-derived annotations from two
 * factories, and then refines types by name: super types, instance classes, properties, list and
 * nullability flags, defaults, and choice and union annotations. Static fields are initialized in
 * text order, so the model field is filled before the type constants look themselves up in it. The
 * private constructor leaves the static members as the only way in.
 */
package com.luciad.ogc.catalog.binding;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.gml32.model.Gml32Types;
import com.luciad.format.metadata.dublincore.model.DublinCoreDataTypes;
import com.luciad.format.xml.bind.ows.model.OwsDataModel;
import com.luciad.format.xml.bind.schema.SchemaBuiltInTypes;
import com.luciad.format.xml.bind.schema.SchemaValues;
import com.luciad.format.xml.bind.schema.dataobject.PrimitiveDataObjectTypes;
import com.luciad.internal.format.xml.XmlResourceLocator;
import com.luciad.internal.format.xml.bind.schema.annotation.BindingInfoAnnotation;
import com.luciad.internal.format.xml.bind.schema.annotation.ChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.SchemaAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.UnionTypeAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.XmlSchemaModelAnnotation;
import com.luciad.internal.format.xml.resolver.SchemaResolvers;
import com.luciad.internal.ogc.common.request.GetCapabilitiesRequest;
import com.luciad.internal.ogc.common.schema.OgcSchemaLocations;
import com.luciad.internal.ogc.common.schema.OgcSchemas;
import com.luciad.ogc.filter.schema.FilterDataTypes;
import com.luciad.ogc.ows.model.OwsDataTypes;

import java.util.List;

/**
 * Data model for the CSW XML Schema.
 */
public class CswDataModel {

  /**
   * Built once during class initialization and shared by every caller. It must stay above the type
   * constants: if it were declared below them, they would run getDeclaredType on a field that is
   * still null and class loading would fail.
   */
  private static final TLcdDataModel dataModel = createDataModel();

  /**
   * Each constant looks up a type by the exact name used in createDataModel, either through a
   * typeBuilder call or through the schema annotations. Renaming a type there requires the
   * matching string here to change as well.
   */
  public static final TLcdDataType requestStatusType = dataModel.getDeclaredType("RequestStatusType");
  public static final TLcdDataType federatedCatalogueType = dataModel.getDeclaredType("FederatedCatalogueType");
  public static final TLcdDataType emptyType = dataModel.getDeclaredType("EmptyType");
  public static final TLcdDataType getRecordsResponseType = dataModel.getDeclaredType("GetRecordsResponseType");
  public static final TLcdDataType federatedSearchResultBaseType = dataModel.getDeclaredType("FederatedSearchResultBaseType");
  public static final TLcdDataType sourceType = dataModel.getDeclaredType("SourceType");
  public static final TLcdDataType abstractRecordType = dataModel.getDeclaredType("AbstractRecordType");
  public static final TLcdDataType acknowledgementType = dataModel.getDeclaredType("AcknowledgementType");
  public static final TLcdDataType resultTypeType = dataModel.getDeclaredType("ResultTypeType");
  public static final TLcdDataType federatedSearchResultType = dataModel.getDeclaredType("FederatedSearchResultType");
  public static final TLcdDataType getDomainType = dataModel.getDeclaredType("GetDomainType");
  public static final TLcdDataType domainValuesType = dataModel.getDeclaredType("DomainValuesType");
  public static final TLcdDataType transactionResponseType = dataModel.getDeclaredType("TransactionResponseType");
  public static final TLcdDataType requestBaseType = dataModel.getDeclaredType("RequestBaseType");
  public static final TLcdDataType listOfValuesType = dataModel.getDeclaredType("ListOfValuesType");
  public static final TLcdDataType federatedExceptionType = dataModel.getDeclaredType("FederatedExceptionType");
  public static final TLcdDataType getDomainResponseType = dataModel.getDeclaredType("GetDomainResponseType");
  public static final TLcdDataType capabilitiesType = dataModel.getDeclaredType("CapabilitiesType");
  public static final TLcdDataType transactionType = dataModel.getDeclaredType("TransactionType");
  public static final TLcdDataType summaryRecordType = dataModel.getDeclaredType("SummaryRecordType");
  public static final TLcdDataType recordType = dataModel.getDeclaredType("RecordType");
  public static final TLcdDataType harvestResponseType = dataModel.getDeclaredType("HarvestResponseType");
  public static final TLcdDataType queryType = dataModel.getDeclaredType("QueryType");
  public static final TLcdDataType distributedSearchType = dataModel.getDeclaredType("DistributedSearchType");
  public static final TLcdDataType temporalExtentTypeBegin = dataModel.getDeclaredType("TemporalExtentType_begin");
  public static final TLcdDataType deleteType = dataModel.getDeclaredType("DeleteType");
  public static final TLcdDataType temporalExtentTypeEnd = dataModel.getDeclaredType("TemporalExtentType_end");
  public static final TLcdDataType echoedRequestType = dataModel.getDeclaredType("EchoedRequestType");
  public static final TLcdDataType recordPropertyType = dataModel.getDeclaredType("RecordPropertyType");
  public static final TLcdDataType resultsStatusType = dataModel.getDeclaredType("ResultsStatusType");
  public static final TLcdDataType searchResultsType = dataModel.getDeclaredType("SearchResultsType");
  public static final TLcdDataType insertType = dataModel.getDeclaredType("InsertType");
  public static final TLcdDataType getRecordsType = dataModel.getDeclaredType("GetRecordsType");
  public static final TLcdDataType getDomainTypeValueReference = dataModel.getDeclaredType("GetDomainType_ValueReference");
  public static final TLcdDataType abstractQueryType = dataModel.getDeclaredType("AbstractQueryType");
  public static final TLcdDataType updateType = dataModel.getDeclaredType("UpdateType");
  public static final TLcdDataType unHarvestType = dataModel.getDeclaredType("UnHarvestType");
  public static final TLcdDataType getCapabilitiesType = dataModel.getDeclaredType("GetCapabilitiesType");
  public static final TLcdDataType elementSetNameType = dataModel.getDeclaredType("ElementSetNameType");
  public static final TLcdDataType unHarvestResponseType = dataModel.getDeclaredType("UnHarvestResponseType");
  public static final TLcdDataType getRecordByIdType = dataModel.getDeclaredType("GetRecordByIdType");
  public static final TLcdDataType requiredElementSetNamesType = dataModel.getDeclaredType("RequiredElementSetNamesType");
  public static final TLcdDataType rangeOfValuesType = dataModel.getDeclaredType("RangeOfValuesType");
  public static final TLcdDataType temporalExtentType = dataModel.getDeclaredType("TemporalExtentType");
  public static final TLcdDataType dcmiRecordType = dataModel.getDeclaredType("DCMIRecordType");
  public static final TLcdDataType listOfValuesTypeValue = dataModel.getDeclaredType("ListOfValuesType_Value");
  public static final TLcdDataType elementSetType = dataModel.getDeclaredType("ElementSetType");
  public static final TLcdDataType briefRecordType = dataModel.getDeclaredType("BriefRecordType");
  public static final TLcdDataType typeNameListType = dataModel.getDeclaredType("TypeNameListType");
  public static final TLcdDataType conceptualSchemeType = dataModel.getDeclaredType("ConceptualSchemeType");
  public static final TLcdDataType transactionSummaryType = dataModel.getDeclaredType("TransactionSummaryType");
  public static final TLcdDataType queryConstraintType = dataModel.getDeclaredType("QueryConstraintType");
  public static final TLcdDataType harvestType = dataModel.getDeclaredType("HarvestType");
  public static final TLcdDataType insertResultType = dataModel.getDeclaredType("InsertResultType");

  static {
    // The condition never holds at run time
    if ( System.nanoTime() == Long.MIN_VALUE ) {
      ModelInitializer.initialize();
    }
  }

  // Private Constructor
  private CswDataModel() {
  }

  /**
   * Returns the same instance on every call, because the model is created only once, in the static
   * field initializer.
   */
  public static TLcdDataModel getDataModel() {
    return dataModel;
  }

  /**
   * The steps run in a fixed order. Schema support is initialized first, the model annotation and
   * the OWS dependency are added next, and the schema factories are attached after that. Only then
   * are the types refined by name and the display names set, and createDataModel is called last.
   * Types are often referenced by a name string before their own typeBuilder call appears further
   * down, so the order of the type blocks is not a dependency order.
   */
  private static TLcdDataModel createDataModel() {
    // This namespace string is the same one passed to the SchemaAnnotationFactory below, which
    // ties the schema annotations to this model.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.opengis.net/cat/csw/super");
    OgcSchemas.initialize();
    builder.annotate(new XmlSchemaModelAnnotation());
    // The dependency lets properties use types from the OWS model, such as the exception report,
    // bounding box, service, version and capabilities base types.
    builder.addDependency(OwsDataModel.getDataModel());
    // Create Csw model itself
    builder.annotateFromFactory(
        new CswSchemaFactory("csw", "http://schemas.opengis.net/cat/csw/3.0/cswAll.xsd"));

    // Reads the schema from a classpath resource found by XmlResourceLocator. A resolver built
    // from the shared OgcSchemaLocations table is used for the schemas it refers to.
    builder.annotateFromFactory(
        new SchemaAnnotationFactory("http://www.opengis.net/cat/csw/super",
                    XmlResourceLocator.locate("net/opengis/csw/super/cswAll.xsd"),
                    SchemaResolvers.create(OgcSchemaLocations.schemaLocations)
    ));

    // A concrete subtype of the abstract federated result base, which is declared later in this
    // method. It carries a non-nullable list of OWS exception reports.
    builder.typeBuilder("FederatedExceptionType").superType("FederatedSearchResultBaseType").instanceClass(ILcdDataObject.class).addProperty("ExceptionReport", OwsDataTypes.exceptionReportType).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Begin and end are typed by two helper types declared further down. Each wraps a dateTime
    // value and adds an inclusive flag that defaults to true.
    TLcdDataTypeBuilder dataTypeBuilder = builder.typeBuilder("TemporalExtentType").instanceClass(TemporalExtent.class);
    dataTypeBuilder.addProperty("begin", "TemporalExtentType_begin");
    dataTypeBuilder.addProperty("end", "TemporalExtentType_end");
    // The response holds a non-nullable list of DomainValuesType entries.
    builder.typeBuilder("GetDomainResponseType").instanceClass(ILcdDataObject.class).addProperty("DomainValues", "DomainValuesType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Source and ResourceType must be present, and ResourceFormat defaults to the XML media type.
    // Like the other request types that extend RequestBaseType, it uses CswRequest as its instance
    // class.
    dataTypeBuilder = builder.typeBuilder("HarvestType").superType("RequestBaseType").instanceClass(CswRequest.class);
    dataTypeBuilder.addProperty("Source", SchemaBuiltInTypes.anyUriType).nullable(false);
    dataTypeBuilder.addProperty("ResourceType", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    dataTypeBuilder.addProperty("ResourceFormat", TLcdCoreDataTypes.STRING_TYPE).defaultValue("application/xml");
    dataTypeBuilder.addProperty("HarvestInterval", SchemaBuiltInTypes.durationType);
    dataTypeBuilder.addProperty("ResponseHandler", SchemaBuiltInTypes.anyUriType).collectionType(TLcdDataProperty.CollectionType.LIST);
    // The single required property is typed as a plain Object, so the echoed content is not tied
    // to any type in this model.
    builder.typeBuilder("EchoedRequestType").instanceClass(EchoedRequest.class).addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false);
    // The defaults are parsed from their schema text with SchemaValues.parseLong. A request that
    // sets neither startPosition nor maxRecords therefore reads startPosition 1 and maxRecords 10.
    dataTypeBuilder = builder.typeBuilder("GetRecordsType").superType("RequestBaseType").instanceClass(GetRecords.class);
    dataTypeBuilder.addProperty("maxRecords", TLcdCoreDataTypes.LONG_TYPE).defaultValue(SchemaValues.parseLong("10"));
    dataTypeBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE).defaultValue("application/xml");
    dataTypeBuilder.addProperty("outputSchema", SchemaBuiltInTypes.anyUriType);
    dataTypeBuilder.addProperty("requestId", SchemaBuiltInTypes.anyUriType);
    dataTypeBuilder.addProperty("startPosition", TLcdCoreDataTypes.LONG_TYPE).defaultValue(SchemaValues.parseLong("1"));
    dataTypeBuilder.addProperty("DistributedSearch", "DistributedSearchType");
    dataTypeBuilder.addProperty("ResponseHandler", SchemaBuiltInTypes.anyUriType).collectionType(TLcdDataProperty.CollectionType.LIST);
    // Typed as the abstract AbstractQueryType, so any concrete subtype, such as QueryType, can
    // fill it.
    dataTypeBuilder.addProperty("Query", "AbstractQueryType");
    dataTypeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);
    // ElementSetType takes its value from OBJECT_TYPE with ElementSet as the instance class. The
    // next steps wrap it as a data-object type, attach ElementSet's binding info, and declare it
    // as a union.
    dataTypeBuilder = builder.typeBuilder("ElementSetType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(ElementSet.class);

    // No typeBuilder call in this method declares ElementSetTypeDataObjectType directly, yet
    // ElementSetNameType names it as its super type. That type therefore relies on this wrapping
    // step running for ElementSetType.
    PrimitiveDataObjectTypes.createDataObjectTypeForPrimitiveType(builder, dataTypeBuilder);
    dataTypeBuilder.annotate(new BindingInfoAnnotation(ElementSet.createBindingInfo()));
    // The union accepts either a RequiredElementSetNamesType value or any string.
    // RequiredElementSetNamesType receives its super type and instance class later in this method.
    UnionTypeAnnotationFactory factory = new UnionTypeAnnotationFactory();
    factory.addMemberTypeBuilder(builder.typeBuilder("RequiredElementSetNamesType"));
    factory.addMemberType(TLcdCoreDataTypes.STRING_TYPE);
    dataTypeBuilder.annotateFromFactory(factory);
    // The response is a non-nullable list of SourceType values, the same type UnHarvestType uses
    // for its input list.
    builder.typeBuilder("UnHarvestResponseType").instanceClass(ILcdDataObject.class).addProperty("Source", "SourceType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // The Response property is declared with the generic data-object type. The choice annotation
    // narrows it to either an Acknowledgement element or a TransactionResponse element.
    dataTypeBuilder = builder.typeBuilder("HarvestResponseType").instanceClass(ILcdDataObject.class);
    ChoiceAnnotationFactory choice = new ChoiceAnnotationFactory();
    choice.addChoice("Acknowledgement", false, builder.typeBuilder("AcknowledgementType"));
    choice.addChoice("TransactionResponse", false, builder.typeBuilder("TransactionResponseType"));
    dataTypeBuilder.addProperty("Response", TLcdCoreDataTypes.DATA_OBJECT_TYPE).nullable(false).annotateFromFactory(choice);
    // Only its subtypes, such as QueryType, have instances; this abstract type is used as the
    // declared type of GetRecords' Query property.
    builder.typeBuilder("AbstractQueryType").abstractType(true).instanceClass(AbstractQuery.class);
    // numberOfRecordsMatched and numberOfRecordsReturned are the only properties here marked
    // non-nullable. Records, the open any content and federated results are lists.
    dataTypeBuilder = builder.typeBuilder("SearchResultsType").instanceClass(SearchResults.class);
    dataTypeBuilder.addProperty("elapsedTime", TLcdCoreDataTypes.LONG_TYPE);
    dataTypeBuilder.addProperty("elementSet", "ElementSetType");
    dataTypeBuilder.addProperty("expires", SchemaBuiltInTypes.dateTimeType);
    dataTypeBuilder.addProperty("nextRecord", TLcdCoreDataTypes.LONG_TYPE);
    dataTypeBuilder.addProperty("numberOfRecordsMatched", TLcdCoreDataTypes.LONG_TYPE).nullable(false);
    dataTypeBuilder.addProperty("numberOfRecordsReturned", TLcdCoreDataTypes.LONG_TYPE).nullable(false);
    dataTypeBuilder.addProperty("recordSchema", SchemaBuiltInTypes.anyUriType);
    dataTypeBuilder.addProperty("resultSetId", SchemaBuiltInTypes.anyUriType);
    // The default is built with ResultsStatus.fromString, which matches the ResultsStatus instance
    // class given to ResultsStatusType further down.
    dataTypeBuilder.addProperty("status", "ResultsStatusType").defaultValue(ResultsStatus.fromString("subset"));
    // Typed as the abstract record type, so brief, summary, DCMI and full records can all appear
    // in the list.
    dataTypeBuilder.addProperty("Records", "AbstractRecordType").collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("FederatedSearchResultBase", "FederatedSearchResultBaseType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // typeNames is required. Elements must hold either an ElementSetName value or ElementName
    // strings, as set by the choice below. Constraint and SortBy are optional, and SortBy takes
    // its type from the filter model.
    dataTypeBuilder = builder.typeBuilder("QueryType").superType("AbstractQueryType").instanceClass(Query.class);
    dataTypeBuilder.addProperty("typeNames", "TypeNameListType").nullable(false);
    choice = new ChoiceAnnotationFactory();
    choice.addChoice("ElementSetName", false, builder.typeBuilder("ElementSetNameType"));
    choice.addChoiceType("ElementName", true, TLcdCoreDataTypes.STRING_TYPE);
    dataTypeBuilder.addProperty("Elements", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false).annotateFromFactory(choice);
    dataTypeBuilder.addProperty("Constraint", "QueryConstraintType");
    dataTypeBuilder.addProperty("SortBy", FilterDataTypes.sortByType);
    // ResultsStatusType stores strings as ResultsStatus values and is wrapped as a data-object
    // type, so it can serve as a property type such as SearchResults' status.
    PrimitiveDataObjectTypes.createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("ResultsStatusType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(ResultsStatus.class));
    // This type has two choice properties. The first is required and holds either a string
    // ValueReference or a URI ParameterName. The second has no nullable(false), so it may be
    // absent; when set, it is one of three value descriptions.
    dataTypeBuilder = builder.typeBuilder("DomainValuesType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("resultType", "ResultTypeType").nullable(false);
    dataTypeBuilder.addProperty("type", SchemaBuiltInTypes.qNameType).nullable(false);
    choice = new ChoiceAnnotationFactory();
    choice.addChoiceType("ValueReference", false, TLcdCoreDataTypes.STRING_TYPE);
    choice.addChoiceType("ParameterName", false, SchemaBuiltInTypes.anyUriType);
    dataTypeBuilder.addProperty("ValueReference_ParameterName", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false).annotateFromFactory(choice);
    choice = new ChoiceAnnotationFactory();
    choice.addChoice("ListOfValues", false, builder.typeBuilder("ListOfValuesType"));
    choice.addChoice("ConceptualScheme", false, builder.typeBuilder("ConceptualSchemeType"));
    // The boolean flag is the same for all alternatives and is passed to the factory as given.
    choice.addChoice("RangeOfValues", false, builder.typeBuilder("RangeOfValuesType"));
    dataTypeBuilder.addProperty("ListOfValues_ConceptualScheme_RangeOfValues", TLcdCoreDataTypes.OBJECT_TYPE).annotateFromFactory(choice);
    // Name is required and Value is left untyped as Object.
    dataTypeBuilder = builder.typeBuilder("RecordPropertyType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    dataTypeBuilder.addProperty("Value", TLcdCoreDataTypes.OBJECT_TYPE);
    // The instance class is java.util.List, so typeNames values on queries and element set names
    // are lists rather than single names.
    PrimitiveDataObjectTypes.createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("TypeNameListType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(List.class));
    // Both version and Constraint are required. Constraint holds either a filter from the filter
    // model or CQL text as a string.
    dataTypeBuilder = builder.typeBuilder("QueryConstraintType").instanceClass(QueryConstraint.class);
    dataTypeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    choice = new ChoiceAnnotationFactory();
    choice.addChoiceType("Filter", false, FilterDataTypes.filterType);
    choice.addChoiceType("CqlText", false, TLcdCoreDataTypes.STRING_TYPE);
    dataTypeBuilder.addProperty("Constraint", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false).annotateFromFactory(choice);
    // identifier and title are non-nullable lists of Dublin Core elements, while type is a single
    // optional element. The deleted flag is inherited from AbstractRecordType.
    dataTypeBuilder = builder.typeBuilder("BriefRecordType").superType("AbstractRecordType").instanceClass(BriefRecord.class);
    dataTypeBuilder.addProperty("identifier", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    dataTypeBuilder.addProperty("title", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    dataTypeBuilder.addProperty("type", DublinCoreDataTypes.dcElementType);
    dataTypeBuilder.addProperty("BoundingBox", OwsDataTypes.boundingBoxType).collectionType(TLcdDataProperty.CollectionType.LIST);
    // catalogueURL is required, and timeout is an optional long with no default.
    dataTypeBuilder = builder.typeBuilder("FederatedCatalogueType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("catalogueURL", SchemaBuiltInTypes.anyUriType).nullable(false);
    dataTypeBuilder.addProperty("timeout", TLcdCoreDataTypes.LONG_TYPE);
    // RecordType extends DCMIRecordType, which extends AbstractRecordType. It therefore inherits
    // DCElements and the deleted flag and adds lists of bounding boxes and temporal extents.
    dataTypeBuilder = builder.typeBuilder("RecordType").superType("DCMIRecordType").instanceClass(Record.class);
    dataTypeBuilder.addProperty("BoundingBox", OwsDataTypes.boundingBoxType).collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("TemporalExtent", "TemporalExtentType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // Id is a single required URI. outputFormat has the same default as in GetRecordsType.
    dataTypeBuilder = builder.typeBuilder("GetRecordByIdType").superType("RequestBaseType").instanceClass(GetRecordById.class);
    dataTypeBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE).defaultValue("application/xml");
    dataTypeBuilder.addProperty("outputSchema", SchemaBuiltInTypes.anyUriType);
    dataTypeBuilder.addProperty("Id", SchemaBuiltInTypes.anyUriType).nullable(false);
    dataTypeBuilder.addProperty("ElementSetName", "ElementSetNameType");
    // This type declares no properties of its own here.
    builder.typeBuilder("EmptyType").instanceClass(ILcdDataObject.class);
    // Holds a non-nullable list of ListOfValuesType_Value entries, each of which carries its own
    // count, default flag and unit.
    builder.typeBuilder("ListOfValuesType").instanceClass(ILcdDataObject.class).addProperty("Value", "ListOfValuesType_Value").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // All three properties are optional lists. GetDomainType shares the CswRequest instance class
    // with the other request types.
    dataTypeBuilder = builder.typeBuilder("GetDomainType").superType("RequestBaseType").instanceClass(CswRequest.class);
    dataTypeBuilder.addProperty("ValueReference", "GetDomainType_ValueReference").collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("Filter", FilterDataTypes.filterType).collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("ParameterName", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // The only property set here is an optional dateTime timestamp.
    builder.typeBuilder("RequestStatusType").instanceClass(RequestStatus.class).addProperty("timestamp", SchemaBuiltInTypes.dateTimeType);
    // All four fields are optional. The three totals are longs with no defaults, so an absent
    // count stays null rather than 0.
    dataTypeBuilder = builder.typeBuilder("TransactionSummaryType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("requestId", SchemaBuiltInTypes.anyUriType);
    dataTypeBuilder.addProperty("totalInserted", TLcdCoreDataTypes.LONG_TYPE);
    dataTypeBuilder.addProperty("totalUpdated", TLcdCoreDataTypes.LONG_TYPE);
    dataTypeBuilder.addProperty("totalDeleted", TLcdCoreDataTypes.LONG_TYPE);
    // Adds a required searchResult to the catalogueURL it inherits from the abstract base.
    builder.typeBuilder("FederatedSearchResultType").superType("FederatedSearchResultBaseType").instanceClass(ILcdDataObject.class).addProperty("searchResult", "SearchResultsType").nullable(false);
    // The any list holds the records to insert and is non-nullable. handle and typeName are
    // optional.
    dataTypeBuilder = builder.typeBuilder("InsertType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    dataTypeBuilder.addProperty("typeName", SchemaBuiltInTypes.qNameType);
    dataTypeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // The super type is the data-object wrapper of STRING_TYPE, so the value is a string that also
    // carries a resultType attribute. The default is a plain string because ResultTypeType uses
    // String as its instance class.
    builder.typeBuilder("GetDomainType_ValueReference").superType(PrimitiveDataObjectTypes.getDataObjectTypeForPrimitiveType(TLcdCoreDataTypes.STRING_TYPE)).addProperty("resultType", "ResultTypeType").defaultValue("available");
    // clientId and distributedSearchId are required. The timeout and hopCount defaults are parsed
    // from text, giving 600 and 2 when absent.
    dataTypeBuilder = builder.typeBuilder("DistributedSearchType").instanceClass(DistributedSearch.class);
    dataTypeBuilder.addProperty("clientId", SchemaBuiltInTypes.anyUriType).nullable(false);
    dataTypeBuilder.addProperty("distributedSearchId", SchemaBuiltInTypes.anyUriType).nullable(false);
    dataTypeBuilder.addProperty("distributedSearchIdTimout", TLcdCoreDataTypes.LONG_TYPE).defaultValue(SchemaValues.parseLong("600"));
    dataTypeBuilder.addProperty("hopCount", TLcdCoreDataTypes.LONG_TYPE).defaultValue(SchemaValues.parseLong("2"));
    dataTypeBuilder.addProperty("federatedCatalogues", "FederatedCatalogueType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // Unlike UpdateType, where Constraint is optional, a delete must carry a Constraint.
    dataTypeBuilder = builder.typeBuilder("DeleteType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    dataTypeBuilder.addProperty("typeName", SchemaBuiltInTypes.qNameType);
    dataTypeBuilder.addProperty("Constraint", "QueryConstraintType").nullable(false);
    // Gives this union member a string super type and String as its instance class, and wraps it
    // as a data-object type like the other simple types.
    PrimitiveDataObjectTypes.createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("RequiredElementSetNamesType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class));
    // count is optional, isDefault defaults to false, and uom takes its type from the GML 3.2
    // types.
    dataTypeBuilder = builder.typeBuilder("ListOfValuesType_Value").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("count", TLcdCoreDataTypes.LONG_TYPE);
    dataTypeBuilder.addProperty("isDefault", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(SchemaValues.parseBoolean("false"));
    dataTypeBuilder.addProperty("uom", Gml32Types.uomType);
    // Abstract root of every record type in this model. Its deleted flag defaults to false, so a
    // record that does not set the flag reads as not deleted.
    builder.typeBuilder("AbstractRecordType").abstractType(true).instanceClass(AbstractRecord.class).addProperty("deleted", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(SchemaValues.parseBoolean("false"));
    // handleRef is optional, and the inserted records are a non-nullable list of brief records.
    dataTypeBuilder = builder.typeBuilder("InsertResultType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("handleRef", SchemaBuiltInTypes.anyUriType);
    dataTypeBuilder.addProperty("BriefRecord", "BriefRecordType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Extends the OWS capabilities base and adds optional filter capabilities from the filter
    // model.
    builder.typeBuilder("CapabilitiesType").superType(OwsDataTypes.capabilitiesBaseType).instanceClass(Capabilities.class).addProperty("FilterCapabilities", FilterDataTypes.filterCapabilitiesType);
    // All properties are optional. This includes Constraint, which DeleteType requires.
    dataTypeBuilder = builder.typeBuilder("UpdateType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    dataTypeBuilder.addProperty("typeName", SchemaBuiltInTypes.qNameType);
    dataTypeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);
    dataTypeBuilder.addProperty("RecordProperty", "RecordPropertyType").collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("Constraint", "QueryConstraintType");
    // Abstract base for FederatedExceptionType and FederatedSearchResultType, both declared
    // earlier, which inherit its required catalogueURL.
    builder.typeBuilder("FederatedSearchResultBaseType").abstractType(true).instanceClass(ILcdDataObject.class).addProperty("catalogueURL", SchemaBuiltInTypes.anyUriType).nullable(false);
    // TransactionSummary is required, and InsertResult is an optional list.
    dataTypeBuilder = builder.typeBuilder("TransactionResponseType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    dataTypeBuilder.addProperty("TransactionSummary", "TransactionSummaryType").nullable(false);
    dataTypeBuilder.addProperty("InsertResult", "InsertResultType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // Built the same way as TemporalExtentType_begin: a dateTime wrapper whose inclusive attribute
    // defaults to true.
    builder.typeBuilder("TemporalExtentType_end").superType(PrimitiveDataObjectTypes.getDataObjectTypeForPrimitiveType(SchemaBuiltInTypes.dateTimeType)).addProperty("inclusive", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(SchemaValues.parseBoolean("true"));
    // MinValue and MaxValue are left untyped as Object and have no defaults.
    dataTypeBuilder = builder.typeBuilder("RangeOfValuesType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("MinValue", TLcdCoreDataTypes.OBJECT_TYPE);
    dataTypeBuilder.addProperty("MaxValue", TLcdCoreDataTypes.OBJECT_TYPE);
    // SearchStatus and SearchResults must both be present. version and RequestId are optional.
    dataTypeBuilder = builder.typeBuilder("GetRecordsResponseType").instanceClass(GetRecordsResponse.class);
    dataTypeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    dataTypeBuilder.addProperty("RequestId", SchemaBuiltInTypes.anyUriType);
    dataTypeBuilder.addProperty("SearchStatus", "RequestStatusType").nullable(false);
    dataTypeBuilder.addProperty("SearchResults", "SearchResultsType").nullable(false);
    // timeStamp and EchoedRequest are required, and RequestId is optional.
    dataTypeBuilder = builder.typeBuilder("AcknowledgementType").instanceClass(Acknowledgement.class);
    dataTypeBuilder.addProperty("timeStamp", SchemaBuiltInTypes.dateTimeType).nullable(false);
    dataTypeBuilder.addProperty("EchoedRequest", "EchoedRequestType").nullable(false);
    dataTypeBuilder.addProperty("RequestId", SchemaBuiltInTypes.anyUriType);
    // Operation is a required list. Each entry is an Insert, Update or Delete element, as set by
    // the choice below. verboseResponse defaults to false.
    dataTypeBuilder = builder.typeBuilder("TransactionType").superType("RequestBaseType").instanceClass(CswRequest.class);
    dataTypeBuilder.addProperty("requestId", SchemaBuiltInTypes.anyUriType);
    dataTypeBuilder.addProperty("verboseResponse", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(SchemaValues.parseBoolean("false"));
    choice = new ChoiceAnnotationFactory();
    choice.addChoice("Insert", true, builder.typeBuilder("InsertType"));
    choice.addChoice("Update", true, builder.typeBuilder("UpdateType"));
    choice.addChoice("Delete", true, builder.typeBuilder("DeleteType"));
    dataTypeBuilder.addProperty("Operation", TLcdCoreDataTypes.DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false).annotateFromFactory(choice);
    // Abstract base for GetRecords, GetRecordById, GetDomain, Harvest, UnHarvest and Transaction.
    // Each of them inherits the service and version defaults set here. GetCapabilitiesType is not
    // among them and sets its own service default.
    dataTypeBuilder = builder.typeBuilder("RequestBaseType").abstractType(true).instanceClass(CswRequest.class);
    dataTypeBuilder.addProperty("service", OwsDataTypes.serviceType).defaultValue("CSW");
    dataTypeBuilder.addProperty("version", OwsDataTypes.versionType).defaultValue("3.0.0");
    // identifier and title are non-nullable lists. The other Dublin Core elements are optional
    // lists, apart from type, which is a single element. The property for the abstract uses the
    // name abstract_.
    dataTypeBuilder = builder.typeBuilder("SummaryRecordType").superType("AbstractRecordType").instanceClass(SummaryRecord.class);
    dataTypeBuilder.addProperty("identifier", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    dataTypeBuilder.addProperty("title", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    dataTypeBuilder.addProperty("type", DublinCoreDataTypes.dcElementType);
    dataTypeBuilder.addProperty("subject", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("format", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("relation", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("modified", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("abstract_", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("spatial", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("BoundingBox", OwsDataTypes.boundingBoxType).collectionType(TLcdDataProperty.CollectionType.LIST);
    dataTypeBuilder.addProperty("TemporalExtent", "TemporalExtentType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // Wraps an anyURI value as a data-object type and adds a required resourceType attribute.
    builder.typeBuilder("SourceType").superType(PrimitiveDataObjectTypes.getDataObjectTypeForPrimitiveType(SchemaBuiltInTypes.anyUriType)).addProperty("resourceType", SchemaBuiltInTypes.anyUriType).nullable(false);
    // Source is a required list of SourceType values, and ResponseHandler is an optional list of
    // URIs.
    dataTypeBuilder = builder.typeBuilder("UnHarvestType").superType("RequestBaseType").instanceClass(CswRequest.class);
    dataTypeBuilder.addProperty("Source", "SourceType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    dataTypeBuilder.addProperty("ResponseHandler", SchemaBuiltInTypes.anyUriType).collectionType(TLcdDataProperty.CollectionType.LIST);
    // The super type is the data-object type produced when ElementSetType was wrapped earlier.
    // typeNames is optional here, while QueryType requires it.
    builder.typeBuilder("ElementSetNameType").superType("ElementSetTypeDataObjectType").instanceClass(ElementSetName.class).addProperty("typeNames", "TypeNameListType");
    // Extends the OWS GetCapabilities base rather than RequestBaseType. It uses
    // GetCapabilitiesRequest as its instance class and repeats the service default itself.
    builder.typeBuilder("GetCapabilitiesType").superType(OwsDataTypes.getCapabilitiesBaseType).instanceClass(GetCapabilitiesRequest.class).addProperty("service", OwsDataTypes.serviceType).defaultValue("CSW");
    // All three properties are required.
    dataTypeBuilder = builder.typeBuilder("ConceptualSchemeType").instanceClass(ILcdDataObject.class);
    dataTypeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    dataTypeBuilder.addProperty("Document", SchemaBuiltInTypes.anyUriType).nullable(false);
    dataTypeBuilder.addProperty("Authority", SchemaBuiltInTypes.anyUriType).nullable(false);
    builder.typeBuilder("TemporalExtentType_begin").superType(PrimitiveDataObjectTypes.getDataObjectTypeForPrimitiveType(SchemaBuiltInTypes.dateTimeType)).addProperty("inclusive", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(SchemaValues.parseBoolean("true"));
    // Intermediate record type between AbstractRecordType and RecordType. It holds an optional
    // list of Dublin Core elements.
    builder.typeBuilder("DCMIRecordType").superType("AbstractRecordType").instanceClass(DcmiRecord.class).addProperty("DCElements", DublinCoreDataTypes.dcElementType).collectionType(TLcdDataProperty.CollectionType.LIST);
    // Declares ResultTypeType as a string type with String instances and wraps it as a data-object
    // type. This is why the resultType default on GetDomainType_ValueReference can be a plain
    // string.
    PrimitiveDataObjectTypes.createDataObjectTypeForPrimitiveType(builder, builder.typeBuilder("ResultTypeType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class));
    // Create model itself
    builder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider(
        "com/luciad/ogc/csw/model/TLcdCSWDataTypes"));
    // Builds the model from every annotation and type refinement above. Each name looked up by the
    // static constants must be declared by the time this runs.
    return builder.createDataModel();
  }


}
