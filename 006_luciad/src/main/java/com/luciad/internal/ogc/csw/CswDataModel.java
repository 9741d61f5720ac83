/*
 * Builds the catalogue-service (CSW) data model once, when the class is initialized, and exposes
 * it through getDataModel and a set of public type constants. createDataModel attaches the schema
 * annotations and a dependency on the base XML model to one TLcdDataModelBuilder, then declares
 * each request, response and record type on it. Types refer to each other by name string, so a
 * type can be used before its own builder is configured, as QueryType uses AbstractQueryType. The
 * model field is set first, and each public constant then looks its type up by name in that model,
 * so the constants hold values only after class initialization finishes.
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
import com.luciad.format.gml32.model.GML32BasicTypes;
import com.luciad.format.metadata.dc.model.DCElementTypes;
import com.luciad.format.xml.bind.schema.XMLSchemaTypes;
import com.luciad.format.xml.bind.schema.XMLSchemaValues;
import com.luciad.format.xml.bind.schema.support.PrimitiveDataObjectTypes;
import com.luciad.internal.format.xml.XMLResources;
import com.luciad.internal.format.xml.bind.schema.annotation.ChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.SchemaAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.annotation.UnionAnnotationFactory;
import com.luciad.internal.format.xml.resolve.SchemaResolvers;
import com.luciad.internal.ogc.common.schema.OGCSchemas;
import com.luciad.internal.ogc.csw.binding.CswBindingSupport;
import com.luciad.internal.ogc.filter.model.FilterModelTypes;

import java.util.List;

/**
 * Has only static members and a private constructor; the model and the type constants are shared
 * by every caller.
 */
public class CswDataModel {

  /**
   * Must stay above the public type constants: Java runs static initializers from top to bottom,
   * and each constant calls dataModel.getDeclaredType, so a constant placed before this line would
   * find dataModel still null and class initialization would fail with a NullPointerException
   * inside an ExceptionInInitializerError.
   */
  private static final TLcdDataModel dataModel = createDataModel();

  /**
   * Each constant's string must match a name passed to modelBuilder.typeBuilder in createDataModel
   * exactly, case included; renaming a type in one place and not the other breaks the lookup. This
   * type is used as the Value entries of ListOfValuesType.
   */
  public static final TLcdDataType listOfValuesValueType = dataModel.getDeclaredType("ListOfValuesType_Value");
  public static final TLcdDataType InsertType = dataModel.getDeclaredType("InsertType");
  /**
   * A date-time value that also carries an inclusive attribute; TemporalExtentType uses it for its
   * end property, and TemporalExtentType_begin is built the same way.
   */
  public static final TLcdDataType TemporalExtentType_end = dataModel.getDeclaredType("TemporalExtentType_end");
  public static final TLcdDataType QueryType = dataModel.getDeclaredType("QueryType");
  public static final TLcdDataType ResultsStatusType = dataModel.getDeclaredType("ResultsStatusType");
  public static final TLcdDataType HarvestResponseType = dataModel.getDeclaredType("HarvestResponseType");
  public static final TLcdDataType SearchResultsType = dataModel.getDeclaredType("SearchResultsType");
  public static final TLcdDataType ElementSetType = dataModel.getDeclaredType("ElementSetType");
  public static final TLcdDataType GetRecordByIdType = dataModel.getDeclaredType("GetRecordByIdType");
  public static final TLcdDataType HarvestType = dataModel.getDeclaredType("HarvestType");
  public static final TLcdDataType GetDomainType = dataModel.getDeclaredType("GetDomainType");
  public static final TLcdDataType UnHarvestResponseType = dataModel.getDeclaredType("UnHarvestResponseType");
  public static final TLcdDataType EchoedRequestType = dataModel.getDeclaredType("EchoedRequestType");
  public static final TLcdDataType GetRecordsType = dataModel.getDeclaredType("GetRecordsType");
  public static final TLcdDataType FederatedCatalogueType = dataModel.getDeclaredType("FederatedCatalogueType");
  public static final TLcdDataType SourceType = dataModel.getDeclaredType("SourceType");
  public static final TLcdDataType TemporalExtentType = dataModel.getDeclaredType("TemporalExtentType");
  public static final TLcdDataType QueryConstraintType = dataModel.getDeclaredType("QueryConstraintType");
  public static final TLcdDataType AbstractQueryType = dataModel.getDeclaredType("AbstractQueryType");
  public static final TLcdDataType FederatedExceptionType = dataModel.getDeclaredType("FederatedExceptionType");
  public static final TLcdDataType DistributedSearchType = dataModel.getDeclaredType("DistributedSearchType");
  public static final TLcdDataType DeleteType = dataModel.getDeclaredType("DeleteType");
  public static final TLcdDataType RecordType = dataModel.getDeclaredType("RecordType");
  public static final TLcdDataType FederatedSearchResultType = dataModel.getDeclaredType("FederatedSearchResultType");
  public static final TLcdDataType DomainValuesType = dataModel.getDeclaredType("DomainValuesType");
  public static final TLcdDataType RecordPropertyType = dataModel.getDeclaredType("RecordPropertyType");
  public static final TLcdDataType TransactionType = dataModel.getDeclaredType("TransactionType");
  public static final TLcdDataType RequestStatusType = dataModel.getDeclaredType("RequestStatusType");
  public static final TLcdDataType ListOfValuesType = dataModel.getDeclaredType("ListOfValuesType");
  public static final TLcdDataType EmptyType = dataModel.getDeclaredType("EmptyType");
  public static final TLcdDataType BriefRecordType = dataModel.getDeclaredType("BriefRecordType");
  public static final TLcdDataType TransactionSummaryType = dataModel.getDeclaredType("TransactionSummaryType");
  public static final TLcdDataType InsertResultType = dataModel.getDeclaredType("InsertResultType");
  public static final TLcdDataType GetRecordsResponseType = dataModel.getDeclaredType("GetRecordsResponseType");
  public static final TLcdDataType CapabilitiesType = dataModel.getDeclaredType("CapabilitiesType");
  public static final TLcdDataType RangeOfValuesType = dataModel.getDeclaredType("RangeOfValuesType");
  public static final TLcdDataType ConceptualSchemeType = dataModel.getDeclaredType("ConceptualSchemeType");
  public static final TLcdDataType UpdateType = dataModel.getDeclaredType("UpdateType");
  public static final TLcdDataType AbstractRecordType = dataModel.getDeclaredType("AbstractRecordType");
  public static final TLcdDataType TemporalExtentType_begin = dataModel.getDeclaredType("TemporalExtentType_begin");
  public static final TLcdDataType TypeNameListType = dataModel.getDeclaredType("TypeNameListType");
  public static final TLcdDataType TransactionResponseType = dataModel.getDeclaredType("TransactionResponseType");
  public static final TLcdDataType UnHarvestType = dataModel.getDeclaredType("UnHarvestType");
  public static final TLcdDataType AcknowledgementType = dataModel.getDeclaredType("AcknowledgementType");
  public static final TLcdDataType RequestBaseType = dataModel.getDeclaredType("RequestBaseType");
  public static final TLcdDataType SummaryRecordType = dataModel.getDeclaredType("SummaryRecordType");
  public static final TLcdDataType DCMIRecordType = dataModel.getDeclaredType("DCMIRecordType");
  public static final TLcdDataType ElementSetNameType = dataModel.getDeclaredType("ElementSetNameType");
  public static final TLcdDataType FederatedSearchResultBaseType = dataModel.getDeclaredType("FederatedSearchResultBaseType");
  /**
   * A string value with a resultType attribute; GetDomainType holds a list of these as its
   * ValueReference property.
   */
  public static final TLcdDataType GetDomainType_ValueReference = dataModel.getDeclaredType("GetDomainType_ValueReference");
  public static final TLcdDataType GetCapabilitiesType = dataModel.getDeclaredType("GetCapabilitiesType");
  public static final TLcdDataType GetDomainResponseType = dataModel.getDeclaredType("GetDomainResponseType");
  public static final TLcdDataType RequiredElementSetNamesType = dataModel.getDeclaredType("RequiredElementSetNamesType");
  public static final TLcdDataType ResultTypeType = dataModel.getDeclaredType("ResultTypeType");

  static {
    // never true at run time
    if (System.nanoTime() == Long.MIN_VALUE) {
      CswModelGuard.check();
    }
  }

  /**
   * Private default constructor that prevents instantiation of this class.
   */
  private CswDataModel() {

  }

  /**
   * Returns the CSW 3.0 data model.
   *
   * @return the CSW 3.0 data model.
   */
  public static TLcdDataModel getDataModel() {
    // Returns the instance built during class initialization, so every call yields the same
    // object, and it is the object the type constants were looked up from.
    return dataModel;
  }

  /**
   * Builds the model in one pass and calls createDataModel on the builder only at the end. Until
   * then types are identified by name strings, so a property may name a type whose builder is
   * configured further down, as QueryType does with TypeNameListType. The same name is passed to
   * typeBuilder in more than one place (ElementSetNameType, AcknowledgementType, InsertType and
   * others): once inside a choice or union annotation and once where its properties are added, and
   * those calls configure one type.
   */
  private static TLcdDataModel createDataModel() {
    // The namespace string given here is also passed to SchemaAnnotationFactory and used as the
    // default outputSchema of GetRecordsType; changing one without the others makes them disagree.
    TLcdDataModelBuilder modelBuilder = new TLcdDataModelBuilder("http://www.opengis.net/cat/csw/3.0");
    // Called before any annotation or type is set up, so whatever it prepares is in place before
    // the schema annotations below are created.
    CswBindingSupport.initialize();
    modelBuilder.annotate( new com.luciad.internal.format.xml.bind.schema.annotation.SchemaModelAnnotation() );
    // Added before any type is declared, so types of the base XML model can be used by the
    // properties declared below.
    modelBuilder.addDependency( com.luciad.format.xml.bind.support.base.BaseXMLDataModel.getDataModel() );
    modelBuilder.annotateFromFactory( new SchemaLocationAnnotationFactory("csw", "http://schemas.opengis.net/cat/csw/3.0/cswAll.xsd") );
    // The schema text is read from the copy of cswAll.xsd on the classpath rather than fetched
    // from the schema location given above, and the schemas it imports are resolved against the
    // set in OGCSchemas.ALL.
    modelBuilder.annotateFromFactory( new SchemaAnnotationFactory("http://www.opengis.net/cat/csw/3.0", XMLResources.loadAsStringBuilder("net/opengis/csw/3.0.0/cswAll.xsd"), SchemaResolvers.forSchemas(OGCSchemas.ALL)) );

    // Holds count, isDefault and uom attributes; ListOfValuesType requires a list of these as its
    // Value entries.
    TLcdDataTypeBuilder listOfValuesValueBuilder = modelBuilder.typeBuilder("ListOfValuesType_Value")
                                                               .instanceClass(ILcdDataObject.class);
    listOfValuesValueBuilder.addProperty("count", TLcdCoreDataTypes.LONG_TYPE);
    // The default is the value produced by XMLSchemaValues.parseBoolean rather than the string
    // false, to match the BOOLEAN_TYPE property; long defaults further down use parseLong the same
    // way.
    listOfValuesValueBuilder.addProperty("isDefault", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(XMLSchemaValues.parseBoolean("false"));
    listOfValuesValueBuilder.addProperty("uom", GML32BasicTypes.UOM_TYPE);
    TLcdDataTypeBuilder insertBuilder = modelBuilder.typeBuilder("InsertType")
                                                    .instanceClass(ILcdDataObject.class);
    insertBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    insertBuilder.addProperty("typeName", XMLSchemaTypes.QNAME_TYPE);
    // any is a list typed OBJECT_TYPE, so one Insert can carry several records of different types;
    // nullable(false) makes the property itself required.
    insertBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Extends the data-object type that wraps an XML Schema dateTime, so an instance carries the
    // date-time value plus the inclusive attribute, which defaults to true.
    TLcdDataTypeBuilder temporalExtentEndBuilder = modelBuilder.typeBuilder("TemporalExtentType_end")
                                                               .superType(com.luciad.format.xml.bind.schema.support.PrimitiveDataObjectTypes.getDataObjectTypeForPrimitiveType(XMLSchemaTypes.DATE_TIME_TYPE));
    temporalExtentEndBuilder.addProperty("inclusive", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(XMLSchemaValues.parseBoolean("true"));
    // Extends AbstractQueryType, which is declared abstract further down; GetRecordsType types its
    // Query property with that abstract type, so a concrete query such as this one fills it.
    TLcdDataTypeBuilder queryBuilder = modelBuilder.typeBuilder("QueryType")
                                                   .superType("AbstractQueryType")
                                                   .instanceClass(ILcdDataObject.class);
    // typeNames is required and typed TypeNameListType, whose instances are java.util.List values.
    queryBuilder.addProperty("typeNames", "TypeNameListType").nullable(false);
    // Elements holds one of two alternatives, an ElementSetName object or ElementName strings; the
    // choice annotation records the element names, which is why the property itself is typed
    // OBJECT_TYPE. It is nullable(false), so one alternative must be present.
    ChoiceAnnotationFactory elementsChoice = new ChoiceAnnotationFactory();
    elementsChoice.addElementBuilder("ElementSetName", false, modelBuilder.typeBuilder("ElementSetNameType"));
    elementsChoice.addElement("ElementName", true, TLcdCoreDataTypes.STRING_TYPE);
    queryBuilder.addProperty("Elements", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false).annotateFromFactory(elementsChoice);
    queryBuilder.addProperty("Constraint", "QueryConstraintType");
    queryBuilder.addProperty("SortBy", FilterModelTypes.SORT_BY_TYPE);
    // A string-valued simple type; createDataObjectTypeForPrimitiveType then registers a
    // data-object counterpart for it on the same model builder. ResultsStatusType, ElementSetType,
    // TypeNameListType, RequiredElementSetNamesType and ResultTypeType follow this same two-step
    // pattern.
    TLcdDataTypeBuilder resultsStatusBuilder = modelBuilder.typeBuilder("ResultsStatusType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    PrimitiveDataObjectTypes.createDataObjectTypeForPrimitiveType(modelBuilder, resultsStatusBuilder);
    TLcdDataTypeBuilder harvestResponseBuilder = modelBuilder.typeBuilder("HarvestResponseType")
                                                             .instanceClass(ILcdDataObject.class);
    // Response is required and holds either an Acknowledgement or a TransactionResponse; both
    // alternatives are data objects, and the property is typed DATA_OBJECT_TYPE.
    ChoiceAnnotationFactory responseChoice = new ChoiceAnnotationFactory();
    responseChoice.addElementBuilder("Acknowledgement", false, modelBuilder.typeBuilder("AcknowledgementType"));
    responseChoice.addElementBuilder("TransactionResponse", false, modelBuilder.typeBuilder("TransactionResponseType"));
    harvestResponseBuilder.addProperty("Response", TLcdCoreDataTypes.DATA_OBJECT_TYPE).nullable(false).annotateFromFactory(responseChoice);
    TLcdDataTypeBuilder searchResultsBuilder = modelBuilder.typeBuilder("SearchResultsType")
                                                           .instanceClass(ILcdDataObject.class);
    searchResultsBuilder.addProperty("elapsedTime", TLcdCoreDataTypes.LONG_TYPE);
    searchResultsBuilder.addProperty("elementSet", "ElementSetType");
    searchResultsBuilder.addProperty("expires", XMLSchemaTypes.DATE_TIME_TYPE);
    searchResultsBuilder.addProperty("nextRecord", TLcdCoreDataTypes.LONG_TYPE);
    // numberOfRecordsMatched and numberOfRecordsReturned are required, while elapsedTime,
    // nextRecord and the other attributes may be absent.
    searchResultsBuilder.addProperty("numberOfRecordsMatched", TLcdCoreDataTypes.LONG_TYPE).nullable(false);
    searchResultsBuilder.addProperty("numberOfRecordsReturned", TLcdCoreDataTypes.LONG_TYPE).nullable(false);
    searchResultsBuilder.addProperty("recordSchema", XMLSchemaTypes.ANY_URI_TYPE);
    searchResultsBuilder.addProperty("resultSetId", XMLSchemaTypes.ANY_URI_TYPE);
    // ResultsStatusType has String as its instance class, so the default is the plain string
    // subset rather than a parsed value.
    searchResultsBuilder.addProperty("status", "ResultsStatusType").defaultValue("subset");
    // Typed by the abstract AbstractRecordType, so entries are instances of its subtypes declared
    // below: BriefRecordType, SummaryRecordType, DCMIRecordType, or RecordType through
    // DCMIRecordType.
    searchResultsBuilder.addProperty("Records", "AbstractRecordType").collectionType(TLcdDataProperty.CollectionType.LIST);
    searchResultsBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // Each entry is a FederatedSearchResultType or FederatedExceptionType, the two subtypes of the
    // abstract FederatedSearchResultBaseType declared below.
    searchResultsBuilder.addProperty("FederatedSearchResultBase", "FederatedSearchResultBaseType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // ElementSetType has OBJECT_TYPE as supertype and String instances; the union annotation below
    // gives its two member types, any string or a RequiredElementSetNamesType value.
    TLcdDataTypeBuilder elementSetBuilder = modelBuilder.typeBuilder("ElementSetType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(String.class);
    PrimitiveDataObjectTypes.createDataObjectTypeForPrimitiveType(modelBuilder, elementSetBuilder);
    UnionAnnotationFactory elementSetUnion = new UnionAnnotationFactory();
    elementSetUnion.addMemberType(TLcdCoreDataTypes.STRING_TYPE);
    elementSetUnion.addMemberTypeBuilder(modelBuilder.typeBuilder("RequiredElementSetNamesType"));
    elementSetBuilder.annotateFromFactory(elementSetUnion);
    // Id is the only required property; outputFormat defaults to application/xml, and the service
    // and version defaults come from RequestBaseType.
    TLcdDataTypeBuilder getRecordByIdBuilder = modelBuilder.typeBuilder("GetRecordByIdType")
                                                           .superType("RequestBaseType")
                                                           .instanceClass(ILcdDataObject.class);
    getRecordByIdBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE).defaultValue("application/xml");
    getRecordByIdBuilder.addProperty("outputSchema", XMLSchemaTypes.ANY_URI_TYPE);
    getRecordByIdBuilder.addProperty("Id", XMLSchemaTypes.ANY_URI_TYPE).nullable(false);
    getRecordByIdBuilder.addProperty("ElementSetName", "ElementSetNameType");
    // Source and ResourceType are required; ResourceFormat defaults to application/xml,
    // HarvestInterval is an XML duration, and ResponseHandler may list several URIs or none.
    TLcdDataTypeBuilder harvestBuilder = modelBuilder.typeBuilder("HarvestType")
                                                     .superType("RequestBaseType")
                                                     .instanceClass(ILcdDataObject.class);
    harvestBuilder.addProperty("Source", XMLSchemaTypes.ANY_URI_TYPE).nullable(false);
    harvestBuilder.addProperty("ResourceType", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    harvestBuilder.addProperty("ResourceFormat", TLcdCoreDataTypes.STRING_TYPE).defaultValue("application/xml");
    harvestBuilder.addProperty("HarvestInterval", XMLSchemaTypes.DURATION_TYPE);
    harvestBuilder.addProperty("ResponseHandler", XMLSchemaTypes.ANY_URI_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // All three properties are optional lists; each ValueReference entry carries its own
    // resultType attribute, which defaults to available.
    TLcdDataTypeBuilder getDomainBuilder = modelBuilder.typeBuilder("GetDomainType")
                                                       .superType("RequestBaseType")
                                                       .instanceClass(ILcdDataObject.class);
    getDomainBuilder.addProperty("ValueReference", "GetDomainType_ValueReference").collectionType(TLcdDataProperty.CollectionType.LIST);
    getDomainBuilder.addProperty("Filter", FilterModelTypes.FILTER_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    getDomainBuilder.addProperty("ParameterName", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // Requires a list of Source entries; SourceType, declared below, is a URI value carrying a
    // required resourceType attribute.
    modelBuilder.typeBuilder("UnHarvestResponseType")
                .instanceClass(ILcdDataObject.class)
                .addProperty("Source", "SourceType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Holds a single required value of any type.
    modelBuilder.typeBuilder("EchoedRequestType")
                .instanceClass(ILcdDataObject.class)
                .addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false);
    TLcdDataTypeBuilder getRecordsBuilder = modelBuilder.typeBuilder("GetRecordsType")
                                                        .superType("RequestBaseType")
                                                        .instanceClass(ILcdDataObject.class);
    // When a request omits the attributes, maxRecords is the long 10 and startPosition the long 1,
    // both parsed through XMLSchemaValues.parseLong so they match LONG_TYPE.
    getRecordsBuilder.addProperty("maxRecords", TLcdCoreDataTypes.LONG_TYPE).defaultValue(XMLSchemaValues.parseLong("10"));
    getRecordsBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE).defaultValue("application/xml");
    // The default output schema is the same namespace this model is built for.
    getRecordsBuilder.addProperty("outputSchema", XMLSchemaTypes.ANY_URI_TYPE).defaultValue(XMLSchemaValues.parseAnyURI("http://www.opengis.net/cat/csw/3.0"));
    getRecordsBuilder.addProperty("requestId", XMLSchemaTypes.ANY_URI_TYPE);
    getRecordsBuilder.addProperty("startPosition", TLcdCoreDataTypes.LONG_TYPE).defaultValue(XMLSchemaValues.parseLong("1"));
    getRecordsBuilder.addProperty("DistributedSearch", "DistributedSearchType");
    getRecordsBuilder.addProperty("ResponseHandler", XMLSchemaTypes.ANY_URI_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // Query is typed by the abstract AbstractQueryType, so it holds a concrete subtype such as
    // QueryType; any is a separate, single optional value.
    getRecordsBuilder.addProperty("Query", "AbstractQueryType");
    getRecordsBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);
    TLcdDataTypeBuilder federatedCatalogueBuilder = modelBuilder.typeBuilder("FederatedCatalogueType")
                                                                .instanceClass(ILcdDataObject.class);
    federatedCatalogueBuilder.addProperty("catalogueURL", XMLSchemaTypes.ANY_URI_TYPE).nullable(false);
    federatedCatalogueBuilder.addProperty("timeout", TLcdCoreDataTypes.LONG_TYPE);
    // Extends the data-object wrapper of an anyURI value, so an instance is a URI plus the
    // required resourceType attribute.
    modelBuilder.typeBuilder("SourceType")
                .superType(PrimitiveDataObjectTypes.getDataObjectTypeForPrimitiveType(XMLSchemaTypes.ANY_URI_TYPE))
                .addProperty("resourceType", XMLSchemaTypes.ANY_URI_TYPE).nullable(false);
    TLcdDataTypeBuilder temporalExtentBuilder = modelBuilder.typeBuilder("TemporalExtentType")
                                                            .instanceClass(ILcdDataObject.class);
    temporalExtentBuilder.addProperty("begin", "TemporalExtentType_begin");
    temporalExtentBuilder.addProperty("end", "TemporalExtentType_end");
    // version is required, and Constraint must hold exactly one of two alternatives: a filter of
    // FilterModelTypes.FILTER_TYPE or CqlText as a string.
    TLcdDataTypeBuilder queryConstraintBuilder = modelBuilder.typeBuilder("QueryConstraintType")
                                                             .instanceClass(ILcdDataObject.class);
    queryConstraintBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    ChoiceAnnotationFactory constraintChoice = new ChoiceAnnotationFactory();
    constraintChoice.addElement("Filter", false, FilterModelTypes.FILTER_TYPE);
    constraintChoice.addElement("CqlText", false, TLcdCoreDataTypes.STRING_TYPE);
    queryConstraintBuilder.addProperty("Constraint", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false).annotateFromFactory(constraintChoice);
    // Declared abstract with no properties of its own; QueryType is the concrete subtype declared
    // here.
    modelBuilder.typeBuilder("AbstractQueryType").abstractType(true).instanceClass(ILcdDataObject.class);
    // Inherits the required catalogueURL from FederatedSearchResultBaseType and adds a required
    // list of exception reports.
    modelBuilder.typeBuilder("FederatedExceptionType")
                .superType("FederatedSearchResultBaseType")
                .instanceClass(ILcdDataObject.class)
                .addProperty("ExceptionReport", com.luciad.internal.ogc.ows.model.OWSModelTypes.EXCEPTION_REPORT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // clientId and distributedSearchId are required; the two long attributes default to 600 and 2.
    TLcdDataTypeBuilder distributedSearchBuilder = modelBuilder.typeBuilder("DistributedSearchType")
                                                               .instanceClass(ILcdDataObject.class);
    distributedSearchBuilder.addProperty("clientId", XMLSchemaTypes.ANY_URI_TYPE).nullable(false);
    distributedSearchBuilder.addProperty("distributedSearchId", XMLSchemaTypes.ANY_URI_TYPE).nullable(false);
    distributedSearchBuilder.addProperty("distributedSearchIdTimout", TLcdCoreDataTypes.LONG_TYPE).defaultValue(XMLSchemaValues.parseLong("600"));
    distributedSearchBuilder.addProperty("hopCount", TLcdCoreDataTypes.LONG_TYPE).defaultValue(XMLSchemaValues.parseLong("2"));
    distributedSearchBuilder.addProperty("federatedCatalogues", "FederatedCatalogueType").collectionType(TLcdDataProperty.CollectionType.LIST);
    TLcdDataTypeBuilder deleteBuilder = modelBuilder.typeBuilder("DeleteType")
                                                    .instanceClass(ILcdDataObject.class);
    deleteBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    deleteBuilder.addProperty("typeName", XMLSchemaTypes.QNAME_TYPE);
    // Unlike UpdateType, where Constraint is optional, a Delete must carry a Constraint.
    deleteBuilder.addProperty("Constraint", "QueryConstraintType").nullable(false);
    // Extends DCMIRecordType, so it inherits DCElements and, from AbstractRecordType, the deleted
    // flag; it adds AnyText entries of the property-less EmptyType, bounding boxes and temporal
    // extents, all as lists.
    TLcdDataTypeBuilder recordBuilder = modelBuilder.typeBuilder("RecordType")
                                                    .superType("DCMIRecordType")
                                                    .instanceClass(ILcdDataObject.class);
    recordBuilder.addProperty("AnyText", "EmptyType").collectionType(TLcdDataProperty.CollectionType.LIST);
    recordBuilder.addProperty("BoundingBox", com.luciad.internal.ogc.ows.model.OWSModelTypes.BOUNDING_BOX_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    recordBuilder.addProperty("TemporalExtent", "TemporalExtentType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // Inherits the required catalogueURL and wraps a required SearchResultsType; since
    // SearchResultsType can list federated results in turn, results can nest.
    modelBuilder.typeBuilder("FederatedSearchResultType")
                .superType("FederatedSearchResultBaseType")
                .instanceClass(ILcdDataObject.class)
                .addProperty("searchResult", "SearchResultsType").nullable(false);
    // resultType and type are required; the two choice properties below are typed OBJECT_TYPE and
    // rely on their annotations for the alternatives.
    TLcdDataTypeBuilder domainValuesBuilder = modelBuilder.typeBuilder("DomainValuesType")
                                                          .instanceClass(ILcdDataObject.class);
    domainValuesBuilder.addProperty("resultType", "ResultTypeType").nullable(false);
    domainValuesBuilder.addProperty("type", XMLSchemaTypes.QNAME_TYPE).nullable(false);
    // Exactly one of ValueReference as a string or ParameterName as a URI must be present, since
    // the property is nullable(false).
    ChoiceAnnotationFactory valueReferenceChoice = new ChoiceAnnotationFactory();
    valueReferenceChoice.addElement("ValueReference", false, TLcdCoreDataTypes.STRING_TYPE);
    valueReferenceChoice.addElement("ParameterName", false, XMLSchemaTypes.ANY_URI_TYPE);
    domainValuesBuilder.addProperty("ValueReference_ParameterName", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false).annotateFromFactory(valueReferenceChoice);
    // At most one of the three domain kinds is given; unlike the choice above, this property is
    // not marked nullable(false), so it may be absent.
    ChoiceAnnotationFactory domainChoice = new ChoiceAnnotationFactory();
    domainChoice.addElementBuilder("ListOfValues", false, modelBuilder.typeBuilder("ListOfValuesType"));
    domainChoice.addElementBuilder("ConceptualScheme", false, modelBuilder.typeBuilder("ConceptualSchemeType"));
    domainChoice.addElementBuilder("RangeOfValues", false, modelBuilder.typeBuilder("RangeOfValuesType"));
    domainValuesBuilder.addProperty("ListOfValues_ConceptualScheme_RangeOfValues", TLcdCoreDataTypes.OBJECT_TYPE).annotateFromFactory(domainChoice);
    // Name is required and Value may be any object; UpdateType holds a list of these.
    TLcdDataTypeBuilder recordPropertyBuilder = modelBuilder.typeBuilder("RecordPropertyType")
                                                            .instanceClass(ILcdDataObject.class);
    recordPropertyBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    recordPropertyBuilder.addProperty("Value", TLcdCoreDataTypes.OBJECT_TYPE);
    // Operation is a required list in which each entry is an Insert, Update or Delete data object,
    // kept in list order.
    TLcdDataTypeBuilder transactionBuilder = modelBuilder.typeBuilder("TransactionType")
                                                         .superType("RequestBaseType")
                                                         .instanceClass(ILcdDataObject.class);
    transactionBuilder.addProperty("requestId", XMLSchemaTypes.ANY_URI_TYPE);
    transactionBuilder.addProperty("verboseResponse", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(XMLSchemaValues.parseBoolean("false"));
    ChoiceAnnotationFactory operationChoice = new ChoiceAnnotationFactory();
    operationChoice.addElementBuilder("Insert", true, modelBuilder.typeBuilder("InsertType"));
    operationChoice.addElementBuilder("Update", true, modelBuilder.typeBuilder("UpdateType"));
    operationChoice.addElementBuilder("Delete", true, modelBuilder.typeBuilder("DeleteType"));
    transactionBuilder.addProperty("Operation", TLcdCoreDataTypes.DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false)
                      .annotateFromFactory(operationChoice);
    modelBuilder.typeBuilder("RequestStatusType")
                .instanceClass(ILcdDataObject.class)
                .addProperty("timestamp", XMLSchemaTypes.DATE_TIME_TYPE);
    // Requires a list of ListOfValuesType_Value entries.
    modelBuilder.typeBuilder("ListOfValuesType")
                .instanceClass(ILcdDataObject.class)
                .addProperty("Value", "ListOfValuesType_Value").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // Has no properties; RecordType uses it for AnyText.
    modelBuilder.typeBuilder("EmptyType").instanceClass(ILcdDataObject.class);
    // identifier and title are required lists of Dublin Core literals, type is a single optional
    // literal, and bounding boxes are an optional list; deleted comes from AbstractRecordType.
    TLcdDataTypeBuilder briefRecordBuilder = modelBuilder.typeBuilder("BriefRecordType")
                                                         .superType("AbstractRecordType")
                                                         .instanceClass(ILcdDataObject.class);
    briefRecordBuilder.addProperty("identifier", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    briefRecordBuilder.addProperty("title", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    briefRecordBuilder.addProperty("type", DCElementTypes.LITERAL_TYPE);
    briefRecordBuilder.addProperty("BoundingBox", com.luciad.internal.ogc.ows.model.OWSModelTypes.BOUNDING_BOX_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // The three totals are optional longs, so a response may leave any of them out.
    TLcdDataTypeBuilder transactionSummaryBuilder = modelBuilder.typeBuilder("TransactionSummaryType")
                                                                .instanceClass(ILcdDataObject.class);
    transactionSummaryBuilder.addProperty("requestId", XMLSchemaTypes.ANY_URI_TYPE);
    transactionSummaryBuilder.addProperty("totalInserted", TLcdCoreDataTypes.LONG_TYPE);
    transactionSummaryBuilder.addProperty("totalUpdated", TLcdCoreDataTypes.LONG_TYPE);
    transactionSummaryBuilder.addProperty("totalDeleted", TLcdCoreDataTypes.LONG_TYPE);
    // Each result requires a list of BriefRecord entries; handleRef is optional.
    TLcdDataTypeBuilder insertResultBuilder = modelBuilder.typeBuilder("InsertResultType")
                                                          .instanceClass(ILcdDataObject.class);
    insertResultBuilder.addProperty("handleRef", XMLSchemaTypes.ANY_URI_TYPE);
    insertResultBuilder.addProperty("BriefRecord", "BriefRecordType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // SearchStatus and SearchResults are required; version and RequestId may be absent.
    TLcdDataTypeBuilder getRecordsResponseBuilder = modelBuilder.typeBuilder("GetRecordsResponseType")
                                                                .instanceClass(ILcdDataObject.class);
    getRecordsResponseBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    getRecordsResponseBuilder.addProperty("RequestId", XMLSchemaTypes.ANY_URI_TYPE);
    getRecordsResponseBuilder.addProperty("SearchStatus", "RequestStatusType").nullable(false);
    getRecordsResponseBuilder.addProperty("SearchResults", "SearchResultsType").nullable(false);
    // Extends the OWS capabilities base type and adds optional filter capabilities.
    modelBuilder.typeBuilder("CapabilitiesType")
                .superType(com.luciad.internal.ogc.ows.model.OWSModelTypes.CAPABILITIES_BASE_TYPE)
                .instanceClass(ILcdDataObject.class)
                .addProperty("FilterCapabilities", FilterModelTypes.FILTER_CAPABILITIES_TYPE);
    // MinValue and MaxValue are typed OBJECT_TYPE, so any value type can bound the range.
    TLcdDataTypeBuilder rangeOfValuesBuilder = modelBuilder.typeBuilder("RangeOfValuesType")
                                                           .instanceClass(ILcdDataObject.class);
    rangeOfValuesBuilder.addProperty("MinValue", TLcdCoreDataTypes.OBJECT_TYPE);
    rangeOfValuesBuilder.addProperty("MaxValue", TLcdCoreDataTypes.OBJECT_TYPE);
    // All three properties are required.
    TLcdDataTypeBuilder conceptualSchemeBuilder = modelBuilder.typeBuilder("ConceptualSchemeType")
                                                              .instanceClass(ILcdDataObject.class);
    conceptualSchemeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    conceptualSchemeBuilder.addProperty("Document", XMLSchemaTypes.ANY_URI_TYPE).nullable(false);
    conceptualSchemeBuilder.addProperty("Authority", XMLSchemaTypes.ANY_URI_TYPE).nullable(false);
    // An Update can carry a full record in any, a list of RecordProperty entries, or both, and
    // Constraint is optional here.
    TLcdDataTypeBuilder updateBuilder = modelBuilder.typeBuilder("UpdateType")
                                                    .instanceClass(ILcdDataObject.class);
    updateBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    updateBuilder.addProperty("typeName", XMLSchemaTypes.QNAME_TYPE);
    updateBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);
    updateBuilder.addProperty("RecordProperty", "RecordPropertyType").collectionType(TLcdDataProperty.CollectionType.LIST);
    updateBuilder.addProperty("Constraint", "QueryConstraintType");
    // Declared abstract; its deleted flag, default false, is inherited by BriefRecordType,
    // SummaryRecordType, DCMIRecordType and, through DCMIRecordType, RecordType.
    modelBuilder.typeBuilder("AbstractRecordType")
                .abstractType(true)
                .instanceClass(ILcdDataObject.class)
                .addProperty("deleted", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(XMLSchemaValues.parseBoolean("false"));
    // Built like TemporalExtentType_end: a date-time value whose inclusive attribute defaults to
    // true.
    TLcdDataTypeBuilder temporalExtentBeginBuilder = modelBuilder.typeBuilder("TemporalExtentType_begin")
                                                                 .superType(PrimitiveDataObjectTypes.getDataObjectTypeForPrimitiveType(XMLSchemaTypes.DATE_TIME_TYPE));
    temporalExtentBeginBuilder.addProperty("inclusive", TLcdCoreDataTypes.BOOLEAN_TYPE).defaultValue(XMLSchemaValues.parseBoolean("true"));
    // OBJECT_TYPE supertype with java.util.List instances, so a value is a list rather than one
    // string.
    TLcdDataTypeBuilder typeNameListBuilder = modelBuilder.typeBuilder("TypeNameListType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(List.class);
    PrimitiveDataObjectTypes.createDataObjectTypeForPrimitiveType(modelBuilder, typeNameListBuilder);
    // TransactionSummary is required; InsertResult is an optional list.
    TLcdDataTypeBuilder transactionResponseBuilder = modelBuilder.typeBuilder("TransactionResponseType")
                                                                 .instanceClass(ILcdDataObject.class);
    transactionResponseBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    transactionResponseBuilder.addProperty("TransactionSummary", "TransactionSummaryType").nullable(false);
    transactionResponseBuilder.addProperty("InsertResult", "InsertResultType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // Like UnHarvestResponseType it requires a list of SourceType entries, and adds optional
    // response handlers.
    TLcdDataTypeBuilder unHarvestBuilder = modelBuilder.typeBuilder("UnHarvestType")
                                                       .superType("RequestBaseType")
                                                       .instanceClass(ILcdDataObject.class);
    unHarvestBuilder.addProperty("Source", "SourceType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    unHarvestBuilder.addProperty("ResponseHandler", XMLSchemaTypes.ANY_URI_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // timeStamp and EchoedRequest are required; RequestId is optional.
    TLcdDataTypeBuilder acknowledgementBuilder = modelBuilder.typeBuilder("AcknowledgementType")
                                                             .instanceClass(ILcdDataObject.class);
    acknowledgementBuilder.addProperty("timeStamp", XMLSchemaTypes.DATE_TIME_TYPE).nullable(false);
    acknowledgementBuilder.addProperty("EchoedRequest", "EchoedRequestType").nullable(false);
    acknowledgementBuilder.addProperty("RequestId", XMLSchemaTypes.ANY_URI_TYPE);
    // Abstract base for GetRecordByIdType, HarvestType, GetDomainType, GetRecordsType,
    // TransactionType and UnHarvestType, which inherit the service default CSW and version default
    // 3.0.0. GetCapabilitiesType does not extend it and sets its own service default.
    TLcdDataTypeBuilder requestBaseBuilder = modelBuilder.typeBuilder("RequestBaseType")
                                                         .abstractType(true)
                                                         .instanceClass(ILcdDataObject.class);
    requestBaseBuilder.addProperty("service", com.luciad.internal.ogc.ows.model.OWSModelTypes.SERVICE_TYPE).defaultValue("CSW");
    requestBaseBuilder.addProperty("version", com.luciad.internal.ogc.ows.model.OWSModelTypes.VERSION_TYPE).defaultValue("3.0.0");
    // Has the same required identifier and title lists as BriefRecordType, plus optional lists of
    // further Dublin Core literals, bounding boxes and temporal extents.
    TLcdDataTypeBuilder summaryRecordBuilder = modelBuilder.typeBuilder("SummaryRecordType")
                                                           .superType("AbstractRecordType")
                                                           .instanceClass(ILcdDataObject.class);
    summaryRecordBuilder.addProperty("identifier", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    summaryRecordBuilder.addProperty("title", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    summaryRecordBuilder.addProperty("type", DCElementTypes.LITERAL_TYPE);
    summaryRecordBuilder.addProperty("subject", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    summaryRecordBuilder.addProperty("format", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    summaryRecordBuilder.addProperty("relation", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    summaryRecordBuilder.addProperty("modified", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    summaryRecordBuilder.addProperty("abstract_", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    summaryRecordBuilder.addProperty("spatial", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    summaryRecordBuilder.addProperty("BoundingBox", com.luciad.internal.ogc.ows.model.OWSModelTypes.BOUNDING_BOX_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    summaryRecordBuilder.addProperty("TemporalExtent", "TemporalExtentType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // Extends AbstractRecordType with one optional list of Dublin Core literals; RecordType builds
    // on this type.
    modelBuilder.typeBuilder("DCMIRecordType")
                .superType("AbstractRecordType")
                .instanceClass(ILcdDataObject.class)
                .addProperty("DCElements", DCElementTypes.LITERAL_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // The supertype is given only by name, and no typeBuilder call here declares
    // ElementSetTypeDataObjectType, so it has to come from the
    // createDataObjectTypeForPrimitiveType call made for ElementSetType. An instance is therefore
    // an element-set value plus an optional typeNames list.
    modelBuilder.typeBuilder("ElementSetNameType")
                .superType("ElementSetTypeDataObjectType")
                .addProperty("typeNames", "TypeNameListType");
    // Declared abstract; its required catalogueURL is inherited by FederatedSearchResultType and
    // FederatedExceptionType.
    modelBuilder.typeBuilder("FederatedSearchResultBaseType")
                .abstractType(true)
                .instanceClass(ILcdDataObject.class)
                .addProperty("catalogueURL", XMLSchemaTypes.ANY_URI_TYPE).nullable(false);
    // Extends the data-object wrapper of a string, so an instance is the reference text plus a
    // resultType attribute defaulting to available.
    modelBuilder.typeBuilder("GetDomainType_ValueReference")
                .superType(PrimitiveDataObjectTypes.getDataObjectTypeForPrimitiveType(TLcdCoreDataTypes.STRING_TYPE))
                .addProperty("resultType", "ResultTypeType").defaultValue("available");
    // Extends the OWS GetCapabilities type rather than RequestBaseType, so the service default CSW
    // is set here directly.
    modelBuilder.typeBuilder("GetCapabilitiesType")
                .superType(com.luciad.internal.ogc.ows.model.OWSModelTypes.GET_CAPABILITIES_TYPE)
                .instanceClass(ILcdDataObject.class)
                .addProperty("service", com.luciad.internal.ogc.ows.model.OWSModelTypes.SERVICE_TYPE).defaultValue("CSW");
    // Requires a list of DomainValuesType entries.
    modelBuilder.typeBuilder("GetDomainResponseType")
                .instanceClass(ILcdDataObject.class)
                .addProperty("DomainValues", "DomainValuesType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    // A string-valued simple type; ElementSetType accepts it as one of its two union members.
    TLcdDataTypeBuilder requiredElementSetNamesBuilder = modelBuilder.typeBuilder("RequiredElementSetNamesType")
                                                                     .superType(TLcdCoreDataTypes.STRING_TYPE)
                                                                     .instanceClass(String.class);
    PrimitiveDataObjectTypes.createDataObjectTypeForPrimitiveType(modelBuilder, requiredElementSetNamesBuilder);
    // A string-valued simple type used by DomainValuesType, where it is required, and by
    // GetDomainType_ValueReference, where it defaults to available.
    TLcdDataTypeBuilder resultTypeBuilder = modelBuilder.typeBuilder("ResultTypeType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    PrimitiveDataObjectTypes.createDataObjectTypeForPrimitiveType(modelBuilder, resultTypeBuilder);
    // Display names for the types and properties come from the resource bundle at this classpath
    // path.
    modelBuilder.displayNameProvider(
            new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/internal/ogc/csw/model/TLinCSW30DataTypes"));

    // Runs after every type and annotation has been registered; the name references made above are
    // resolved here against the declared types and the base XML dependency, so each typeBuilder
    // and addProperty call has to come before this line.
    return modelBuilder.createDataModel();
  }
}
