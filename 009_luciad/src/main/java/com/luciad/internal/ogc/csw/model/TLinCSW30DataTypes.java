/*
 * Builds a com.luciad data model for the CSW 3.0 namespace once, during class initialization, and
 * exposes each of its declared types as a public constant. createDataModel configures a
 * TLcdDataModelBuilder in two stages. First it attaches XML schema annotations that tie the model
 * to cswAll.xsd and to CSW 3.0 mapping, decoder and encoder libraries. Then it defines every CSW
 * type with its supertype, instance class and properties, reusing types from the OWS 2.0, Filter
 * 2.0, Dublin Core, GML 3.2 and XLink models. DATAMODEL holds the result, and the constants below
 * it look their types up in it by name, so the model has to exist before any of them is read.
 */
package com.luciad.internal.ogc.csw.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.metadata.dc.model.TLcdDCElemDataTypes;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.format.xml.bind.xlink.model.TLcdXLinkDataTypes;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaTypeMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaUnionAnnotationFactory;
import com.luciad.internal.format.xml.schema.TLinXMLUtil;
import com.luciad.internal.ogc.csw.xml.CSW30DecoderLibrary;
import com.luciad.internal.ogc.csw.xml.CSW30EncoderLibrary;
import com.luciad.internal.ogc.csw.xml.CSWEntityResources;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.internal.ogc.ows.model.TLinOWS20DataTypes;

/**
 * This class contains the data types for the CSW version 3.0.0.
 */
public class TLinCSW30DataTypes {

  /**
   * This field must stay above the public type constants. Java runs static initializers in textual
   * order, so placing it first means every getDeclaredType call below sees the finished model. If
   * it were moved under them, DATAMODEL would still be null while they initialize, and class
   * initialization would fail with a NullPointerException.
   */
  private static final TLcdDataModel DATAMODEL = createDataModel();

  /**
   * Each constant is fetched by the exact string passed to builder.typeBuilder in createDataModel,
   * so renaming a type there means renaming the string here too. The order of these constants does
   * not have to match the order of the builder blocks, because lookup is by name.
   */
  public static final TLcdDataType FederatedExceptionType = DATAMODEL.getDeclaredType("FederatedExceptionType");
  public static final TLcdDataType ResultTypeType = DATAMODEL.getDeclaredType("ResultTypeType");
  /**
   * This is a data-object type over the XML DateTime primitive rather than a plain value, because
   * it also carries an inclusive boolean property next to the value. TemporalExtentType_end has
   * the same shape.
   */
  public static final TLcdDataType TemporalExtentType_begin = DATAMODEL.getDeclaredType("TemporalExtentType_begin");
  /**
   * Its values are java.util.List instances, not data objects. It types the typeNames property of
   * QueryType, where it is required, and of ElementSetNameType, where it may be null.
   */
  public static final TLcdDataType TypeNameListType = DATAMODEL.getDeclaredType("TypeNameListType");
  public static final TLcdDataType InsertResultType = DATAMODEL.getDeclaredType("InsertResultType");
  public static final TLcdDataType GetRecordsResponseType = DATAMODEL.getDeclaredType("GetRecordsResponseType");
  /**
   * This is the abstract root of the record types. BriefRecordType, SummaryRecordType and
   * DCMIRecordType extend it directly, and RecordType extends DCMIRecordType. As a result, the
   * Records list of SearchResultsType can hold any of them.
   */
  public static final TLcdDataType AbstractRecordType = DATAMODEL.getDeclaredType("AbstractRecordType");
  public static final TLcdDataType UpdateType = DATAMODEL.getDeclaredType("UpdateType");
  public static final TLcdDataType CapabilitiesType = DATAMODEL.getDeclaredType("CapabilitiesType");
  public static final TLcdDataType RangeOfValuesType = DATAMODEL.getDeclaredType("RangeOfValuesType");
  public static final TLcdDataType ConceptualSchemeType = DATAMODEL.getDeclaredType("ConceptualSchemeType");
  public static final TLcdDataType TransactionType = DATAMODEL.getDeclaredType("TransactionType");
  public static final TLcdDataType BriefRecordType = DATAMODEL.getDeclaredType("BriefRecordType");
  public static final TLcdDataType SourceType = DATAMODEL.getDeclaredType("SourceType");
  public static final TLcdDataType DistributedSearchType = DATAMODEL.getDeclaredType("DistributedSearchType");
  public static final TLcdDataType RecordType = DATAMODEL.getDeclaredType("RecordType");
  public static final TLcdDataType RecordPropertyType = DATAMODEL.getDeclaredType("RecordPropertyType");
  public static final TLcdDataType DeleteType = DATAMODEL.getDeclaredType("DeleteType");
  public static final TLcdDataType DomainValuesType = DATAMODEL.getDeclaredType("DomainValuesType");
  public static final TLcdDataType RequestStatusType = DATAMODEL.getDeclaredType("RequestStatusType");
  public static final TLcdDataType TransactionSummaryType = DATAMODEL.getDeclaredType("TransactionSummaryType");
  public static final TLcdDataType ListOfValuesType = DATAMODEL.getDeclaredType("ListOfValuesType");
  /**
   * This type declares no properties. It serves as the element type of the AnyText list in
   * RecordType.
   */
  public static final TLcdDataType EmptyType = DATAMODEL.getDeclaredType("EmptyType");
  public static final TLcdDataType GetDomainResponseType = DATAMODEL.getDeclaredType("GetDomainResponseType");
  public static final TLcdDataType ResultsStatusType = DATAMODEL.getDeclaredType("ResultsStatusType");
  public static final TLcdDataType SearchResultsType = DATAMODEL.getDeclaredType("SearchResultsType");
  public static final TLcdDataType TemporalExtentType = DATAMODEL.getDeclaredType("TemporalExtentType");
  public static final TLcdDataType QueryType = DATAMODEL.getDeclaredType("QueryType");
  public static final TLcdDataType AbstractQueryType = DATAMODEL.getDeclaredType("AbstractQueryType");
  public static final TLcdDataType HarvestType = DATAMODEL.getDeclaredType("HarvestType");
  /**
   * A String value wrapped as a data object so that it can also carry an optional resultType of
   * type ResultTypeType. GetDomainType keeps a list of these.
   */
  public static final TLcdDataType GetDomainType_ValueReference = DATAMODEL.getDeclaredType("GetDomainType_ValueReference");
  public static final TLcdDataType FederatedCatalogueType = DATAMODEL.getDeclaredType("FederatedCatalogueType");
  public static final TLcdDataType QueryConstraintType = DATAMODEL.getDeclaredType("QueryConstraintType");
  public static final TLcdDataType ElementSetNameType = DATAMODEL.getDeclaredType("ElementSetNameType");
  public static final TLcdDataType DCMIRecordType = DATAMODEL.getDeclaredType("DCMIRecordType");
  public static final TLcdDataType InsertType = DATAMODEL.getDeclaredType("InsertType");
  public static final TLcdDataType ListOfValuesType_Value = DATAMODEL.getDeclaredType("ListOfValuesType_Value");
  public static final TLcdDataType TransactionResponseType = DATAMODEL.getDeclaredType("TransactionResponseType");
  public static final TLcdDataType UnHarvestResponseType = DATAMODEL.getDeclaredType("UnHarvestResponseType");
  public static final TLcdDataType FederatedSearchResultType = DATAMODEL.getDeclaredType("FederatedSearchResultType");
  public static final TLcdDataType EchoedRequestType = DATAMODEL.getDeclaredType("EchoedRequestType");
  public static final TLcdDataType GetRecordsType = DATAMODEL.getDeclaredType("GetRecordsType");
  public static final TLcdDataType GetDomainType = DATAMODEL.getDeclaredType("GetDomainType");
  public static final TLcdDataType GetRecordByIdType = DATAMODEL.getDeclaredType("GetRecordByIdType");
  public static final TLcdDataType UnHarvestType = DATAMODEL.getDeclaredType("UnHarvestType");
  public static final TLcdDataType AcknowledgementType = DATAMODEL.getDeclaredType("AcknowledgementType");
  public static final TLcdDataType SummaryRecordType = DATAMODEL.getDeclaredType("SummaryRecordType");
  /**
   * This is the abstract base of six request types: Transaction, Harvest, GetRecords, GetDomain,
   * GetRecordById and UnHarvest. They all inherit its service and version properties.
   * GetCapabilitiesType extends the OWS 2.0 type instead.
   */
  public static final TLcdDataType RequestBaseType = DATAMODEL.getDeclaredType("RequestBaseType");
  public static final TLcdDataType HarvestResponseType = DATAMODEL.getDeclaredType("HarvestResponseType");
  public static final TLcdDataType RequiredElementSetNamesType = DATAMODEL.getDeclaredType("RequiredElementSetNamesType");
  /**
   * Its instances are Strings, but the supertype is OBJECT_TYPE and a union annotation is
   * attached. ElementSetNameType is built on top of this type by name.
   */
  public static final TLcdDataType ElementSetType = DATAMODEL.getDeclaredType("ElementSetType");
  /**
   * This is the abstract base of FederatedExceptionType and FederatedSearchResultType. Both
   * inherit its required catalogueURL.
   */
  public static final TLcdDataType FederatedSearchResultBaseType = DATAMODEL.getDeclaredType("FederatedSearchResultBaseType");
  public static final TLcdDataType TemporalExtentType_end = DATAMODEL.getDeclaredType("TemporalExtentType_end");
  public static final TLcdDataType GetCapabilitiesType = DATAMODEL.getDeclaredType("GetCapabilitiesType");

  /**
   * The class has only static members, so the private constructor keeps it from being
   * instantiated.
   */
  private TLinCSW30DataTypes() {
  }

  /**
   * Returns the single model built during class initialization. Every call returns the same
   * object, and every public constant above is a type taken from it.
   */
  public static TLcdDataModel getDataModel() {
    return DATAMODEL;
  }

  private static TLcdDataModel createDataModel() {
    // The namespace URI given here must stay equal to the one passed to
    // TLinXMLSchemaTypeMappingAnnotationFactory below, because both identify the same CSW 3.0
    // namespace.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.opengis.net/cat/csw/3.0");

    // This call runs first, before any annotation is attached and before TLinCachingEntityResolver
    // looks up the bundled schema further down.
    CSWEntityResources.initialize();

    // This annotation applies to the model as a whole, not to a single type.
    builder.annotate(new TLinXMLAddToSchemaPoolAnnotation());

    // XLink is the only model added here as an explicit dependency. The other external models are
    // reached only through the type constants that are passed to superType and addProperty below.
    builder.addDependency(TLcdXLinkDataTypes.getDataModel());

    // The mapping annotation uses the csw prefix and the public location of cswAll.xsd. The
    // anonymous subclass supplies three libraries: mapping, decoder and encoder. Each factory
    // method creates a new library object every time it is called.
    builder.annotateFromFactory(new ALinXMLSchemaMappingAnnotationFactory("csw", "http://schemas.opengis.net/cat/csw/3.0/cswAll.xsd") {
      @Override
      public ILcdXMLSchemaBasedMappingLibrary createMappingLibrary() {
        // The class is written with its fully qualified name because it sits in the csw30.xml
        // package, not in the imported csw.xml package.
        return new com.luciad.internal.ogc.csw30.xml.Csw30MappingLibrary();
      }

      @Override
      public ILcdXMLSchemaBasedDecoderLibrary createDecoderLibrary() {
        return new CSW30DecoderLibrary();
      }

      @Override
      public ILcdXMLSchemaBasedEncoderLibrary createEncoderLibrary() {
        return new CSW30EncoderLibrary();
      }
    });

    // Unlike the mapping factory above, this factory reads the schema from a bundled resource
    // found through TLinCachingEntityResolver. It maps types using the schema type ids taken from
    // Csw30SchemaTypeIds.SchemaTypes.
    builder.annotateFromFactory(new TLinXMLSchemaTypeMappingAnnotationFactory(
            "http://www.opengis.net/cat/csw/3.0",
            TLinCachingEntityResolver.getResourceAsURL("net/opengis/csw/3.0.0/cswAll.xsd"),
            TLinXMLUtil.getSchemaTypeIds(com.luciad.internal.ogc.csw30.xml.Csw30SchemaTypeIds.SchemaTypes)));

    // One variable is reused for every type: each block reassigns it and then configures the new
    // builder. Types refer to each other by string name, so a block can name a type defined
    // further down. For example, TransactionType names RequestBaseType as its supertype long
    // before RequestBaseType is built.
    TLcdDataTypeBuilder typeBuilder;
    // A String-valued simple type, which is then passed together with the builder to
    // createDataObjectTypeForPrimitiveType. The same pattern, a STRING_TYPE subtype with String
    // instances followed by that call, recurs for ResultsStatusType and
    // RequiredElementSetNamesType.
    typeBuilder = builder.typeBuilder("ResultTypeType") // NOI18N
            .superType(TLcdCoreDataTypes.STRING_TYPE) // NOI18N
            .instanceClass(java.lang.String.class); // NOI18N
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    typeBuilder = builder.typeBuilder("TemporalExtentType_begin") // NOI18N
            .superType(TLcdXMLDataModelBuilder.getDataObjectTypeForPrimitiveType(TLcdXMLBuiltInDataTypes.DateTime));
    typeBuilder.addProperty("inclusive", TLcdCoreDataTypes.BOOLEAN_TYPE); // NOI18N

    // Instances of this type are Java lists under an OBJECT_TYPE supertype. It is then handed to
    // createDataObjectTypeForPrimitiveType in the same way as the String types.
    typeBuilder = builder.typeBuilder("TypeNameListType") // NOI18N
            .superType(TLcdCoreDataTypes.OBJECT_TYPE)
            .instanceClass(java.util.List.class); // NOI18N
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    // handleRef may be null. The BriefRecord list is marked non-nullable.
    typeBuilder = builder.typeBuilder("InsertResultType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("handleRef", TLcdXMLBuiltInDataTypes.anyURI); // NOI18N
    typeBuilder.addProperty("BriefRecord", "BriefRecordType") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST) // NOI18N
            .nullable(false);

    // SearchStatus and SearchResults are non-nullable. version and RequestId may be left null.
    typeBuilder = builder.typeBuilder("GetRecordsResponseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE); // NOI18N
    typeBuilder.addProperty("RequestId", TLcdXMLBuiltInDataTypes.anyURI); // NOI18N
    typeBuilder.addProperty("SearchStatus", "RequestStatusType").nullable(false); // NOI18N
    typeBuilder.addProperty("SearchResults", "SearchResultsType").nullable(false); // NOI18N

    // The only property shared by every record type is the deleted flag. Because the type is
    // abstract, a concrete record value must use one of its subtypes.
    typeBuilder = builder.typeBuilder("AbstractRecordType") // NOI18N
            .abstractType(true)
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("deleted", TLcdCoreDataTypes.BOOLEAN_TYPE); // NOI18N

    // UpdateType shares handle and typeName with InsertType and DeleteType. Its Constraint may be
    // null here, while DeleteType marks Constraint as non-nullable.
    typeBuilder = builder.typeBuilder("UpdateType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE); // NOI18N
    typeBuilder.addProperty("typeName", TLcdXMLBuiltInDataTypes.QName); // NOI18N
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE); // NOI18N
    typeBuilder.addProperty("RecordProperty", "RecordPropertyType") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N
    typeBuilder.addProperty("Constraint", "QueryConstraintType"); // NOI18N

    // This type inherits everything from the OWS 2.0 CapabilitiesBaseType and adds the Filter 2.0
    // capabilities section.
    typeBuilder = builder.typeBuilder("CapabilitiesType") // NOI18N
            .superType(TLinOWS20DataTypes.CapabilitiesBaseType)
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("FilterCapabilities", TLinOGCFilter20DataTypes.Filter_Capabilities); // NOI18N

    // MinValue and MaxValue are typed OBJECT_TYPE, so they accept a value of any type rather than
    // one fixed numeric type.
    typeBuilder = builder.typeBuilder("RangeOfValuesType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("MinValue", TLcdCoreDataTypes.OBJECT_TYPE); // NOI18N
    typeBuilder.addProperty("MaxValue", TLcdCoreDataTypes.OBJECT_TYPE); // NOI18N

    typeBuilder = builder.typeBuilder("ConceptualSchemeType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE).nullable(false); // NOI18N
    typeBuilder.addProperty("Document", TLcdXMLBuiltInDataTypes.anyURI).nullable(false); // NOI18N
    typeBuilder.addProperty("Authority", TLcdXMLBuiltInDataTypes.anyURI).nullable(false); // NOI18N

    // requestId and verboseResponse may be null. service and version come from RequestBaseType.
    typeBuilder = builder.typeBuilder("TransactionType") // NOI18N
            .superType("RequestBaseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("requestId", TLcdXMLBuiltInDataTypes.anyURI); // NOI18N
    typeBuilder.addProperty("verboseResponse", TLcdCoreDataTypes.BOOLEAN_TYPE); // NOI18N
    // This choice factory records which element name goes with which data type for the Operation
    // list. All three alternatives are added with the flag set to true, as is ElementName in
    // QueryType, while the single-valued choices elsewhere pass false.
    TLinXMLSchemaChoiceAnnotationFactory annotationFactory1 = new TLinXMLSchemaChoiceAnnotationFactory();
    annotationFactory1.addChoice("Insert", true, builder.typeBuilder("InsertType")); // NOI18N
    annotationFactory1.addChoice("Update", true, builder.typeBuilder("UpdateType")); // NOI18N
    annotationFactory1.addChoice("Delete", true, builder.typeBuilder("DeleteType")); // NOI18N
    // Operation is typed DATA_OBJECT_TYPE because its alternatives are three unrelated data types.
    // Its values are kept as one ordered list, so inserts, updates and deletes can be interleaved.
    // The list itself is non-nullable.
    typeBuilder.addProperty("Operation", TLcdCoreDataTypes.DATA_OBJECT_TYPE) // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST) // NOI18N
            .nullable(false)
            .annotateFromFactory(annotationFactory1);

    // identifier and title are non-nullable lists, while type and BoundingBox may be left out. The
    // identifier, title, type and BoundingBox properties are declared again on SummaryRecordType,
    // because that type extends AbstractRecordType rather than this one.
    typeBuilder = builder.typeBuilder("BriefRecordType") // NOI18N
            .superType("AbstractRecordType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("identifier", TLcdDCElemDataTypes.SimpleLiteral)
            .collectionType(TLcdDataProperty.CollectionType.LIST) // NOI18N
            .nullable(false);
    typeBuilder.addProperty("title", TLcdDCElemDataTypes.SimpleLiteral)
            .collectionType(TLcdDataProperty.CollectionType.LIST) // NOI18N
            .nullable(false);
    typeBuilder.addProperty("type", TLcdDCElemDataTypes.SimpleLiteral); // NOI18N
    typeBuilder.addProperty("BoundingBox", TLinOWS20DataTypes.BoundingBoxType)
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N

    // The value is an anyURI wrapped as a data object so that the required resourceType can sit
    // beside it. UnHarvestType and UnHarvestResponseType both keep lists of these.
    typeBuilder = builder.typeBuilder("SourceType") // NOI18N
            .superType(TLcdXMLDataModelBuilder.getDataObjectTypeForPrimitiveType(TLcdXMLBuiltInDataTypes.anyURI));
    typeBuilder.addProperty("resourceType", TLcdXMLBuiltInDataTypes.anyURI).nullable(false); // NOI18N

    // clientId and distributedSearchId are non-nullable. distributedSearchIdTimout, hopCount and
    // the federatedCatalogues list may be left out.
    typeBuilder = builder.typeBuilder("DistributedSearchType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("clientId", TLcdXMLBuiltInDataTypes.anyURI).nullable(false); // NOI18N
    typeBuilder.addProperty("distributedSearchId", TLcdXMLBuiltInDataTypes.anyURI).nullable(false); // NOI18N
    typeBuilder.addProperty("distributedSearchIdTimout", TLcdCoreDataTypes.LONG_TYPE); // NOI18N
    typeBuilder.addProperty("hopCount", TLcdCoreDataTypes.LONG_TYPE); // NOI18N
    typeBuilder.addProperty("federatedCatalogues", "FederatedCatalogueType") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N

    // RecordType inherits DCElements from DCMIRecordType and deleted from AbstractRecordType, and
    // adds three optional lists on top of them.
    typeBuilder = builder.typeBuilder("RecordType") // NOI18N
            .superType("DCMIRecordType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("AnyText", "EmptyType") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N
    typeBuilder.addProperty("BoundingBox", TLinOWS20DataTypes.BoundingBoxType)
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N
    typeBuilder.addProperty("TemporalExtent", "TemporalExtentType") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N

    // Name is non-nullable. Value is typed OBJECT_TYPE, so it can hold a value of any type.
    typeBuilder = builder.typeBuilder("RecordPropertyType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE).nullable(false); // NOI18N
    typeBuilder.addProperty("Value", TLcdCoreDataTypes.OBJECT_TYPE); // NOI18N

    // Unlike UpdateType, DeleteType marks Constraint as non-nullable.
    typeBuilder = builder.typeBuilder("DeleteType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE); // NOI18N
    typeBuilder.addProperty("typeName", TLcdXMLBuiltInDataTypes.QName); // NOI18N
    typeBuilder.addProperty("Constraint", "QueryConstraintType").nullable(false); // NOI18N

    // resultType and type are non-nullable. The two choice properties below combine alternative
    // elements into one property each, and the property name joins the names of its alternatives.
    typeBuilder = builder.typeBuilder("DomainValuesType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("resultType", "ResultTypeType").nullable(false); // NOI18N
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName).nullable(false); // NOI18N
    // This property holds either a ValueReference String or a ParameterName anyURI. Because those
    // types differ, the property is typed OBJECT_TYPE, and it is marked non-nullable.
    TLinXMLSchemaChoiceAnnotationFactory annotationFactory2 = new TLinXMLSchemaChoiceAnnotationFactory();
    annotationFactory2.addChoice("ValueReference", false, TLcdCoreDataTypes.STRING_TYPE); // NOI18N
    annotationFactory2.addChoice("ParameterName", false, TLcdXMLBuiltInDataTypes.anyURI); // NOI18N
    typeBuilder.addProperty("ValueReference_ParameterName", TLcdCoreDataTypes.OBJECT_TYPE) // NOI18N
            .nullable(false)
            .annotateFromFactory(annotationFactory2);
    // This is the only choice property in the model that is not marked non-nullable, so a
    // DomainValuesType may hold none of the three alternatives.
    TLinXMLSchemaChoiceAnnotationFactory annotationFactory3 = new TLinXMLSchemaChoiceAnnotationFactory();
    annotationFactory3.addChoice("ListOfValues", false, builder.typeBuilder("ListOfValuesType")); // NOI18N
    annotationFactory3.addChoice("ConceptualScheme", false, builder.typeBuilder("ConceptualSchemeType")); // NOI18N
    annotationFactory3.addChoice("RangeOfValues", false, builder.typeBuilder("RangeOfValuesType")); // NOI18N
    typeBuilder.addProperty("ListOfValues_ConceptualScheme_RangeOfValues", TLcdCoreDataTypes.OBJECT_TYPE) // NOI18N
            .annotateFromFactory(annotationFactory3);

    // The timestamp property may be left null.
    typeBuilder = builder.typeBuilder("RequestStatusType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("timestamp", TLcdXMLBuiltInDataTypes.DateTime); // NOI18N

    // Each of the three totals is an optional LONG, so a summary can leave out a count.
    typeBuilder = builder.typeBuilder("TransactionSummaryType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("requestId", TLcdXMLBuiltInDataTypes.anyURI); // NOI18N
    typeBuilder.addProperty("totalInserted", TLcdCoreDataTypes.LONG_TYPE); // NOI18N
    typeBuilder.addProperty("totalUpdated", TLcdCoreDataTypes.LONG_TYPE); // NOI18N
    typeBuilder.addProperty("totalDeleted", TLcdCoreDataTypes.LONG_TYPE); // NOI18N

    // The Value list is non-nullable, and each entry is a ListOfValuesType_Value data object.
    typeBuilder = builder.typeBuilder("ListOfValuesType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("Value", "ListOfValuesType_Value") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST) // NOI18N
            .nullable(false);

    // This type has no properties. It is only used as the element type of RecordType's AnyText
    // list.
    typeBuilder = builder.typeBuilder("EmptyType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N

    typeBuilder = builder.typeBuilder("GetDomainResponseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("DomainValues", "DomainValuesType") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST) // NOI18N
            .nullable(false);

    // A String-valued simple type built with the same pattern as ResultTypeType. It types the
    // status property of SearchResultsType.
    typeBuilder = builder.typeBuilder("ResultsStatusType") // NOI18N
            .superType(TLcdCoreDataTypes.STRING_TYPE) // NOI18N
            .instanceClass(java.lang.String.class); // NOI18N
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    // Only numberOfRecordsMatched and numberOfRecordsReturned are non-nullable. Every other
    // attribute of a result set may be left out.
    typeBuilder = builder.typeBuilder("SearchResultsType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("elapsedTime", TLcdCoreDataTypes.LONG_TYPE); // NOI18N
    typeBuilder.addProperty("elementSet", "ElementSetType"); // NOI18N
    typeBuilder.addProperty("expires", TLcdXMLBuiltInDataTypes.DateTime); // NOI18N
    typeBuilder.addProperty("nextRecord", TLcdCoreDataTypes.LONG_TYPE); // NOI18N
    typeBuilder.addProperty("numberOfRecordsMatched", TLcdCoreDataTypes.LONG_TYPE).nullable(false); // NOI18N
    typeBuilder.addProperty("numberOfRecordsReturned", TLcdCoreDataTypes.LONG_TYPE).nullable(false); // NOI18N
    typeBuilder.addProperty("recordSchema", TLcdXMLBuiltInDataTypes.anyURI); // NOI18N
    typeBuilder.addProperty("resultSetId", TLcdXMLBuiltInDataTypes.anyURI); // NOI18N
    typeBuilder.addProperty("status", "ResultsStatusType"); // NOI18N
    // The list is typed with the abstract record type, so it accepts Brief, Summary, DCMI or full
    // Record values.
    typeBuilder.addProperty("Records", "AbstractRecordType") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE) // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N
    // The element type of this list is the abstract federated base. FederatedSearchResultType
    // holds a SearchResultsType in turn, so results from federated catalogues can nest inside one
    // another.
    typeBuilder.addProperty("FederatedSearchResultBase", "FederatedSearchResultBaseType") // NOI18N
                   .collectionType(TLcdDataProperty.CollectionType.LIST);

    // The ExceptionReport list reuses the OWS 2.0 exception report type and is non-nullable.
    typeBuilder = builder.typeBuilder("FederatedExceptionType") // NOI18N
            .superType("FederatedSearchResultBaseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("ExceptionReport", TLinOWS20DataTypes.ExceptionReport)
            .collectionType(TLcdDataProperty.CollectionType.LIST) // NOI18N
            .nullable(false);

    // begin and end are both optional, and each one carries its own inclusive flag.
    typeBuilder = builder.typeBuilder("TemporalExtentType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("begin", "TemporalExtentType_begin"); // NOI18N
    typeBuilder.addProperty("end", "TemporalExtentType_end"); // NOI18N

    // typeNames and Elements are non-nullable. Constraint and SortBy may be left out.
    typeBuilder = builder.typeBuilder("QueryType") // NOI18N
            .superType("AbstractQueryType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("typeNames", "TypeNameListType").nullable(false); // NOI18N
    // Elements is required and holds either an ElementSetName object or ElementName QNames. It
    // is typed OBJECT_TYPE because the alternatives differ in type.
    TLinXMLSchemaChoiceAnnotationFactory annotationFactory4 = new TLinXMLSchemaChoiceAnnotationFactory();
    annotationFactory4.addChoice("ElementSetName", false, builder.typeBuilder("ElementSetNameType")); // NOI18N
    annotationFactory4.addChoice("ElementName", true, TLcdXMLBuiltInDataTypes.QName); // NOI18N
    typeBuilder.addProperty("Elements", TLcdCoreDataTypes.OBJECT_TYPE) // NOI18N
            .nullable(false)
            .annotateFromFactory(annotationFactory4);
    // Here Constraint may be null, whereas DeleteType marks it non-nullable.
    typeBuilder.addProperty("Constraint", "QueryConstraintType"); // NOI18N
    typeBuilder.addProperty("SortBy", TLinOGCFilter20DataTypes.SortByType); // NOI18N

    // This abstract type has no properties. QueryType is its only subtype in this model, and
    // GetRecordsType's Query property is typed with it.
    typeBuilder = builder.typeBuilder("AbstractQueryType") // NOI18N
            .abstractType(true)
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N

    // Source and ResourceType are non-nullable. HarvestInterval uses the XML Duration type, and
    // ResponseHandler can repeat.
    typeBuilder = builder.typeBuilder("HarvestType") // NOI18N
            .superType("RequestBaseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("Source", TLcdXMLBuiltInDataTypes.anyURI).nullable(false); // NOI18N
    typeBuilder.addProperty("ResourceType", TLcdCoreDataTypes.STRING_TYPE).nullable(false); // NOI18N
    typeBuilder.addProperty("ResourceFormat", TLcdCoreDataTypes.STRING_TYPE); // NOI18N
    typeBuilder.addProperty("HarvestInterval", TLcdXMLBuiltInDataTypes.Duration); // NOI18N
    typeBuilder.addProperty("ResponseHandler", TLcdXMLBuiltInDataTypes.anyURI)
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N

    // The value is a String data object that also carries an optional resultType.
    typeBuilder = builder.typeBuilder("GetDomainType_ValueReference") // NOI18N
            .superType(TLcdXMLDataModelBuilder.getDataObjectTypeForPrimitiveType(TLcdCoreDataTypes.STRING_TYPE));
    typeBuilder.addProperty("resultType", "ResultTypeType"); // NOI18N

    // catalogueURL is non-nullable. timeout may be left out.
    typeBuilder = builder.typeBuilder("FederatedCatalogueType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("catalogueURL", TLcdXMLBuiltInDataTypes.anyURI).nullable(false); // NOI18N
    typeBuilder.addProperty("timeout", TLcdCoreDataTypes.LONG_TYPE); // NOI18N

    // Both version and the Constraint choice are non-nullable.
    typeBuilder = builder.typeBuilder("QueryConstraintType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE).nullable(false); // NOI18N
    TLinXMLSchemaChoiceAnnotationFactory annotationFactory5 = new TLinXMLSchemaChoiceAnnotationFactory();
    // The Constraint property holds either a Filter 2.0 FilterType data object or a CqlText
    // String, which is why it is typed OBJECT_TYPE.
    annotationFactory5.addChoice("Filter", false, TLinOGCFilter20DataTypes.FilterType); // NOI18N
    annotationFactory5.addChoice("CqlText", false, TLcdCoreDataTypes.STRING_TYPE); // NOI18N
    typeBuilder.addProperty("Constraint", TLcdCoreDataTypes.OBJECT_TYPE) // NOI18N
            .nullable(false)
            .annotateFromFactory(annotationFactory5);

    // Unlike every other supertype in this method, this name is not passed to any typeBuilder call
    // here. It has to be present in the builder by the time createDataModel runs.
    typeBuilder = builder.typeBuilder("ElementSetNameType") // NOI18N
            .superType("ElementSetTypeDataObjectType");
    typeBuilder.addProperty("typeNames", "TypeNameListType"); // NOI18N

    // DCElements is an open list of Dublin Core SimpleLiteral values. RecordType extends this
    // type.
    typeBuilder = builder.typeBuilder("DCMIRecordType") // NOI18N
            .superType("AbstractRecordType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("DCElements", TLcdDCElemDataTypes.SimpleLiteral)
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N

    // The any list holds the inserted content and is non-nullable. handle and typeName may be left
    // out.
    typeBuilder = builder.typeBuilder("InsertType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE); // NOI18N
    typeBuilder.addProperty("typeName", TLcdXMLBuiltInDataTypes.QName); // NOI18N
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE) // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST) // NOI18N
            .nullable(false);

    // count, isDefault and uom are all optional. uom reuses the GML 3.2 UomIdentifier type.
    typeBuilder = builder.typeBuilder("ListOfValuesType_Value") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("count", TLcdCoreDataTypes.LONG_TYPE); // NOI18N
    typeBuilder.addProperty("isDefault", TLcdCoreDataTypes.BOOLEAN_TYPE); // NOI18N
    typeBuilder.addProperty("uom", TLcdGML32DataTypes.UomIdentifier); // NOI18N

    // TransactionSummary is non-nullable. The InsertResult list may be left out.
    typeBuilder = builder.typeBuilder("TransactionResponseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE); // NOI18N
    typeBuilder.addProperty("TransactionSummary", "TransactionSummaryType").nullable(false); // NOI18N
    typeBuilder.addProperty("InsertResult", "InsertResultType") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N

    // The Source list is non-nullable and uses the same SourceType as UnHarvestType.
    typeBuilder = builder.typeBuilder("UnHarvestResponseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("Source", "SourceType") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST) // NOI18N
            .nullable(false);

    // catalogueURL comes from the base type. The nested searchResult is non-nullable.
    typeBuilder = builder.typeBuilder("FederatedSearchResultType") // NOI18N
            .superType("FederatedSearchResultBaseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("searchResult", "SearchResultsType").nullable(false); // NOI18N

    // The single any property holds the echoed request as an arbitrary object and is non-nullable.
    typeBuilder = builder.typeBuilder("EchoedRequestType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false); // NOI18N

    // Every property of this request may be null. Query is typed with the abstract query type, so
    // it takes a QueryType value.
    typeBuilder = builder.typeBuilder("GetRecordsType") // NOI18N
            .superType("RequestBaseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("maxRecords", TLcdCoreDataTypes.LONG_TYPE); // NOI18N
    typeBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE); // NOI18N
    typeBuilder.addProperty("outputSchema", TLcdXMLBuiltInDataTypes.anyURI); // NOI18N
    typeBuilder.addProperty("requestId", TLcdXMLBuiltInDataTypes.anyURI); // NOI18N
    typeBuilder.addProperty("startPosition", TLcdCoreDataTypes.LONG_TYPE); // NOI18N
    typeBuilder.addProperty("DistributedSearch", "DistributedSearchType"); // NOI18N
    typeBuilder.addProperty("ResponseHandler", TLcdXMLBuiltInDataTypes.anyURI)
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N
    typeBuilder.addProperty("Query", "AbstractQueryType"); // NOI18N
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE); // NOI18N

    // ValueReference, Filter and ParameterName are all lists, and none of them is marked
    // non-nullable.
    typeBuilder = builder.typeBuilder("GetDomainType") // NOI18N
            .superType("RequestBaseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("ValueReference", "GetDomainType_ValueReference") // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N
    typeBuilder.addProperty("Filter", TLinOGCFilter20DataTypes.FilterType) // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N
    typeBuilder.addProperty("ParameterName", TLcdCoreDataTypes.STRING_TYPE) // NOI18N
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N

    // Id is a single non-nullable anyURI. ElementSetName reuses ElementSetNameType and may be left
    // out.
    typeBuilder = builder.typeBuilder("GetRecordByIdType") // NOI18N
            .superType("RequestBaseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE); // NOI18N
    typeBuilder.addProperty("outputSchema", TLcdXMLBuiltInDataTypes.anyURI); // NOI18N
    typeBuilder.addProperty("Id", TLcdXMLBuiltInDataTypes.anyURI).nullable(false); // NOI18N
    typeBuilder.addProperty("ElementSetName", "ElementSetNameType"); // NOI18N

    // The Source list is non-nullable, while ResponseHandler can repeat or be absent.
    typeBuilder = builder.typeBuilder("UnHarvestType") // NOI18N
            .superType("RequestBaseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("Source", "SourceType")
            .collectionType(TLcdDataProperty.CollectionType.LIST) // NOI18N
            .nullable(false);
    typeBuilder.addProperty("ResponseHandler", TLcdXMLBuiltInDataTypes.anyURI)
            .collectionType(TLcdDataProperty.CollectionType.LIST); // NOI18N

    // timeStamp and EchoedRequest are non-nullable. RequestId is optional.
    typeBuilder = builder.typeBuilder("AcknowledgementType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("timeStamp", TLcdXMLBuiltInDataTypes.DateTime).nullable(false); // NOI18N
    typeBuilder.addProperty("EchoedRequest", "EchoedRequestType").nullable(false); // NOI18N
    typeBuilder.addProperty("RequestId", TLcdXMLBuiltInDataTypes.anyURI); // NOI18N

    // This type extends AbstractRecordType rather than BriefRecordType. It therefore declares
    // identifier, title, type and BoundingBox itself, with the same multiplicity as
    // BriefRecordType, and then adds more Dublin Core lists.
    typeBuilder = builder.typeBuilder("SummaryRecordType") // NOI18N
            .superType("AbstractRecordType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("identifier", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("title", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST).nullable(false);
    typeBuilder.addProperty("type", TLcdDCElemDataTypes.SimpleLiteral);
    typeBuilder.addProperty("subject", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("format", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("relation", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("modified", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("abstract_", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("spatial", TLcdDCElemDataTypes.SimpleLiteral).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("BoundingBox", TLinOWS20DataTypes.BoundingBoxType).collectionType(TLcdDataProperty.CollectionType.LIST);
    typeBuilder.addProperty("TemporalExtent", "TemporalExtentType").collectionType(TLcdDataProperty.CollectionType.LIST);

    // This type is abstract, so only its subtypes can be instantiated. service and version reuse
    // OWS 2.0 types and may be left null.
    typeBuilder = builder.typeBuilder("RequestBaseType") // NOI18N
            .abstractType(true)
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("service", TLinOWS20DataTypes.ServiceType); // NOI18N
    typeBuilder.addProperty("version", TLinOWS20DataTypes.VersionType); // NOI18N

    // The response holds either an Acknowledgement or a TransactionResponse. It is typed
    // DATA_OBJECT_TYPE because those alternatives are different types, and it is marked
    // non-nullable.
    typeBuilder = builder.typeBuilder("HarvestResponseType") // NOI18N
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    TLinXMLSchemaChoiceAnnotationFactory annotationFactory6 = new TLinXMLSchemaChoiceAnnotationFactory();
    annotationFactory6.addChoice("Acknowledgement", false, builder.typeBuilder("AcknowledgementType")); // NOI18N
    annotationFactory6.addChoice("TransactionResponse", false, builder.typeBuilder("TransactionResponseType")); // NOI18N
    typeBuilder.addProperty("Response", TLcdCoreDataTypes.DATA_OBJECT_TYPE) // NOI18N
            .nullable(false)
            .annotateFromFactory(annotationFactory6);

    // A String-valued simple type built with the ResultTypeType pattern. Its only use in this
    // model is as a member of the ElementSetType union.
    typeBuilder = builder.typeBuilder("RequiredElementSetNamesType") // NOI18N
            .superType(TLcdCoreDataTypes.STRING_TYPE) // NOI18N
            .instanceClass(java.lang.String.class); // NOI18N
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);

    // Unlike the STRING_TYPE subtypes above, this type has an OBJECT_TYPE supertype while its
    // instances are still Strings. The union annotation describes which values it accepts.
    typeBuilder = builder.typeBuilder("ElementSetType") // NOI18N
            .superType(TLcdCoreDataTypes.OBJECT_TYPE)
            .instanceClass(java.lang.String.class); // NOI18N
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    // The union has two members: any String, or a RequiredElementSetNamesType. Both are recorded
    // on the annotation, not on the supertype.
    TLinXMLSchemaUnionAnnotationFactory annotationFactory7 = new TLinXMLSchemaUnionAnnotationFactory();
    annotationFactory7.addMember(TLcdCoreDataTypes.STRING_TYPE);
    annotationFactory7.addMember(builder.typeBuilder("RequiredElementSetNamesType"));
    typeBuilder.annotateFromFactory(annotationFactory7);

    // This type is abstract, and catalogueURL is the only property its subtypes share. That
    // property is non-nullable.
    typeBuilder = builder.typeBuilder("FederatedSearchResultBaseType") // NOI18N
            .abstractType(true)
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class); // NOI18N
    typeBuilder.addProperty("catalogueURL", TLcdXMLBuiltInDataTypes.anyURI).nullable(false); // NOI18N

    // This type mirrors TemporalExtentType_begin: a DateTime data object with an inclusive flag.
    typeBuilder = builder.typeBuilder("TemporalExtentType_end") // NOI18N
            .superType(TLcdXMLDataModelBuilder.getDataObjectTypeForPrimitiveType(TLcdXMLBuiltInDataTypes.DateTime));
    typeBuilder.addProperty("inclusive", TLcdCoreDataTypes.BOOLEAN_TYPE); // NOI18N

    // This type extends the OWS 2.0 GetCapabilitiesType rather than RequestBaseType, and declares
    // service again on top of what it inherits.
    typeBuilder = builder.typeBuilder("GetCapabilitiesType")
            .superType(TLinOWS20DataTypes.GetCapabilitiesType)
            .instanceClass(com.luciad.datamodel.ILcdDataObject.class);
    typeBuilder.addProperty("service", TLinOWS20DataTypes.ServiceType);

    // Add a displayname provider that reads display names from resource bundles
    builder.displayNameProvider( new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/internal/ogc/csw/model/TLinCSW30DataTypes"));


    // The configured builders become the model here. The method runs once, from the DATAMODEL
    // initializer, and every public constant is read from its result.
    return builder.createDataModel();
  }
}
