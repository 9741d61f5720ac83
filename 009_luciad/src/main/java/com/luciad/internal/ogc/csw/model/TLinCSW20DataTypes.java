/*
 * Builds the data model for CSW 2.0.2 requests, responses and catalogue records once, when the
 * class loads, and exposes it and each of its declared types as public constants. createDataModel
 * first attaches the XML schema mapping, decoding and encoding support, then declares every type
 * with its properties, supertypes and choice alternatives, and returns the finished model. Static
 * initialization then fetches each constant from that model by name. Types in this model refer to
 * each other by name strings, even to types declared further down. Types from other models, such
 * as OWS, OGC filter, Dublin Core and the XML built-ins, are passed as direct references.
 */
package com.luciad.internal.ogc.csw.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.metadata.dc.model.TLcdDCElemDataTypes;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.format.xml.bind.xlink.model.TLcdXLinkDataTypes;
import com.luciad.internal.format.ows.xml.TLinOWS10DataTypes;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaTypeMappingAnnotationFactory;
import com.luciad.internal.format.xml.schema.TLinXMLUtil;
import com.luciad.internal.ogc.csw.xml.CSW20DecoderLibrary;
import com.luciad.internal.ogc.csw.xml.CSW20EncoderLibrary;
import com.luciad.internal.ogc.csw.xml.CSWEntityResources;
import com.luciad.internal.ogc.csw20.xml.Csw20SchemaTypes;
import com.luciad.internal.ogc.csw20.xml.Csw20XmlMappingLibrary;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

import java.util.List;

/**
 * Provides a common entry point for the data model related to the CSW 2.0.2
 * OGC Catalogue Service for the Web specification.
 */
public class TLinCSW20DataTypes {

  /**
   * Declared before every other static field so createDataModel has run before any getDeclaredType
   * call. Java runs field initializers and static blocks in textual order, so moving this line
   * below a lookup would make that lookup dereference a null DATAMODEL and fail during class
   * initialization.
   */
  private static final TLcdDataModel DATAMODEL = createDataModel();
  /**
   * Each type constant is assigned in the static block below by looking up the name given to
   * builder.typeBuilder in createDataModel. Renaming a type means changing both strings.
   */
  public static final TLcdDataType EchoedRequestType;
  public static final TLcdDataType AbstractQueryType;
  public static final TLcdDataType GetRecordsType;
  /**
   * Assigned inline rather than in the static block. This works only because DATAMODEL is declared
   * above it.
   */
  public static final TLcdDataType UpdateType = DATAMODEL.getDeclaredType("UpdateType");
  public static final TLcdDataType ConceptualSchemeType;
  public static final TLcdDataType CapabilitiesType;
  public static final TLcdDataType ElementSetType;
  public static final TLcdDataType GetDomainResponseType;
  public static final TLcdDataType RequestBaseType;
  public static final TLcdDataType RecordType;
  public static final TLcdDataType SchemaComponentType;
  public static final TLcdDataType ResultType;
  public static final TLcdDataType DCMIRecordType;
  public static final TLcdDataType RequestStatusType;
  public static final TLcdDataType InsertType;
  public static final TLcdDataType SummaryRecordType;
  public static final TLcdDataType GetRecordByIdResponseType;
  public static final TLcdDataType SearchResultsType;
  /**
   * Same inline pattern as UpdateType, and it likewise relies on DATAMODEL being initialized
   * first.
   */
  public static final TLcdDataType InsertResultType = DATAMODEL.getDeclaredType("InsertResultType");
  public static final TLcdDataType HarvestType;
  public static final TLcdDataType AbstractRecordType;
  public static final TLcdDataType DistributedSearchType;
  public static final TLcdDataType TransactionType;
  public static final TLcdDataType DeleteType;
  public static final TLcdDataType EmptyType;
  public static final TLcdDataType TransactionResponseType;
  public static final TLcdDataType QueryConstraintType;
  public static final TLcdDataType TransactionSummaryType;
  public static final TLcdDataType GetRecordByIdType;
  public static final TLcdDataType GetDomainType;
  public static final TLcdDataType DescribeRecordType;
  public static final TLcdDataType BriefRecordType;
  public static final TLcdDataType RangeOfValuesType;
  public static final TLcdDataType GetCapabilitiesType;
  public static final TLcdDataType ElementSetNameType;
  public static final TLcdDataType GetRecordsResponseType;
  public static final TLcdDataType QueryType;
  public static final TLcdDataType ListOfValuesType;
  public static final TLcdDataType TypeNameListType;
  public static final TLcdDataType DomainValuesType;
  public static final TLcdDataType RecordPropertyType;
  public static final TLcdDataType DescribeRecordResponseType;
  public static final TLcdDataType AcknowledgementType;
  public static final TLcdDataType HarvestResponseType;

  static {
    // The lookup strings must match the typeBuilder names exactly, including case.
    EchoedRequestType = DATAMODEL.getDeclaredType("EchoedRequestType");
    AbstractQueryType = DATAMODEL.getDeclaredType("AbstractQueryType");
    GetRecordsType = DATAMODEL.getDeclaredType("GetRecordsType");

    ConceptualSchemeType = DATAMODEL.getDeclaredType("ConceptualSchemeType");
    CapabilitiesType = DATAMODEL.getDeclaredType("CapabilitiesType");
    ElementSetType = DATAMODEL.getDeclaredType("ElementSetType");
    GetDomainResponseType = DATAMODEL.getDeclaredType("GetDomainResponseType");
    RequestBaseType = DATAMODEL.getDeclaredType("RequestBaseType");
    RecordType = DATAMODEL.getDeclaredType("RecordType");
    SchemaComponentType = DATAMODEL.getDeclaredType("SchemaComponentType");
    ResultType = DATAMODEL.getDeclaredType("ResultType");
    DCMIRecordType = DATAMODEL.getDeclaredType("DCMIRecordType");
    RequestStatusType = DATAMODEL.getDeclaredType("RequestStatusType");
    InsertType = DATAMODEL.getDeclaredType("InsertType");
    SummaryRecordType = DATAMODEL.getDeclaredType("SummaryRecordType");
    GetRecordByIdResponseType = DATAMODEL.getDeclaredType("GetRecordByIdResponseType");
    SearchResultsType = DATAMODEL.getDeclaredType("SearchResultsType");
    HarvestType = DATAMODEL.getDeclaredType("HarvestType");
    AbstractRecordType = DATAMODEL.getDeclaredType("AbstractRecordType");
    DistributedSearchType = DATAMODEL.getDeclaredType("DistributedSearchType");
    TransactionType = DATAMODEL.getDeclaredType("TransactionType");
    DeleteType = DATAMODEL.getDeclaredType("DeleteType");
    EmptyType = DATAMODEL.getDeclaredType("EmptyType");
    TransactionResponseType = DATAMODEL.getDeclaredType("TransactionResponseType");
    QueryConstraintType = DATAMODEL.getDeclaredType("QueryConstraintType");
    TransactionSummaryType = DATAMODEL.getDeclaredType("TransactionSummaryType");
    GetRecordByIdType = DATAMODEL.getDeclaredType("GetRecordByIdType");
    GetDomainType = DATAMODEL.getDeclaredType("GetDomainType");
    DescribeRecordType = DATAMODEL.getDeclaredType("DescribeRecordType");
    BriefRecordType = DATAMODEL.getDeclaredType("BriefRecordType");
    RangeOfValuesType = DATAMODEL.getDeclaredType("RangeOfValuesType");
    GetCapabilitiesType = DATAMODEL.getDeclaredType("GetCapabilitiesType");
    ElementSetNameType = DATAMODEL.getDeclaredType("ElementSetNameType");
    GetRecordsResponseType = DATAMODEL.getDeclaredType("GetRecordsResponseType");
    QueryType = DATAMODEL.getDeclaredType("QueryType");
    ListOfValuesType = DATAMODEL.getDeclaredType("ListOfValuesType");
    TypeNameListType = DATAMODEL.getDeclaredType("TypeNameListType");
    DomainValuesType = DATAMODEL.getDeclaredType("DomainValuesType");
    RecordPropertyType = DATAMODEL.getDeclaredType("RecordPropertyType");
    DescribeRecordResponseType = DATAMODEL.getDeclaredType("DescribeRecordResponseType");
    AcknowledgementType = DATAMODEL.getDeclaredType("AcknowledgementType");
    HarvestResponseType = DATAMODEL.getDeclaredType("HarvestResponseType");

    // Never true in practice; only keeps the nested class referenced.
    if (System.nanoTime() == Long.MIN_VALUE) {
      Initializer.touch();
    }
  }

  private static class Initializer {
    static void touch() {
    }
  }

  /**
   * Private, so the class is never instantiated and is used only through its static members.
   */
  private TLinCSW20DataTypes() {
  }

  /**
   * Returns the single model built during class initialization, so every caller shares the same
   * instance.
   */
  public static TLcdDataModel getDataModel() {
    return DATAMODEL;
  }

  /**
   * Called only from the DATAMODEL initializer. It configures the builder's XML support, declares
   * all CSW types, and returns the built model. Declarations may name types that appear later in
   * this method, as GetRecordsType does with RequestBaseType.
   */
  private static TLcdDataModel createDataModel() {
    // The builder is named with the CSW 2.0.2 namespace URI. The schema type mapping factory below
    // receives the same string, so the data types and the schema types share one namespace.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder( "http://www.opengis.net/cat/csw/2.0.2" );

    // Called before any schema-related annotation is attached to the builder.
    CSWEntityResources.initialize();
    builder.annotate(new TLinXMLAddToSchemaPoolAnnotation());
    // XLink's data model is the only dependency added explicitly. Types from other models enter
    // through the direct type references used in the declarations below.
    builder.addDependency(TLcdXLinkDataTypes.getDataModel());
    // Binds the "csw" prefix and the csw.xsd schema location to the CSW 2.0.2 mapping, decoder and
    // encoder libraries. Each create method returns a new library instance on every call.
    builder.annotateFromFactory(new ALinXMLSchemaMappingAnnotationFactory("csw", "http://schemas.opengis.net/csw/2.0.2/csw.xsd") {
      @Override
      public ILcdXMLSchemaBasedMappingLibrary createMappingLibrary() {
        return new Csw20XmlMappingLibrary();
      }

      @Override
      public ILcdXMLSchemaBasedDecoderLibrary createDecoderLibrary() {
        return new CSW20DecoderLibrary();
      }

      @Override
      public ILcdXMLSchemaBasedEncoderLibrary createEncoderLibrary() {
        return new CSW20EncoderLibrary();
      }
    });
    // Maps data types to schema types using the csw.xsd resource, which is located through the
    // caching entity resolver. The mapping is limited to the type ids listed in
    // Csw20SchemaTypes.SchemaTypes.
    builder.annotateFromFactory(new TLinXMLSchemaTypeMappingAnnotationFactory("http://www.opengis.net/cat/csw/2.0.2",
                                                                                      TLinCachingEntityResolver.getResourceAsURL("net/opengis/csw/2.0.2/csw.xsd"),
                                                                                      TLinXMLUtil.getSchemaTypeIds(Csw20SchemaTypes.SchemaTypes)));

    // One variable is reused for every type. Each assignment starts a new type, and the
    // addProperty calls that follow apply to it. A property line moved past the next assignment
    // would silently attach to a different type.
    TLcdDataTypeBuilder typeBuilder;

    typeBuilder = builder.typeBuilder("EchoedRequestType").instanceClass(ILcdDataObject.class);
    // Marked non-nullable, so an echoed request always carries its content as an arbitrary object.
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false);

    // Abstract and without properties. QueryType is the concrete subtype declared here.
    // GetRecordsType's Query property uses this type, so it can hold any subtype.
    typeBuilder = builder.typeBuilder("AbstractQueryType").abstractType(true).instanceClass(ILcdDataObject.class);

    // Inherits the required service and version properties from RequestBaseType, which is declared
    // further down by name.
    typeBuilder = builder.typeBuilder("GetRecordsType").superType("RequestBaseType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("maxRecords", TLcdCoreDataTypes.LONG_TYPE);
    typeBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("outputSchema", TLcdXMLBuiltInDataTypes.anyURI);
    typeBuilder.addProperty("requestId", TLcdXMLBuiltInDataTypes.anyURI);
    typeBuilder.addProperty("resultType", "ResultType");
    typeBuilder.addProperty("startPosition", TLcdCoreDataTypes.LONG_TYPE);
    typeBuilder.addProperty("DistributedSearch", "DistributedSearchType");
    // A list of URIs. It stays nullable, unlike the required lists elsewhere in this model.
    typeBuilder.addProperty("ResponseHandler", TLcdXMLBuiltInDataTypes.anyURI).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("Query", "AbstractQueryType");
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);

    typeBuilder = builder.typeBuilder("UpdateType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("RecordProperty", "RecordPropertyType").collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("Constraint", "QueryConstraintType");

    typeBuilder = builder.typeBuilder("ConceptualSchemeType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    typeBuilder.addProperty("Document", TLcdXMLBuiltInDataTypes.anyURI).nullable(false);
    typeBuilder.addProperty("Authority", TLcdXMLBuiltInDataTypes.anyURI).nullable(false);

    // Extends the OWS 1.0 capabilities base type and adds a required FilterCapabilities element
    // from the OGC filter model.
    typeBuilder = builder.typeBuilder("CapabilitiesType").superType(TLinOWS10DataTypes.CapabilitiesBaseType).instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("FilterCapabilities", TLcdOGCFilterDataTypes.Filter_Capabilities).nullable(false);

    // Values are plain Strings. The helper call that follows builds a data-object counterpart from
    // this builder. ElementSetNameType later names ElementSetTypeDataObjectType as its supertype,
    // and no typeBuilder call in this method declares that name.
    typeBuilder = builder.typeBuilder("ElementSetType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    typeBuilder = builder.typeBuilder("GetDomainResponseType").instanceClass(ILcdDataObject.class);
    // Non-nullable list, so a GetDomain response always has a DomainValues list, even if it is
    // empty.
    typeBuilder.addProperty("DomainValues", "DomainValuesType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    // Abstract base holding the required service and version. GetRecords, Harvest, Transaction,
    // GetRecordById, GetDomain and DescribeRecord extend it. GetCapabilitiesType instead extends
    // the OWS GetCapabilities type.
    typeBuilder = builder.typeBuilder("RequestBaseType").abstractType(true).instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("service", TLinOWS10DataTypes.ServiceType).nullable(false);
    typeBuilder.addProperty("version", TLinOWS10DataTypes.VersionType).nullable(false);

    // The record hierarchy here is AbstractRecordType, then DCMIRecordType, then RecordType.
    // SummaryRecordType and BriefRecordType extend AbstractRecordType directly, so properties
    // typed AbstractRecordType accept any of them.
    typeBuilder = builder.typeBuilder("RecordType").superType("DCMIRecordType").instanceClass(ILcdDataObject.class);
    // Each AnyText entry is an EmptyType object, and that type declares no properties.
    typeBuilder.addProperty("AnyText", "EmptyType").collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("BoundingBox", TLinOWS10DataTypes.BoundingBoxType).collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("SchemaComponentType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("parentSchema", TLcdXMLBuiltInDataTypes.anyURI);
    typeBuilder.addProperty("schemaLanguage", TLcdXMLBuiltInDataTypes.anyURI).nullable(false);
    typeBuilder.addProperty("targetNamespace", TLcdXMLBuiltInDataTypes.anyURI).nullable(false);
    // Schema content is kept as a list of arbitrary objects rather than as a typed structure.
    typeBuilder.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    // Follows the same String-plus-helper pattern as ElementSetType.
    typeBuilder = builder.typeBuilder("ResultType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    typeBuilder = builder.typeBuilder("DCMIRecordType").superType("AbstractRecordType").instanceClass(ILcdDataObject.class);
    // Dublin Core elements are stored as a single list of SimpleLiteral values, not as one
    // property per element.
    typeBuilder.addProperty("DCElements", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("RequestStatusType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("timestamp", TLcdXMLBuiltInDataTypes.DateTime);

    typeBuilder = builder.typeBuilder("InsertType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("typeName", TLcdXMLBuiltInDataTypes.anyURI);
    // The inserted content is a required list of arbitrary objects.
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    // identifier and title are required lists. type is a single optional value. The remaining
    // Dublin Core properties are optional lists.
    typeBuilder = builder.typeBuilder("SummaryRecordType").superType("AbstractRecordType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("identifier", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("title", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("type", TLcdDCElemDataTypes.SimpleLiteral);
    typeBuilder.addProperty("subject", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("format", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("relation", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("modified", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("abstract_", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("spatial", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("BoundingBox", TLinOWS10DataTypes.BoundingBoxType).collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("GetRecordByIdResponseType").instanceClass(ILcdDataObject.class);
    // The response holds typed records in AbstractRecord and untyped content in any.
    typeBuilder.addProperty("AbstractRecord", "AbstractRecordType").collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("SearchResultsType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("elementSet", "ElementSetType");
    typeBuilder.addProperty("expires", TLcdXMLBuiltInDataTypes.DateTime);
    typeBuilder.addProperty("nextRecord", TLcdCoreDataTypes.LONG_TYPE);
    // Both record counts are required. nextRecord, elementSet and the other attributes are
    // optional.
    typeBuilder.addProperty("numberOfRecordsMatched", TLcdCoreDataTypes.LONG_TYPE).nullable(false);
    typeBuilder.addProperty("numberOfRecordsReturned", TLcdCoreDataTypes.LONG_TYPE).nullable(false);
    typeBuilder.addProperty("recordSchema", TLcdXMLBuiltInDataTypes.anyURI);
    typeBuilder.addProperty("resultSetId", TLcdXMLBuiltInDataTypes.anyURI);
    // Typed with the abstract record type, so Records can hold Brief, Summary, DCMI or full
    // records together.
    typeBuilder.addProperty("Records", "AbstractRecordType").collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("InsertResultType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("handleRef", TLcdXMLBuiltInDataTypes.anyURI);
    // Required list of brief records, one list per InsertResult.
    typeBuilder.addProperty("BriefRecord", "BriefRecordType").collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    typeBuilder = builder.typeBuilder("HarvestType").superType("RequestBaseType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("Source", TLcdXMLBuiltInDataTypes.anyURI).nullable(false);
    typeBuilder.addProperty("ResourceType", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    typeBuilder.addProperty("ResourceFormat", TLcdCoreDataTypes.STRING_TYPE);
    // Uses the XML Duration built-in type, not a number.
    typeBuilder.addProperty("HarvestInterval", TLcdXMLBuiltInDataTypes.Duration);
    typeBuilder.addProperty("ResponseHandler", TLcdXMLBuiltInDataTypes.anyURI).collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("AbstractRecordType").abstractType(true).instanceClass(ILcdDataObject.class);

    typeBuilder = builder.typeBuilder("DistributedSearchType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("hopCount", TLcdCoreDataTypes.LONG_TYPE);

    typeBuilder = builder.typeBuilder("TransactionType").superType("RequestBaseType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("requestId", TLcdXMLBuiltInDataTypes.anyURI);
    typeBuilder.addProperty("verboseResponse", TLcdCoreDataTypes.BOOLEAN_TYPE);
    // The Insert, Update and Delete alternatives are given as type builders looked up by name.
    // DeleteType is only filled in further down.
    TLinXMLSchemaChoiceAnnotationFactory choice = new TLinXMLSchemaChoiceAnnotationFactory();
    choice.addChoice("Insert", true, builder.typeBuilder("InsertType"));
    choice.addChoice("Update", true, builder.typeBuilder("UpdateType"));
    choice.addChoice("Delete", true, builder.typeBuilder("DeleteType"));
    // Typed as a generic data object list. The choice annotation limits each entry to one of the
    // three operation types, and the list is required.
    typeBuilder.addProperty("Operation", TLcdCoreDataTypes.DATA_OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false).annotateFromFactory(choice);

    typeBuilder = builder.typeBuilder("DeleteType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("typeName", TLcdXMLBuiltInDataTypes.anyURI);
    // A constraint is required here, while UpdateType's Constraint stays optional.
    typeBuilder.addProperty("Constraint", "QueryConstraintType").nullable(false);

    typeBuilder = builder.typeBuilder("EmptyType").instanceClass(ILcdDataObject.class);

    typeBuilder = builder.typeBuilder("TransactionResponseType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    // TransactionSummary is required. InsertResult is an optional list of InsertResultType
    // entries.
    typeBuilder.addProperty("TransactionSummary", "TransactionSummaryType").nullable(false);
    typeBuilder.addProperty("InsertResult", "InsertResultType").collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("QueryConstraintType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    // A new choice factory is created before each reuse of the variable, so the alternatives from
    // the previous property are not carried over to this one.
    choice = new TLinXMLSchemaChoiceAnnotationFactory();
    choice.addChoice("Filter", false, TLcdOGCFilterDataTypes.FilterType);
    choice.addChoice("CqlText", false, TLcdCoreDataTypes.STRING_TYPE);
    // Typed as Object because the value is either a FilterType data object or a CQL String.
    typeBuilder.addProperty("Constraint", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false).annotateFromFactory(choice);

    typeBuilder = builder.typeBuilder("TransactionSummaryType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("requestId", TLcdXMLBuiltInDataTypes.anyURI);
    typeBuilder.addProperty("totalInserted", TLcdCoreDataTypes.LONG_TYPE);
    typeBuilder.addProperty("totalUpdated", TLcdCoreDataTypes.LONG_TYPE);
    typeBuilder.addProperty("totalDeleted", TLcdCoreDataTypes.LONG_TYPE);

    typeBuilder = builder.typeBuilder("GetRecordByIdType").superType("RequestBaseType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("outputSchema", TLcdXMLBuiltInDataTypes.anyURI);
    // At least the list must be present. Ids are URIs.
    typeBuilder.addProperty("Id", TLcdXMLBuiltInDataTypes.anyURI).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("ElementSetName", "ElementSetNameType");

    typeBuilder = builder.typeBuilder("GetDomainType").superType("RequestBaseType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("PropertyName", TLcdXMLBuiltInDataTypes.anyURI);
    typeBuilder.addProperty("ParameterName", TLcdXMLBuiltInDataTypes.anyURI);

    typeBuilder = builder.typeBuilder("DescribeRecordType").superType("RequestBaseType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("schemaLanguage", TLcdXMLBuiltInDataTypes.anyURI);
    // Type names are QNames, unlike the URI-typed names used by GetDomainType.
    typeBuilder.addProperty("TypeName", TLcdXMLBuiltInDataTypes.QName).collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("BriefRecordType").superType("AbstractRecordType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("identifier", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("title", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("type", TLcdDCElemDataTypes.SimpleLiteral);
    typeBuilder.addProperty("BoundingBox", TLinOWS10DataTypes.BoundingBoxType).collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("RangeOfValuesType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("MinValue", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false);
    typeBuilder.addProperty("MaxValue", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false);

    // Redeclares service on top of the OWS GetCapabilities supertype, and here it is left
    // nullable.
    typeBuilder = builder.typeBuilder("GetCapabilitiesType").superType(TLinOWS10DataTypes.GetCapabilitiesType).instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("service", TLinOWS10DataTypes.ServiceType);

    // Extends the data-object form of ElementSetType and adds an optional typeNames list. No
    // instanceClass is set on this builder.
    typeBuilder = builder.typeBuilder("ElementSetNameType").superType("ElementSetTypeDataObjectType");
    typeBuilder.addProperty("typeNames", "TypeNameListType");

    typeBuilder = builder.typeBuilder("GetRecordsResponseType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    typeBuilder.addProperty("RequestId", TLcdXMLBuiltInDataTypes.anyURI);
    typeBuilder.addProperty("SearchStatus", "RequestStatusType").nullable(false);
    typeBuilder.addProperty("SearchResults", "SearchResultsType").nullable(false);

    typeBuilder = builder.typeBuilder("QueryType").superType("AbstractQueryType").instanceClass(ILcdDataObject.class);
    // Required here, while ElementSetNameType's typeNames is optional.
    typeBuilder.addProperty("typeNames", "TypeNameListType").nullable(false);
    // Elements is required and holds either one ElementSetName data object or ElementName QNames.
    choice = new TLinXMLSchemaChoiceAnnotationFactory();
    choice.addChoice("ElementSetName", false, builder.typeBuilder("ElementSetNameType"));
    choice.addChoice("ElementName", true, TLcdXMLBuiltInDataTypes.QName);
    // Typed as Object because the choice allows two value shapes. The choice factory's flags
    // differ between the two alternatives.
    typeBuilder.addProperty("Elements", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false).annotateFromFactory(choice);
    typeBuilder.addProperty("Constraint", "QueryConstraintType");
    // SortBy reuses the OGC filter model's SortByType, and it is optional.
    typeBuilder.addProperty("SortBy", TLcdOGCFilterDataTypes.SortByType);

    typeBuilder = builder.typeBuilder("ListOfValuesType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("Value", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);

    // Values are java.util.List instances. The helper call that follows builds the matching
    // data-object type in the same way as for ElementSetType and ResultType.
    typeBuilder = builder.typeBuilder("TypeNameListType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(List.class);
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    typeBuilder = builder.typeBuilder("DomainValuesType").instanceClass(ILcdDataObject.class);
    // type is required. uom, PropertyName and ParameterName are optional.
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName).nullable(false);
    typeBuilder.addProperty("uom", TLcdXMLBuiltInDataTypes.anyURI);
    typeBuilder.addProperty("PropertyName", TLcdXMLBuiltInDataTypes.anyURI);
    typeBuilder.addProperty("ParameterName", TLcdXMLBuiltInDataTypes.anyURI);
    choice = new TLinXMLSchemaChoiceAnnotationFactory();
    choice.addChoice("ListOfValues", false, builder.typeBuilder("ListOfValuesType"));
    choice.addChoice("ConceptualScheme", false, builder.typeBuilder("ConceptualSchemeType"));
    choice.addChoice("RangeOfValues", false, builder.typeBuilder("RangeOfValuesType"));
    // The single property name lists all three alternatives. It is not marked non-nullable, so a
    // DomainValues object may hold none of them.
    typeBuilder.addProperty("ListOfValues_ConceptualScheme_RangeOfValues", TLcdCoreDataTypes.DATA_OBJECT_TYPE).annotateFromFactory(choice);

    typeBuilder = builder.typeBuilder("RecordPropertyType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    typeBuilder.addProperty("Value", TLcdCoreDataTypes.OBJECT_TYPE);

    typeBuilder = builder.typeBuilder("DescribeRecordResponseType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("SchemaComponent", "SchemaComponentType").collectionType(TLcdDataProperty.CollectionType.LIST);

    typeBuilder = builder.typeBuilder("AcknowledgementType").instanceClass(ILcdDataObject.class);
    typeBuilder.addProperty("timeStamp", TLcdXMLBuiltInDataTypes.DateTime).nullable(false);
    // timeStamp and EchoedRequest are required. RequestId is optional.
    typeBuilder.addProperty("EchoedRequest", "EchoedRequestType").nullable(false);
    typeBuilder.addProperty("RequestId", TLcdXMLBuiltInDataTypes.anyURI);

    typeBuilder = builder.typeBuilder("HarvestResponseType").instanceClass(ILcdDataObject.class);
    choice = new TLinXMLSchemaChoiceAnnotationFactory();
    choice.addChoice("Acknowledgement", false, builder.typeBuilder("AcknowledgementType"));
    choice.addChoice("TransactionResponse", false, builder.typeBuilder("TransactionResponseType"));
    // Required, so a Harvest response always holds exactly one Acknowledgement or
    // TransactionResponse data object.
    typeBuilder.addProperty("Response", TLcdCoreDataTypes.DATA_OBJECT_TYPE).nullable(false).annotateFromFactory(choice);

    // Display names are read from a resource bundle whose base name mirrors this class's package
    // path.
    builder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/internal/ogc/csw/model/TLinCSW20DataTypes"));

    // The returned model becomes DATAMODEL. Only after that do the getDeclaredType lookups above
    // run against it.
    return builder.createDataModel();
  }
}
