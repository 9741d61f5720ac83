package com.luciad.ogc.csw.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.TLcdResourceBundleDataModelDisplayNameProvider;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.metadata.dc.model.TLcdDCElemDataTypes;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.format.xml.bind.xlink.model.TLcdXLinkDataTypes;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinWellKnownValuesAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaChoiceAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaTypeMappingAnnotationFactory;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLSchemaUnionAnnotationFactory;
import com.luciad.internal.format.xml.schema.TLinXMLUtil;
import com.luciad.internal.ogc.csw.model.TLinCSWGetCapabilitiesRequest;
import com.luciad.internal.ogc.csw.xml.CSWEntityResources;
import com.luciad.internal.ogc.csw.xml.CSWMappingLibrary;
import com.luciad.internal.ogc.csw.xml.CSWSchemaTypeIds;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.ogc.ows.model.TLcdOWSDataTypes;

import java.util.List;

/**
 * Holds the CSW data model and one constant per declared type. The model is built once, during
 * class initialization, and every constant is looked up from it by name; nothing is built lazily
 * afterwards.
 */
public class TLcdCSWDataTypes {

  /**
   * Must stay above the static block. Static initializers run in textual order, so createDataModel
   * assigns this field before the block below reads it. If it were placed after the block,
   * DATAMODEL would still be null at the first getDeclaredType call and class initialization would
   * fail with a NullPointerException.
   */
  private static final TLcdDataModel DATAMODEL = createDataModel();

  /**
   * These are blank finals, so each must be assigned exactly once in the static block below; a
   * constant added here without a matching assignment there will not compile. The order here is
   * unrelated to the assignment order. RequestBaseType is abstract and is the supertype of the
   * Transaction, Harvest, UnHarvest, GetRecords, GetRecordById and GetDomain types.
   */
  public static final TLcdDataType RequestBaseType;
  public static final TLcdDataType GetCapabilitiesType;
  public static final TLcdDataType QueryConstraintType;
  /**
   * Abstract. Declared subtypes here are FederatedSearchResultType and FederatedExceptionType, and
   * both inherit the required catalogueURL.
   */
  public static final TLcdDataType FederatedSearchResultBaseType;
  /**
   * Abstract. BriefRecordType, SummaryRecordType and DCMIRecordType extend it directly, and
   * RecordType extends DCMIRecordType, so every record carries the optional deleted flag.
   */
  public static final TLcdDataType AbstractRecordType;
  public static final TLcdDataType SourceType;
  public static final TLcdDataType FederatedCatalogueType;
  public static final TLcdDataType GetDomainResponseType;
  public static final TLcdDataType DCMIRecordType;
  /**
   * A DateTime wrapper with an inclusive attribute. No default is set on that property, so this
   * declaration does not apply the schema default of true.
   */
  public static final TLcdDataType TemporalExtentType_begin;
  public static final TLcdDataType ResultTypeType;
  public static final TLcdDataType DomainValuesType;
  public static final TLcdDataType SearchResultsType;
  public static final TLcdDataType GetDomainType_ValueReference;
  public static final TLcdDataType GetRecordsType;
  public static final TLcdDataType FederatedSearchResultType;
  /**
   * Abstract. QueryType is its only subtype declared here, while the Query property of
   * GetRecordsType is declared with this abstract type.
   */
  public static final TLcdDataType AbstractQueryType;
  public static final TLcdDataType GetDomainType;
  public static final TLcdDataType SummaryRecordType;
  public static final TLcdDataType BriefRecordType;
  public static final TLcdDataType UpdateType;
  public static final TLcdDataType RecordPropertyType;
  public static final TLcdDataType HarvestResponseType;
  public static final TLcdDataType ListOfValuesType_Value;
  public static final TLcdDataType RecordType;
  public static final TLcdDataType ElementSetType;
  public static final TLcdDataType ElementSetNameType;
  public static final TLcdDataType TemporalExtentType_end;
  public static final TLcdDataType HarvestType;
  public static final TLcdDataType TemporalExtentType;
  public static final TLcdDataType AcknowledgementType;
  public static final TLcdDataType EmptyType;
  public static final TLcdDataType ConceptualSchemeType;
  public static final TLcdDataType ResultsStatusType;
  public static final TLcdDataType QueryType;
  public static final TLcdDataType RangeOfValuesType;
  public static final TLcdDataType TypeNameListType;
  public static final TLcdDataType InsertType;
  public static final TLcdDataType UnHarvestResponseType;
  public static final TLcdDataType GetRecordByIdType;
  public static final TLcdDataType DeleteType;
  public static final TLcdDataType FederatedExceptionType;
  public static final TLcdDataType InsertResultType;
  public static final TLcdDataType DistributedSearchType;
  public static final TLcdDataType TransactionSummaryType;
  public static final TLcdDataType RequestStatusType;
  public static final TLcdDataType GetRecordsResponseType;
  public static final TLcdDataType CapabilitiesType;
  public static final TLcdDataType TransactionType;
  public static final TLcdDataType EchoedRequestType;
  public static final TLcdDataType ListOfValuesType;
  public static final TLcdDataType RequiredElementSetNamesType;
  public static final TLcdDataType TransactionResponseType;
  public static final TLcdDataType UnHarvestType;

  static {
    // Each string must match, character for character, the name passed to builder.typeBuilder in
    // createDataModel, so renaming a type there means renaming it here. The order of these
    // assignments does not matter, because the model is complete before the first lookup.
    TransactionType = DATAMODEL.getDeclaredType("TransactionType");
    GetRecordByIdType = DATAMODEL.getDeclaredType("GetRecordByIdType");
    TransactionResponseType = DATAMODEL.getDeclaredType("TransactionResponseType");
    BriefRecordType = DATAMODEL.getDeclaredType("BriefRecordType");
    SearchResultsType = DATAMODEL.getDeclaredType("SearchResultsType");
    TemporalExtentType = DATAMODEL.getDeclaredType("TemporalExtentType");
    EmptyType = DATAMODEL.getDeclaredType("EmptyType");
    GetCapabilitiesType = DATAMODEL.getDeclaredType("GetCapabilitiesType");
    EchoedRequestType = DATAMODEL.getDeclaredType("EchoedRequestType");
    UpdateType = DATAMODEL.getDeclaredType("UpdateType");
    HarvestResponseType = DATAMODEL.getDeclaredType("HarvestResponseType");
    DeleteType = DATAMODEL.getDeclaredType("DeleteType");
    RequestStatusType = DATAMODEL.getDeclaredType("RequestStatusType");
    CapabilitiesType = DATAMODEL.getDeclaredType("CapabilitiesType");
    ListOfValuesType_Value = DATAMODEL.getDeclaredType("ListOfValuesType_Value");
    DistributedSearchType = DATAMODEL.getDeclaredType("DistributedSearchType");
    RangeOfValuesType = DATAMODEL.getDeclaredType("RangeOfValuesType");
    GetDomainType_ValueReference = DATAMODEL.getDeclaredType("GetDomainType_ValueReference");
    TemporalExtentType_begin = DATAMODEL.getDeclaredType("TemporalExtentType_begin");
    DomainValuesType = DATAMODEL.getDeclaredType("DomainValuesType");
    QueryConstraintType = DATAMODEL.getDeclaredType("QueryConstraintType");
    UnHarvestType = DATAMODEL.getDeclaredType("UnHarvestType");
    FederatedExceptionType = DATAMODEL.getDeclaredType("FederatedExceptionType");
    AcknowledgementType = DATAMODEL.getDeclaredType("AcknowledgementType");
    ConceptualSchemeType = DATAMODEL.getDeclaredType("ConceptualSchemeType");
    GetRecordsType = DATAMODEL.getDeclaredType("GetRecordsType");
    DCMIRecordType = DATAMODEL.getDeclaredType("DCMIRecordType");
    TypeNameListType = DATAMODEL.getDeclaredType("TypeNameListType");
    RequiredElementSetNamesType = DATAMODEL.getDeclaredType("RequiredElementSetNamesType");
    GetDomainType = DATAMODEL.getDeclaredType("GetDomainType");
    AbstractRecordType = DATAMODEL.getDeclaredType("AbstractRecordType");
    InsertResultType = DATAMODEL.getDeclaredType("InsertResultType");
    AbstractQueryType = DATAMODEL.getDeclaredType("AbstractQueryType");
    TemporalExtentType_end = DATAMODEL.getDeclaredType("TemporalExtentType_end");
    FederatedSearchResultType = DATAMODEL.getDeclaredType("FederatedSearchResultType");
    FederatedSearchResultBaseType = DATAMODEL.getDeclaredType("FederatedSearchResultBaseType");
    UnHarvestResponseType = DATAMODEL.getDeclaredType("UnHarvestResponseType");
    QueryType = DATAMODEL.getDeclaredType("QueryType");
    ElementSetType = DATAMODEL.getDeclaredType("ElementSetType");
    ElementSetNameType = DATAMODEL.getDeclaredType("ElementSetNameType");
    GetRecordsResponseType = DATAMODEL.getDeclaredType("GetRecordsResponseType");
    FederatedCatalogueType = DATAMODEL.getDeclaredType("FederatedCatalogueType");
    ResultTypeType = DATAMODEL.getDeclaredType("ResultTypeType");
    InsertType = DATAMODEL.getDeclaredType("InsertType");
    SourceType = DATAMODEL.getDeclaredType("SourceType");
    ListOfValuesType = DATAMODEL.getDeclaredType("ListOfValuesType");
    SummaryRecordType = DATAMODEL.getDeclaredType("SummaryRecordType");
    RequestBaseType = DATAMODEL.getDeclaredType("RequestBaseType");
    RecordType = DATAMODEL.getDeclaredType("RecordType");
    HarvestType = DATAMODEL.getDeclaredType("HarvestType");
    RecordPropertyType = DATAMODEL.getDeclaredType("RecordPropertyType");
    ResultsStatusType = DATAMODEL.getDeclaredType("ResultsStatusType");
    GetDomainResponseType = DATAMODEL.getDeclaredType("GetDomainResponseType");
    TransactionSummaryType = DATAMODEL.getDeclaredType("TransactionSummaryType");

    // Never true at runtime; keeps references to the instance classes' constructors.
    if (System.nanoTime() == Long.MIN_VALUE) {
      // The condition is evaluated at run time and is not a compile-time constant, so javac keeps
      // the call and, with it, the constructor references inside CSWClassPreloader. A literal
      // false would let the compiler drop the whole branch.
      CSWClassPreloader.preloadClasses();
    }
  }

  /**
   * Not instantiable; the class only exposes the static constants and getDataModel.
   */
  private TLcdCSWDataTypes() {
  }

  /**
   * Returns the single model built during class initialization. Every call returns the same
   * instance, and the type constants above all belong to it.
   */
  public static TLcdDataModel getDataModel() {
    return DATAMODEL;
  }

  /**
   * Declares every CSW type on one builder and returns the finished model. Types often refer to
   * each other by string name before the named type is configured; for example, TransactionType
   * names RequestBaseType, which is set up near the end. So every name used in superType,
   * addProperty or typeBuilder must match a type declared on this builder, or one derived from it,
   * by the time createDataModel is called. Types from other models (OWS, Filter, GML 3.2, DC
   * elements, XML built-ins) are passed as TLcdDataType constants instead, and reading those
   * static fields initializes their holder classes first.
   */
  private static TLcdDataModel createDataModel() {
    // This namespace string is repeated as the first argument of the type mapping annotation
    // factory below, and the two must stay identical.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.opengis.net/cat/csw/super");
    // Runs before any schema resource is resolved further down in this method, so it must stay
    // ahead of the annotation factories.
    CSWEntityResources.initialize();
    builder.annotate(new TLinXMLAddToSchemaPoolAnnotation());
    builder.addDependency(TLcdXLinkDataTypes.getDataModel());
    // Ties this model to the "csw" prefix and the full CSW 3.0 schema location; the anonymous
    // subclass only supplies the mapping library.
    builder.annotateFromFactory(new ALinXMLSchemaMappingAnnotationFactory("csw", "http://schemas.opengis.net/cat/csw/3.0/cswAll.xsd") {
      @Override
      public ILcdXMLSchemaBasedMappingLibrary createMappingLibrary() {
        // Returns a new CSWMappingLibrary on every call, because this factory keeps no instance.
        return new CSWMappingLibrary();
      }
    });
    // Maps schema types to data types using the combined schema loaded from the classpath through
    // the caching entity resolver, keyed by the identifiers in CSWSchemaTypeIds.SchemaTypes. Its
    // namespace argument must equal the builder's own.
    builder.annotateFromFactory(new TLinXMLSchemaTypeMappingAnnotationFactory(
            "http://www.opengis.net/cat/csw/super",
            TLinCachingEntityResolver.getResourceAsURL("net/opengis/csw/super/cswAll.xsd"),
            TLinXMLUtil.getSchemaTypeIds(CSWSchemaTypeIds.SchemaTypes)
    ));
    // &lt;xsd:complexType name="TransactionType" xmlns="">
    TLcdDataTypeBuilder typeBuilder = builder.typeBuilder("TransactionType").superType("RequestBaseType").instanceClass(TLcdCSWRequestBase.class);
    // &lt;xsd:attribute name="requestId" type="xsd:anyURI" use="optional"></xsd:attribute>
    typeBuilder.addProperty("requestId", TLcdXMLBuiltInDataTypes.anyURI);
    // &lt;xsd:attribute name="verboseResponse" type="xsd:boolean" use="optional" default="false"></xsd:attribute>
    typeBuilder.addProperty("verboseResponse", TLcdCoreDataTypes.BOOLEAN_TYPE);
    {
      // Operation is a list of choices of Insert, Update or Delete.
      TLinXMLSchemaChoiceAnnotationFactory annotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
      // &lt;xsd:element name="Insert" type="InsertType"></xsd:element>
      annotationFactory.addChoice("Insert", true, builder.typeBuilder("InsertType"));
      // &lt;xsd:element name="Update" type="UpdateType"></xsd:element>
      annotationFactory.addChoice("Update", true, builder.typeBuilder("UpdateType"));
      // &lt;xsd:element name="Delete" type="DeleteType"></xsd:element>
      annotationFactory.addChoice("Delete", true, builder.typeBuilder("DeleteType"));
      // Operation is a required list whose entries are InsertType, UpdateType or DeleteType
      // objects, since the schema demands at least one operation. The choices refer to those type
      // builders by name, and their properties are added where each type is configured further
      // down.
      typeBuilder.addProperty("Operation", TLcdCoreDataTypes.DATA_OBJECT_TYPE)
              // maxOccurs = unbounded
              .collectionType(TLcdDataProperty.CollectionType.LIST)
              // minOccurs = 1
              .nullable(false)
              .annotateFromFactory(annotationFactory);
    }
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="CapabilitiesType" xmlns="">
    typeBuilder = builder.typeBuilder("CapabilitiesType").superType(TLcdOWSDataTypes.CapabilitiesBaseType).instanceClass(TLcdCSWCapabilities.class);
    // &lt;xsd:element name="FilterCapabilities" xmlns="http://www.opengis.net/cat/csw/3.0" type="Filter_Capabilities">&lt;/xsd:element>
    typeBuilder.addProperty("FilterCapabilities", TLcdOGCFilterDataTypes.Filter_Capabilities);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="GetRecordsResponseType" xmlns="">
    typeBuilder = builder.typeBuilder("GetRecordsResponseType").instanceClass(TLcdCSWGetRecordsResponse.class);
    // &lt;xsd:attribute name="version" type="xsd:string" use="optional"></xsd:attribute>
    typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    // No schema comment accompanies RequestId, and it is left nullable, so it is optional like the
    // version attribute above.
    typeBuilder.addProperty("RequestId", TLcdXMLBuiltInDataTypes.anyURI);
    // &lt;xsd:element ref="SearchStatus" xmlns="" minOccurs="1" maxOccurs="1"/>
    typeBuilder.addProperty("SearchStatus", "RequestStatusType").nullable(false);
    // &lt;xsd:element name="SearchResults" type="SearchResultsType" xmlns="" minOccurs="1" maxOccurs="1"/>
    typeBuilder.addProperty("SearchResults", "SearchResultsType").nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="ConceptualSchemeType" xmlns="">
    typeBuilder = builder.typeBuilder("ConceptualSchemeType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:element name="Name" type="xsd:string" minOccurs="1" maxOccurs="1" xmlns=""/>
    typeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    // &lt;xsd:element name="Document" type="xsd:anyURI" minOccurs="1" maxOccurs="1" xmlns=""/>
    typeBuilder.addProperty("Document", TLcdXMLBuiltInDataTypes.anyURI).nullable(false);
    // &lt;xsd:element name="Authority" type="xsd:anyURI" minOccurs="1" maxOccurs="1" xmlns=""/>
    typeBuilder.addProperty("Authority", TLcdXMLBuiltInDataTypes.anyURI).nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="TemporalExtentType_begin" xmlns="">
    typeBuilder = builder.typeBuilder("TemporalExtentType_begin").superType(TLcdXMLDataModelBuilder.getDataObjectTypeForPrimitiveType(TLcdXMLBuiltInDataTypes.DateTime));
    // &lt;xsd:attribute name="inclusive" type="xsd:boolean" use="optional" default="true"></xsd:attribute>
    typeBuilder.addProperty("inclusive", TLcdCoreDataTypes.BOOLEAN_TYPE);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="TransactionResponseType" xmlns="">
    typeBuilder = builder.typeBuilder("TransactionResponseType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:attribute name="version" type="xsd:string" use="optional"></xsd:attribute>
    typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    // &lt;xsd:element name="TransactionSummary" type="TransactionSummaryType" xmlns="" minOccurs="1" maxOccurs="1"/>
    typeBuilder.addProperty("TransactionSummary", "TransactionSummaryType").nullable(false);
    // &lt;xsd:element name="InsertResult" type="InsertResultType" xmlns="" minOccurs="0" maxOccurs="unbounded">&lt;/xsd:element>
    typeBuilder.addProperty("InsertResult", "InsertResultType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="InsertResultType" xmlns="">
    typeBuilder = builder.typeBuilder("InsertResultType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:attribute name="handleRef" type="xsd:anyURI" use="optional"></xsd:attribute>
    typeBuilder.addProperty("handleRef", TLcdXMLBuiltInDataTypes.anyURI);
    // &lt;xsd:element name="BriefRecord" type="BriefRecordType" maxOccurs="unbounded" minOccurs="1" xmlns=""></xsd:element>
    typeBuilder.addProperty("BriefRecord", "BriefRecordType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="RecordType" xmlns="">
    typeBuilder = builder.typeBuilder("RecordType").superType("DCMIRecordType").instanceClass(TLcdCSWRecord.class);
    // &lt;xsd:element maxOccurs="unbounded" minOccurs="0" ref="BoundingBox" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("BoundingBox", TLcdOWSDataTypes.BoundingBoxType)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
    // &lt;xsd:element maxOccurs="unbounded" minOccurs="0" ref="TemporalExtent" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("TemporalExtent", "TemporalExtentType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
    // &lt;/xsd:complexType>

    // &lt;xsd:simpleType name="RequiredElementSetNamesType" xmlns="">
    typeBuilder = builder.typeBuilder("RequiredElementSetNamesType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    // Registers a data-object wrapper type for this string-based simple type, so the type can also
    // be used where a data object is expected. The call needs the type builder created on the line
    // above. The enumeration values below appear only in the comments; no restriction is added to
    // the builder here.
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    // &lt;xsd:restriction base="xsd:string">
    // &lt;xsd:enumeration value="full"></xsd:enumeration>
    // &lt;xsd:enumeration value="summary"></xsd:enumeration>
    // &lt;xsd:enumeration value="brief"></xsd:enumeration>
    // &lt;/xsd:restriction>
    // &lt;/xsd:simpleType>

    // &lt;xsd:complexType name="UpdateType" xmlns="">
    typeBuilder = builder.typeBuilder("UpdateType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:attribute name="handle" type="xsd:string" use="optional"></xsd:attribute>
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    // &lt;xsd:attribute name="typeName" type="xsd:QName" use="optional"></xsd:attribute>
    typeBuilder.addProperty("typeName", TLcdXMLBuiltInDataTypes.QName);
    // &lt;xsd:any namespace="##other" processContents="skip" xmlns=""></xsd:any>
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);
    // &lt;xsd:element ref="RecordProperty" maxOccurs="unbounded" minOccurs="0" xmlns=""></xsd:element>
    typeBuilder.addProperty("RecordProperty", "RecordPropertyType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
    // minOccurs = 0 <- nullable by default
    // &lt;xsd:element ref="Constraint" minOccurs="0"></xsd:element>
    typeBuilder.addProperty("Constraint", "QueryConstraintType");
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="RangeOfValuesType" xmlns="">
    typeBuilder = builder.typeBuilder("RangeOfValuesType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:element name="MinValue" type="xsd:anySimpleType" xmlns=""/>
    typeBuilder.addProperty("MinValue", TLcdCoreDataTypes.OBJECT_TYPE);
    // &lt;xsd:element name="MaxValue" type="xsd:anySimpleType" xmlns=""/>
    typeBuilder.addProperty("MaxValue", TLcdCoreDataTypes.OBJECT_TYPE);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="ElementSetNameType" xmlns="">
    typeBuilder = builder.typeBuilder("ElementSetNameType").superType("ElementSetTypeDataObjectType").instanceClass(TLcdCSWElementSetName.class);
    // &lt;xsd:attribute name="typeNames" type="TypeNameListType" use="optional"></xsd:attribute>
    typeBuilder.addProperty("typeNames", "TypeNameListType");
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="FederatedSearchResultType" xmlns="">
    typeBuilder = builder.typeBuilder("FederatedSearchResultType").superType("FederatedSearchResultBaseType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:element name="searchResult" type="SearchResultsType" xmlns="" minOccurs="1" maxOccurs="1"/>
    typeBuilder.addProperty("searchResult", "SearchResultsType")
            // minOccurs = 1
            .nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="UnHarvestResponseType" xmlns="">
    typeBuilder = builder.typeBuilder("UnHarvestResponseType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:element name="Source" type="SourceType" xmlns="" maxOccurs="unbounded" minOccurs="1"/>
    typeBuilder.addProperty("Source", "SourceType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="ListOfValuesType" xmlns="">
    typeBuilder = builder.typeBuilder("ListOfValuesType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:element maxOccurs="unbounded" minOccurs="1" name="Value" xmlns="">
    // &lt;xsd:complexType>
    // &lt;xsd:simpleContent>
    // &lt;xsd:extension base="xsd:anySimpleType">
    // &lt;xsd:attribute name="count" type="xsd:nonNegativeInteger" use="optional"></xsd:attribute>
    // &lt;xsd:attribute name="isDefault" type="xsd:boolean" use="optional" default="false"></xsd:attribute>
    // &lt;xsd:attribute name="uom" type="UomIdentifier" use="optional"></xsd:attribute>
    // &lt;/xsd:extension>
    // &lt;/xsd:simpleContent>
    // &lt;/xsd:complexType>
    // &lt;/xsd:element>
    typeBuilder.addProperty("Value", "ListOfValuesType_Value")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="SearchResultsType" xmlns="">
    typeBuilder = builder.typeBuilder("SearchResultsType").instanceClass(TLcdCSWSearchResults.class);
    // &lt;xsd:attribute name="elapsedTime" type="xsd:nonNegativeInteger" use="optional" default="0"></xsd:attribute>
    typeBuilder.addProperty("elapsedTime", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;xsd:attribute name="elementSet" type="ElementSetType" use="optional" default="summary"></xsd:attribute>
    typeBuilder.addProperty("elementSet", "ElementSetType");
    // &lt;xsd:attribute name="expires" type="xsd:dateTime" use="optional"></xsd:attribute>
    typeBuilder.addProperty("expires", TLcdXMLBuiltInDataTypes.DateTime);
    // &lt;xsd:attribute name="nextRecord" type="xsd:nonNegativeInteger" use="optional" default="0"></xsd:attribute>
    typeBuilder.addProperty("nextRecord", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;xsd:attribute name="numberOfRecordsMatched" type="xsd:nonNegativeInteger" use="required"></xsd:attribute>
    typeBuilder.addProperty("numberOfRecordsMatched", TLcdCoreDataTypes.LONG_TYPE)
            // required
            .nullable(false);
    // &lt;xsd:attribute name="numberOfRecordsReturned" type="xsd:nonNegativeInteger" use="required"></xsd:attribute>
    typeBuilder.addProperty("numberOfRecordsReturned", TLcdCoreDataTypes.LONG_TYPE)
            // required
            .nullable(false);
    // &lt;xsd:attribute name="recordSchema" type="xsd:anyURI" use="optional"></xsd:attribute>
    typeBuilder.addProperty("recordSchema", TLcdXMLBuiltInDataTypes.anyURI);
    // &lt;xsd:attribute name="resultSetId" type="xsd:anyURI" use="optional"></xsd:attribute>
    typeBuilder.addProperty("resultSetId", TLcdXMLBuiltInDataTypes.anyURI);
    // &lt;xsd:attribute name="status" type="ResultsStatusType" use="optional"></xsd:attribute>
    typeBuilder.addProperty("status", "ResultsStatusType");
    // &lt;xsd:element minOccurs="0" maxOccurs="unbounded" ref="AbstractRecord" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("Records", "AbstractRecordType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:any namespace="##other" processContents="skip" maxOccurs="unbounded"></xsd:any>
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element ref="FederatedSearchResultBase" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("FederatedSearchResultBase", "FederatedSearchResultBaseType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
    // minOccurs = 0 <- nullable by default
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="DistributedSearchType" xmlns="">
    typeBuilder = builder.typeBuilder("DistributedSearchType").instanceClass(TLcdCSWDistributedSearch.class);
    // &lt;xsd:attribute name="clientId" type="xsd:anyURI" use="required"></xsd:attribute>
    typeBuilder.addProperty("clientId", TLcdXMLBuiltInDataTypes.anyURI)
            // use="required"
            .nullable(false);
    // &lt;xsd:attribute name="distributedSearchId" type="xsd:anyURI" use="required"></xsd:attribute>
    typeBuilder.addProperty("distributedSearchId", TLcdXMLBuiltInDataTypes.anyURI)
            // use="required"
            .nullable(false);
    // &lt;xsd:attribute name="distributedSearchIdTimout" type="xsd:nonNegativeInteger" use="optional"></xsd:attribute>
    typeBuilder.addProperty("distributedSearchIdTimout", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;xsd:attribute name="hopCount" type="xsd:nonNegativeInteger" use="optional"></xsd:attribute>
    typeBuilder.addProperty("hopCount", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;xsd:element name="FederatedCatalogues" type="FederatedCatalogueType" maxOccurs="unbounded" minOccurs="0" xmlns=""></xsd:element>
    typeBuilder.addProperty("federatedCatalogues", "FederatedCatalogueType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
    // minOccurs = 0 <- nullable by default
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="DeleteType" xmlns="">
    typeBuilder = builder.typeBuilder("DeleteType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:attribute name="handle" type="xsd:string" use="optional"></xsd:attribute>
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    // &lt;xsd:attribute name="typeName" type="xsd:QName" use="optional"></xsd:attribute>
    typeBuilder.addProperty("typeName", TLcdXMLBuiltInDataTypes.QName);
    // &lt;xsd:element ref="Constraint" xmlns="" minOccurs="1">
    typeBuilder.addProperty("Constraint", "QueryConstraintType")
            // minOccurs = 1
            .nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="FederatedCatalogueType" xmlns="">
    typeBuilder = builder.typeBuilder("FederatedCatalogueType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:attribute name="catalogueURL" type="xsd:anyURI" use="required"></xsd:attribute>
    typeBuilder.addProperty("catalogueURL", TLcdXMLBuiltInDataTypes.anyURI)
            // use="required"
            .nullable(false);
    // &lt;xsd:attribute name="timeout" type="xsd:nonNegativeInteger" use="optional"></xsd:attribute>
    typeBuilder.addProperty("timeout", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="QueryConstraintType" xmlns="">
    typeBuilder = builder.typeBuilder("QueryConstraintType").instanceClass(TLcdCSWQueryConstraint.class);
    // &lt;xsd:attribute name="version" type="xsd:string" use="required"></xsd:attribute>
    typeBuilder.addProperty("version", TLcdCoreDataTypes.STRING_TYPE)
            // use="required"
            .nullable(false);
    // The constraint is either an OGC Filter or a CQL text.
    {
      // The constraint lives in a single required property whose value is either a FilterType
      // object or a String holding CQL text. Each alternative is registered with its element name,
      // so a query constraint always carries exactly one of the two.
      TLinXMLSchemaChoiceAnnotationFactory annotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
      annotationFactory.addChoice("Filter", false, TLcdOGCFilterDataTypes.FilterType);
      annotationFactory.addChoice("CqlText", false, TLcdCoreDataTypes.STRING_TYPE);
      // This is OBJECT_TYPE rather than DATA_OBJECT_TYPE because the CqlText alternative is a
      // plain String, not a data object.
      typeBuilder.addProperty("Constraint", TLcdCoreDataTypes.OBJECT_TYPE)
              .nullable(false)
              .annotateFromFactory(annotationFactory);
    }
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="AbstractRecordType" xmlns="" abstract="true">
    typeBuilder = builder.typeBuilder("AbstractRecordType").abstractType(true).instanceClass(TLcdCSWAbstractRecord.class);
    // &lt;xsd:attribute name="deleted" type="xsd:boolean" use="optional"></xsd:attribute>
    typeBuilder.addProperty("deleted", TLcdCoreDataTypes.BOOLEAN_TYPE);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="DomainValuesType" xmlns="">
    typeBuilder = builder.typeBuilder("DomainValuesType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:attribute name="resultType" type="ResultTypeType" use="required"></xsd:attribute>
    typeBuilder.addProperty("resultType", "ResultTypeType")
            // use="required"
            .nullable(false);
    // &lt;xsd:attribute name="type" type="xsd:QName" use="required"></xsd:attribute>
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName)
            // use="required"
            .nullable(false);
    // &lt;xsd:choice xmlns="">
    // &lt;xsd:element name="ValueReference" type="xsd:string">&lt;/xsd:element>
    // &lt;xsd:element name="ParameterName" type="xsd:anyURI">&lt;/xsd:element>
    // &lt;/xsd:choice>
    {
      // The property name joins both alternative names. Either way the value is a String or
      // anyURI, and the property is required, in line with the schema choice having no
      // minOccurs="0".
      TLinXMLSchemaChoiceAnnotationFactory annotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
      annotationFactory.addChoice("ValueReference", false, TLcdCoreDataTypes.STRING_TYPE);
      annotationFactory.addChoice("ParameterName", false, TLcdXMLBuiltInDataTypes.anyURI);
      typeBuilder.addProperty("ValueReference_ParameterName", TLcdCoreDataTypes.OBJECT_TYPE)
              .nullable(false)
              .annotateFromFactory(annotationFactory);
    }
    // &lt;xsd:choice xmlns="">
    // &lt;xsd:element ref="ListOfValues"></xsd:element>
    // &lt;xsd:element ref="ConceptualScheme"></xsd:element>
    // &lt;xsd:element ref="RangeOfValues"></xsd:element>
    // &lt;/xsd:choice>
    {
      // Unlike the choice above, this property is not marked non-null, so a DomainValuesType
      // object may carry none of ListOfValues, ConceptualScheme or RangeOfValues.
      TLinXMLSchemaChoiceAnnotationFactory annotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
      annotationFactory.addChoice("ListOfValues", false, builder.typeBuilder("ListOfValuesType"));
      annotationFactory.addChoice("ConceptualScheme", false, builder.typeBuilder("ConceptualSchemeType"));
      annotationFactory.addChoice("RangeOfValues", false, builder.typeBuilder("RangeOfValuesType"));
      typeBuilder.addProperty("ListOfValues_ConceptualScheme_RangeOfValues", TLcdCoreDataTypes.OBJECT_TYPE)
              .annotateFromFactory(annotationFactory);
    }
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="RecordPropertyType" xmlns="">
    typeBuilder = builder.typeBuilder("RecordPropertyType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:element name="Name" type="xsd:string" minOccurs="1" maxOccurs="1" xmlns=""/>
    typeBuilder.addProperty("Name", TLcdCoreDataTypes.STRING_TYPE).nullable(false);
    // &lt;xsd:element name="Value" type="xsd:any"/>
    typeBuilder.addProperty("Value", TLcdCoreDataTypes.OBJECT_TYPE);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="EmptyType" xmlns="">
    typeBuilder = builder.typeBuilder("EmptyType").instanceClass(ILcdDataObject.class);
    // no properties
    // &lt;/xsd:complexType>

    // &lt;xsd:simpleType name="TypeNameListType" xmlns="">
    typeBuilder = builder.typeBuilder("TypeNameListType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(List.class);
    // TypeNameListType is an xsd:list of QNames, so its instance class is java.util.List rather
    // than String. The wrapper type is created for the same reason as for the other simple types.
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    // &lt;xsd:list itemType="xsd:QName">&lt;/xsd:list>
    // &lt;/xsd:simpleType>

    // &lt;xsd:complexType name="TransactionSummaryType" xmlns="">
    typeBuilder = builder.typeBuilder("TransactionSummaryType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:attribute name="requestId" type="xsd:anyURI" use="optional"></xsd:attribute>
    typeBuilder.addProperty("requestId", TLcdXMLBuiltInDataTypes.anyURI);
    // &lt;xsd:element name="totalInserted" type="xsd:nonNegativeInteger" xmlns=""/>
    typeBuilder.addProperty("totalInserted", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;xsd:element name="totalUpdated" type="xsd:nonNegativeInteger" xmlns=""/>
    typeBuilder.addProperty("totalUpdated", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;xsd:element name="totalDeleted" type="xsd:nonNegativeInteger" xmlns=""/>
    typeBuilder.addProperty("totalDeleted", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="RequestStatusType" xmlns="">
    typeBuilder = builder.typeBuilder("RequestStatusType").instanceClass(TLcdCSWRequestStatus.class);
    // &lt;xsd:attribute name="timestamp" type="xsd:dateTime" use="optional"></xsd:attribute>
    typeBuilder.addProperty("timestamp", TLcdXMLBuiltInDataTypes.DateTime);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="BriefRecordType" xmlns="">
    typeBuilder = builder.typeBuilder("BriefRecordType").superType("AbstractRecordType").instanceClass(TLcdCSWBriefRecord.class);
    // &lt;xsd:element ref="elem:identifier" maxOccurs="unbounded" minOccurs="1" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("identifier", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;xsd:element ref="elem:title" maxOccurs="unbounded"  minOccurs="1" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("title", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;xsd:element ref="elem:type" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("type", TLcdDCElemDataTypes.SimpleLiteral);
    // &lt;xsd:element ref="BoundingBox" maxOccurs="unbounded" minOccurs="0" xmlns=""></xsd:element>
    typeBuilder.addProperty("BoundingBox", TLcdOWSDataTypes.BoundingBoxType)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="GetDomainType_ValueReference" xmlns="">
    typeBuilder = builder.typeBuilder("GetDomainType_ValueReference").superType(TLcdXMLDataModelBuilder.getDataObjectTypeForPrimitiveType(TLcdCoreDataTypes.STRING_TYPE));
    // &lt;xsd:attribute name="resultType" type="ResultTypeType" use="optional" default="results"></xsd:attribute>
    typeBuilder.addProperty("resultType", "ResultTypeType");
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="HarvestResponseType" xmlns="">
    typeBuilder = builder.typeBuilder("HarvestResponseType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:choice xmlns="">
    // &lt;xsd:element ref="Acknowledgement"></xsd:element>
    // &lt;xsd:element ref="TransactionResponse"></xsd:element>
    // &lt;/xsd:choice>
    {
      // Response holds exactly one object, either an AcknowledgementType or a
      // TransactionResponseType. Both alternatives are data objects, hence DATA_OBJECT_TYPE, and
      // the property is required.
      TLinXMLSchemaChoiceAnnotationFactory annotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
      annotationFactory.addChoice("Acknowledgement", false, builder.typeBuilder("AcknowledgementType"));
      annotationFactory.addChoice("TransactionResponse", false, builder.typeBuilder("TransactionResponseType"));
      typeBuilder.addProperty("Response", TLcdCoreDataTypes.DATA_OBJECT_TYPE)
              .nullable(false)
              .annotateFromFactory(annotationFactory);
    }
    // &lt;/xsd:complexType>

    // &lt;xsd:simpleType name="ElementSetType" xmlns="">
    typeBuilder = builder.typeBuilder("ElementSetType").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(TLcdCSWElementSet.class);
    // ElementSetNameType names "ElementSetTypeDataObjectType" as its supertype, and no type
    // builder in this method declares that name, so that reference depends on this call producing
    // the data-object counterpart of ElementSetType. Keep the call, and keep the ElementSetType
    // name stable, or that supertype reference no longer lines up.
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    // &lt;xsd:restriction base="xsd:string">
    // &lt;xsd:enumeration value="brief"></xsd:enumeration>
    // &lt;xsd:enumeration value="summary"></xsd:enumeration>
    // &lt;xsd:enumeration value="full"></xsd:enumeration>
    // &lt;/xsd:restriction>
    typeBuilder.annotate(new TLinWellKnownValuesAnnotation(TLcdCSWElementSet.getWellKnownValues()));
    // Union of RequiredElementSetNamesType and string
    {
      // ElementSetType is annotated both with well-known values and as a union of
      // RequiredElementSetNamesType and plain string, so values beyond brief, summary and full
      // remain representable. RequiredElementSetNamesType is referenced by builder name and is
      // configured earlier in this method.
      TLinXMLSchemaUnionAnnotationFactory annotationFactory = new TLinXMLSchemaUnionAnnotationFactory();
      annotationFactory.addMember(builder.typeBuilder("RequiredElementSetNamesType"));
      annotationFactory.addMember(TLcdCoreDataTypes.STRING_TYPE);
      typeBuilder.annotateFromFactory(annotationFactory);
    }
    // &lt;/xsd:simpleType>

    // &lt;xsd:complexType name="QueryType" xmlns="">
    typeBuilder = builder.typeBuilder("QueryType").superType("AbstractQueryType").instanceClass(TLcdCSWQuery.class);
    // &lt;xsd:attribute name="typeNames" type="TypeNameListType" use="required"></xsd:attribute>
    typeBuilder.addProperty("typeNames", "TypeNameListType")
            // use="required"
            .nullable(false);
    // &lt;xsd:choice maxOccurs="unbounded" xmlns="">
    // &lt;xsd:element name="ElementName" type="xsd:QName"></xsd:element>
    // &lt;xsd:element name="ElementSetName" type="csw:ElementSetNameType"></xsd:element>
    // &lt;/xsd:choice>
    {
      // Elements is required and holds either an ElementSetNameType object or the QNames of the
      // ElementName elements.
      TLinXMLSchemaChoiceAnnotationFactory annotationFactory = new TLinXMLSchemaChoiceAnnotationFactory();
      annotationFactory.addChoice("ElementSetName", false, builder.typeBuilder("ElementSetNameType"));
      annotationFactory.addChoice("ElementName", true, TLcdXMLBuiltInDataTypes.QName);
      typeBuilder.addProperty("Elements", TLcdCoreDataTypes.OBJECT_TYPE)
              // at least one
              .nullable(false)
              .annotateFromFactory(annotationFactory);
    }
    // &lt;xsd:element ref="Constraint" minOccurs="0"></xsd:element>
    typeBuilder.addProperty("Constraint", "QueryConstraintType");
    // &lt;xsd:element ref="ogc:SortBy" minOccurs="0"></xsd:element>
    typeBuilder.addProperty("SortBy", TLcdOGCFilterDataTypes.SortByType);
    // &lt;/xsd:complexType>

    // &lt;xsd:simpleType name="ResultsStatusType" xmlns="">
    typeBuilder = builder.typeBuilder("ResultsStatusType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(ELcdCSWResultsStatus.class);
    // Values of this type are ELcdCSWResultsStatus enum instances rather than Strings, unlike the
    // other string-based simple types here.
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    // &lt;xsd:restriction base="xsd:string">
    // &lt;xsd:enumeration value="complete"></xsd:enumeration>
    // &lt;xsd:enumeration value="partial"></xsd:enumeration>
    // &lt;/xsd:restriction>
    // &lt;/xsd:simpleType>

    // &lt;xsd:complexType name="InsertType" xmlns="">
    typeBuilder = builder.typeBuilder("InsertType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:attribute name="handle" type="xsd:string" use="optional"></xsd:attribute>
    typeBuilder.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    // &lt;xsd:attribute name="typeName" type="xsd:QName" use="optional"></xsd:attribute>
    typeBuilder.addProperty("typeName", TLcdXMLBuiltInDataTypes.QName);
    // &lt;xsd:element name="any" type="xsd:any" xmlns="" maxOccurs="unbounded" minOccurs="1"></xsd:element>
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="TemporalExtentType_end" xmlns="">
    typeBuilder = builder.typeBuilder("TemporalExtentType_end").superType(TLcdXMLDataModelBuilder.getDataObjectTypeForPrimitiveType(TLcdXMLBuiltInDataTypes.DateTime));
    // &lt;xsd:attribute name="inclusive" type="xsd:boolean" use="optional" default="true"></xsd:attribute>
    typeBuilder.addProperty("inclusive", TLcdCoreDataTypes.BOOLEAN_TYPE);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="HarvestType" xmlns="">
    typeBuilder = builder.typeBuilder("HarvestType").superType("RequestBaseType").instanceClass(TLcdCSWRequestBase.class);
    // &lt;xsd:element ref="Source"></xsd:element>
    typeBuilder.addProperty("Source", TLcdXMLBuiltInDataTypes.anyURI)
            // minOccurs = 1
            .nullable(false);
    // &lt;xsd:element ref="ResourceType"></xsd:element>
    typeBuilder.addProperty("ResourceType", TLcdCoreDataTypes.STRING_TYPE)
            // minOccurs = 1
            .nullable(false);
    // &lt;xsd:element ref="ResourceFormat" minOccurs="0"></xsd:element>
    typeBuilder.addProperty("ResourceFormat", TLcdCoreDataTypes.STRING_TYPE);
    // &lt;xsd:element ref="HarvestInterval" minOccurs="0"></xsd:element>
    typeBuilder.addProperty("HarvestInterval", TLcdXMLBuiltInDataTypes.Duration);
    // &lt;xsd:element ref="ResponseHandler" xmlns="" minOccurs="0" maxOccurs="unbounded">&lt;/xsd:element>
    typeBuilder.addProperty("ResponseHandler", TLcdXMLBuiltInDataTypes.anyURI)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="TemporalExtentType" xmlns="">
    typeBuilder = builder.typeBuilder("TemporalExtentType").instanceClass(TLcdCSWTemporalExtent.class);
    // &lt;xsd:element name="begin" type="TemporalExtentType_begin">&lt;/xsd:element>
    typeBuilder.addProperty("begin", "TemporalExtentType_begin");
    // &lt;xsd:element name="end" type="TemporalExtentType_end">&lt;/xsd:element>
    typeBuilder.addProperty("end", "TemporalExtentType_end");
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="FederatedExceptionType" xmlns="">
    typeBuilder = builder.typeBuilder("FederatedExceptionType").superType("FederatedSearchResultBaseType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:element ref="ExceptionReport" minOccurs="1" maxOccurs="unbounded"></xsd:element>
    typeBuilder.addProperty("ExceptionReport", TLcdOWSDataTypes.ExceptionReport)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="SourceType" xmlns="">
    typeBuilder = builder.typeBuilder("SourceType").superType(TLcdXMLDataModelBuilder.getDataObjectTypeForPrimitiveType(TLcdXMLBuiltInDataTypes.anyURI));
    // &lt;xsd:attribute name="resourceType" type="xsd:anyURI" use="required"></xsd:attribute>
    typeBuilder.addProperty("resourceType", TLcdXMLBuiltInDataTypes.anyURI)
            // use="required"
            .nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="GetRecordsType" xmlns="">
    typeBuilder = builder.typeBuilder("GetRecordsType").superType("RequestBaseType").instanceClass(TLcdCSWGetRecordsRequest.class);
    // &lt;xsd:attribute name="maxRecords" type="xsd:nonNegativeInteger" use="optional"></xsd:attribute>
    typeBuilder.addProperty("maxRecords", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;xsd:attribute name="outputFormat" type="xsd:string" use="optional"></xsd:attribute>
    typeBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE);
    // &lt;xsd:attribute name="outputSchema" type="xsd:anyURI" use="optional"></xsd:attribute>
    typeBuilder.addProperty("outputSchema", TLcdXMLBuiltInDataTypes.anyURI);
    // &lt;xsd:attribute name="requestId" type="xsd:anyURI" use="optional"></xsd:attribute>
    typeBuilder.addProperty("requestId", TLcdXMLBuiltInDataTypes.anyURI);
    // &lt;xsd:attribute name="startPosition" type="xsd:nonNegativeInteger" use="optional"></xsd:attribute>
    typeBuilder.addProperty("startPosition", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;xsd:element ref="DistributedSearch" xmlns="" minOccurs="0"></xsd:element>
    typeBuilder.addProperty("DistributedSearch", "DistributedSearchType");
    // &lt;xsd:element name="ResponseHandler" type="xsd:anyURI" maxOccurs="unbounded" minOccurs="0" xmlns=""></xsd:element>
    typeBuilder.addProperty("ResponseHandler", TLcdXMLBuiltInDataTypes.anyURI)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element ref="Query"></xsd:element>
    typeBuilder.addProperty("Query", "AbstractQueryType");
    // &lt;xsd:any namespace="##other" processContents="skip" minOccurs="0"></xsd:any>
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="UnHarvestType" xmlns="">
    typeBuilder = builder.typeBuilder("UnHarvestType").superType("RequestBaseType").instanceClass(TLcdCSWRequestBase.class);
    // &lt;xsd:element ref="Source" maxOccurs="unbounded" minOccurs="1"></xsd:element>
    typeBuilder.addProperty("Source", "SourceType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;xsd:element ref="ResponseHandler" maxOccurs="unbounded" minOccurs="0"></xsd:element>
    typeBuilder.addProperty("ResponseHandler", TLcdXMLBuiltInDataTypes.anyURI)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="AbstractQueryType" xmlns="" abstract="true">
    typeBuilder = builder.typeBuilder("AbstractQueryType").abstractType(true).instanceClass(TLcdCSWAbstractQuery.class);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="ListOfValuesType_Value" xmlns="">
    typeBuilder = builder.typeBuilder("ListOfValuesType_Value").instanceClass(ILcdDataObject.class);
    // &lt;xsd:attribute name="count" type="xsd:nonNegativeInteger" use="optional"></xsd:attribute>
    typeBuilder.addProperty("count", TLcdCoreDataTypes.LONG_TYPE);
    // &lt;xsd:attribute name="isDefault" type="xsd:boolean" use="optional" default="false"></xsd:attribute>
    typeBuilder.addProperty("isDefault", TLcdCoreDataTypes.BOOLEAN_TYPE);
    // &lt;xsd:attribute name="uom" type="owsgml:UomIdentifier" use="optional"></xsd:attribute>
    typeBuilder.addProperty("uom", TLcdGML32DataTypes.UomIdentifier);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="EchoedRequestType" xmlns="">
    typeBuilder = builder.typeBuilder("EchoedRequestType").instanceClass(TLcdCSWEchoedRequest.class);
    // &lt;xsd:element name="any" type="xsd:any" minOccurs="1" xmlns=""></xsd:element>
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="GetRecordByIdType" xmlns="">
    typeBuilder = builder.typeBuilder("GetRecordByIdType").superType("RequestBaseType").instanceClass(TLcdCSWGetRecordByIdRequest.class);
    // &lt;xsd:attribute name="outputFormat" type="xsd:string" use="optional"></xsd:attribute>
    typeBuilder.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE);
    // &lt;xsd:attribute name="outputSchema" type="xsd:anyURI" use="optional"></xsd:attribute>
    typeBuilder.addProperty("outputSchema", TLcdXMLBuiltInDataTypes.anyURI);
    // &lt;xsd:element name="Id" type="xsd:anyURI" maxOccurs="1" minOccurs="1" xmlns=""></xsd:element>
    typeBuilder.addProperty("Id", TLcdXMLBuiltInDataTypes.anyURI)
            // minOccurs = 1
            .nullable(false);
    // &lt;xsd:element ref="ElementSetName" minOccurs="0"></xsd:element>
    typeBuilder.addProperty("ElementSetName", "ElementSetNameType");
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="GetDomainType" xmlns="">
    typeBuilder = builder.typeBuilder("GetDomainType").superType("RequestBaseType").instanceClass(TLcdCSWRequestBase.class);
    // &lt;xsd:element maxOccurs="unbounded" minOccurs="0" ref="ValueReference" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("ValueReference", "GetDomainType_ValueReference")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element maxOccurs="unbounded" minOccurs="0" ref="Filter" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("Filter", TLcdOGCFilterDataTypes.FilterType)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element maxOccurs="unbounded" minOccurs="0" name="ParameterName" type="xsd:string" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("ParameterName", TLcdCoreDataTypes.STRING_TYPE)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="FederatedSearchResultBaseType" xmlns="" abstract="true">
    typeBuilder = builder.typeBuilder("FederatedSearchResultBaseType").abstractType(true).instanceClass(ILcdDataObject.class);
    // &lt;xsd:attribute name="catalogueURL" type="xsd:anyURI" use="required"></xsd:attribute>
    typeBuilder.addProperty("catalogueURL", TLcdXMLBuiltInDataTypes.anyURI)
            // use="required"
            .nullable(false);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="SummaryRecordType" xmlns="">
    typeBuilder = builder.typeBuilder("SummaryRecordType").superType("AbstractRecordType").instanceClass(TLcdCSWSummaryRecord.class);
    // &lt;xsd:element ref="elem:identifier" minOccurs="1" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("identifier", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;xsd:element ref="elem:title" minOccurs="1" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("title", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;xsd:element ref="elem:type" minOccurs="0">&lt;/xsd:element>
    typeBuilder.addProperty("type", TLcdDCElemDataTypes.SimpleLiteral);
    // &lt;xsd:element ref="elem:subject" minOccurs="0" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("subject", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element ref="elem:format" minOccurs="0" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("format", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element ref="elem:relation" minOccurs="0" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("relation", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element ref="elem:modified" minOccurs="0" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("modified", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element ref="elem:abstract" minOccurs="0" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("abstract_", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element ref="elem:spatial" minOccurs="0" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("spatial", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element ref="owsCSW:BoundingBox" minOccurs="0" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("BoundingBox", TLcdOWSDataTypes.BoundingBoxType)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;xsd:element ref="TemporalExtent" minOccurs="0" maxOccurs="unbounded" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("TemporalExtent", "TemporalExtentType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="AcknowledgementType" xmlns="">
    typeBuilder = builder.typeBuilder("AcknowledgementType").instanceClass(TLcdCSWAcknowledgement.class);
    // &lt;xsd:attribute name="timeStamp" type="xsd:dateTime" use="required"></xsd:attribute>
    typeBuilder.addProperty("timeStamp", TLcdXMLBuiltInDataTypes.DateTime)
            // use="required"
            .nullable(false);
    // &lt;xsd:element name="EchoedRequest" type="EchoedRequestType" minOccurs="1" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("EchoedRequest", "EchoedRequestType")
            // minOccurs = 1
            .nullable(false);
    // &lt;xsd:element name="RequestId" type="xsd:anyURI" minOccurs="0" xmlns="">&lt;/xsd:element>
    typeBuilder.addProperty("RequestId", TLcdXMLBuiltInDataTypes.anyURI);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="DCMIRecordType" xmlns="">
    typeBuilder = builder.typeBuilder("DCMIRecordType").superType("AbstractRecordType").instanceClass(TLcdCSWDCMIRecord.class);
    // &lt;xsd:choice minOccurs="0" maxOccurs="unbounded" xmlns="">
    // ---- These elements are defined in the DC Elements schema.
    // &lt;xsd:element name="Contributor" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Coverage" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Creator" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Date" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Description" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Format" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Identifier" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Language" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Publisher" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Relation" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Rights" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Source" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Subject" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Title" type="elem:SimpleLiteral"></xsd:element>
    // &lt;xsd:element name="Type" type="elem:SimpleLiteral"></xsd:element>
    // &lt;/xsd:choice>
    typeBuilder.addProperty("DCElements", TLcdDCElemDataTypes.SimpleLiteral)
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST);
            // minOccurs = 0 <- nullable by default
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="RequestBaseType" xmlns="http://www.opengis.net/cat/csw/3.0" abstract="true" >
    typeBuilder = builder.typeBuilder("RequestBaseType").abstractType(true).instanceClass(TLcdCSWRequestBase.class);
    // &lt;xsd:attribute name="service" type="owsgml:ServiceType" fixed="CSW" use="optional"></xsd:attribute>
    typeBuilder.addProperty("service", TLcdOWSDataTypes.ServiceType);
    // &lt;xsd:attribute name="version" type="owsgml:VersionType" use="optional"></xsd:attribute>
    typeBuilder.addProperty("version", TLcdOWSDataTypes.VersionType);
    // &lt;/xsd:complexType>

    // &lt;xsd:simpleType name="ResultTypeType" xmlns="">
    typeBuilder = builder.typeBuilder("ResultTypeType").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(String.class);
    // ResultTypeType keeps plain String values; hits, results and validate are not enforced by
    // this declaration. DomainValuesType and GetDomainType_ValueReference both refer to it by
    // name.
    TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType(builder, typeBuilder);
    // &lt;xsd:restriction base="xsd:string">
    // &lt;xsd:enumeration value="hits"></xsd:enumeration>
    // &lt;xsd:enumeration value="results"></xsd:enumeration>
    // &lt;xsd:enumeration value="validate"></xsd:enumeration>
    // &lt;/xsd:restriction>
    // &lt;/xsd:simpleType>

    // &lt;xsd:complexType name="GetCapabilitiesType" xmlns="">
    typeBuilder = builder.typeBuilder("GetCapabilitiesType").superType(TLcdOWSDataTypes.GetCapabilitiesType).instanceClass(TLinCSWGetCapabilitiesRequest.class);
    // &lt;xsd:attribute name="service" type="owsgml:ServiceType" fixed="CSW"></xsd:attribute>
    typeBuilder.addProperty("service", TLcdOWSDataTypes.ServiceType);
    // &lt;/xsd:complexType>

    // &lt;xsd:complexType name="GetDomainResponseType" xmlns="">
    typeBuilder = builder.typeBuilder("GetDomainResponseType").instanceClass(ILcdDataObject.class);
    // &lt;xsd:element ref="DomainValues" minOccurs="1" maxOccurs="unbounded"></xsd:element>
    typeBuilder.addProperty("DomainValues", "DomainValuesType")
            // maxOccurs = unbounded
            .collectionType(TLcdDataProperty.CollectionType.LIST)
            // minOccurs = 1
            .nullable(false);
    // &lt;/xsd:complexType>

    builder.displayNameProvider(new TLcdResourceBundleDataModelDisplayNameProvider("com/luciad/ogc/csw/model/TLcdCSWDataTypes"));
    // The display name provider is set just before this call so the created model includes it.
    // This class adds nothing to the model after this point, and the static constants are read
    // from the returned model only afterwards.
    return builder.createDataModel();
  }

  /**
   * Referenced only from the guarded branch in the static block, which never runs, so this class
   * is not initialized at run time. It only holds direct constructor references to the instance
   * classes used by the model.
   */
  private static class CSWClassPreloader {

    /**
     * Each constructor receives a null type, and the cast selects the constructor that takes a
     * TLcdDataType. These calls only exist to be referenced; they are not meant to produce usable
     * objects.
     */
    static void preloadClasses() {
      new TLcdCSWCapabilities((TLcdDataType) null);
      new TLcdCSWGetRecordsResponse((TLcdDataType) null);
      new TLcdCSWRecord((TLcdDataType) null);
      new TLcdCSWElementSetName((TLcdDataType) null);
      new TLcdCSWSearchResults((TLcdDataType) null);
      new TLcdCSWDistributedSearch((TLcdDataType) null);
      new TLcdCSWQueryConstraint((TLcdDataType) null);
      new TLcdCSWAbstractRecord((TLcdDataType) null);
      new TLcdCSWRequestStatus((TLcdDataType) null);
      new TLcdCSWBriefRecord((TLcdDataType) null);
      new TLcdCSWQuery((TLcdDataType) null);
      new TLcdCSWGetRecordsRequest((TLcdDataType) null);
      new TLcdCSWAbstractQuery((TLcdDataType) null);
      new TLcdCSWEchoedRequest((TLcdDataType) null);
      new TLcdCSWGetRecordByIdRequest((TLcdDataType) null);
      new TLcdCSWSummaryRecord((TLcdDataType) null);
      new TLcdCSWAcknowledgement((TLcdDataType) null);
      new TLcdCSWDCMIRecord((TLcdDataType) null);
      new TLcdCSWRequestBase((TLcdDataType) null);
      // This request class is in an internal package but is the instance class of
      // GetCapabilitiesType, so it is listed together with the public classes.
      new TLinCSWGetCapabilitiesRequest((TLcdDataType) null);
    }

  }

}
