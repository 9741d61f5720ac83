/*
 * Builds and holds a fixed set of XML schema element descriptors, one TLcdXMLSchemaElement per
 * static field, each pairing an element identifier with the QName of the element's type. The
 * fields start out null and are assigned by SchemaElementInitializer.initialize, which the static
 * block runs once when the class is initialized, so other code in the package can read them as
 * ready-made constants. Global elements are identified by their own QName alone, while local
 * elements are identified by the QName of the enclosing type plus a one-entry path holding the
 * child's QName. A few descriptors take another descriptor of this class as their third argument,
 * so the referenced ones must be assigned earlier in initialize.
 */
package com.luciad.internal.ogc.csw30.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants.XSD;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier;
import com.luciad.internal.ogc.csw30.xml.TLinCSW30Constants.CSW30.Name;
import com.luciad.internal.ogc.csw30.xml.TLinCSW30Constants.CSW30.Type;

import javax.xml.namespace.QName;

/**
 * Has no instance members; all of its state is the static fields below, which are non-final and
 * get their values from the assignments in initialize.
 */
class Csw30SchemaElements {

  /**
   * Field names follow a fixed scheme: a leading underscore marks a global element named after the
   * rest of the field name, and Parent_child marks the child element declared inside the type
   * Parent, built from the matching Name constants in initialize.
   */
  static TLcdXMLSchemaElement UnHarvestType_ResponseHandler;
  static TLcdXMLSchemaElement GetRecordsType_DistributedSearch;
  /**
   * Passed as the third argument when _Query is built, so its assignment must come before that one
   * in initialize.
   */
  static TLcdXMLSchemaElement _AbstractQuery;
  static TLcdXMLSchemaElement TemporalExtentType_begin;
  static TLcdXMLSchemaElement DistributedSearchType_federatedCatalogues;
  static TLcdXMLSchemaElement ConceptualSchemeType_Authority;
  static TLcdXMLSchemaElement _GetRecordById;
  static TLcdXMLSchemaElement RecordType_TemporalExtent;
  static TLcdXMLSchemaElement _UnHarvest;
  static TLcdXMLSchemaElement TemporalExtentType_end;
  static TLcdXMLSchemaElement _Acknowledgement;
  static TLcdXMLSchemaElement HarvestType_ResourceFormat;
  static TLcdXMLSchemaElement RecordPropertyType_Name;
  static TLcdXMLSchemaElement GetRecordsType_ResponseHandler;
  static TLcdXMLSchemaElement RecordPropertyType_Value;
  static TLcdXMLSchemaElement TransactionType_Insert;
  static TLcdXMLSchemaElement _Source;
  static TLcdXMLSchemaElement _HarvestResponse;
  static TLcdXMLSchemaElement RangeOfValuesType_MinValue;
  static TLcdXMLSchemaElement GetDomainType_ParameterName;
  /**
   * Passed as the third argument of _Record, _SummaryRecord, _DCMIRecord and _BriefRecord;
   * assigning it after any of them would hand those elements null instead.
   */
  static TLcdXMLSchemaElement _AbstractRecord;
  static TLcdXMLSchemaElement _Record;
  static TLcdXMLSchemaElement GetRecordsResponseType_SearchResults;
  static TLcdXMLSchemaElement TransactionResponseType_InsertResult;
  static TLcdXMLSchemaElement HarvestType_ResponseHandler;
  static TLcdXMLSchemaElement GetDomainType_ValueReference;
  static TLcdXMLSchemaElement _RecordProperty;
  static TLcdXMLSchemaElement _Query;
  static TLcdXMLSchemaElement DomainValuesType_ParameterName;
  static TLcdXMLSchemaElement _SummaryRecord;
  static TLcdXMLSchemaElement GetRecordByIdType_Id;
  static TLcdXMLSchemaElement ListOfValuesType_Value;
  static TLcdXMLSchemaElement TransactionType_Delete;
  static TLcdXMLSchemaElement DomainValuesType_ListOfValues;
  static TLcdXMLSchemaElement DomainValuesType_ConceptualScheme;
  static TLcdXMLSchemaElement GetRecordsResponseType_RequestId;
  static TLcdXMLSchemaElement _Transaction;
  /**
   * Referenced by both _FederatedSearchResult and _FederatedException as their third argument,
   * which fixes the order of their assignments relative to this one.
   */
  static TLcdXMLSchemaElement _FederatedSearchResultBase;
  static TLcdXMLSchemaElement GetRecordsResponseType_SearchStatus;
  static TLcdXMLSchemaElement _Constraint;
  static TLcdXMLSchemaElement _Capabilities;
  static TLcdXMLSchemaElement AcknowledgementType_EchoedRequest;
  static TLcdXMLSchemaElement _DCMIRecord;
  static TLcdXMLSchemaElement _GetDomain;
  static TLcdXMLSchemaElement TransactionResponseType_TransactionSummary;
  static TLcdXMLSchemaElement _FederatedSearchResult;
  static TLcdXMLSchemaElement _GetCapabilities;
  static TLcdXMLSchemaElement HarvestType_Source;
  static TLcdXMLSchemaElement TransactionSummaryType_totalInserted;
  static TLcdXMLSchemaElement HarvestType_ResourceType;
  static TLcdXMLSchemaElement DomainValuesType_RangeOfValues;
  static TLcdXMLSchemaElement FederatedSearchResultType_searchResult;
  static TLcdXMLSchemaElement AcknowledgementType_RequestId;
  static TLcdXMLSchemaElement _FederatedException;
  static TLcdXMLSchemaElement GetDomainResponseType_DomainValues;
  static TLcdXMLSchemaElement _GetDomainResponse;
  static TLcdXMLSchemaElement RangeOfValuesType_MaxValue;
  static TLcdXMLSchemaElement QueryType_ElementName;
  static TLcdXMLSchemaElement _GetRecordsResponse;
  static TLcdXMLSchemaElement _ElementSetName;
  static TLcdXMLSchemaElement ConceptualSchemeType_Name;
  static TLcdXMLSchemaElement TransactionSummaryType_totalUpdated;
  static TLcdXMLSchemaElement HarvestType_HarvestInterval;
  static TLcdXMLSchemaElement QueryConstraintType_CqlText;
  static TLcdXMLSchemaElement _GetRecords;
  static TLcdXMLSchemaElement _UnHarvestResponse;
  static TLcdXMLSchemaElement _Harvest;
  static TLcdXMLSchemaElement TransactionType_Update;
  static TLcdXMLSchemaElement ConceptualSchemeType_Document;
  static TLcdXMLSchemaElement TransactionSummaryType_totalDeleted;
  static TLcdXMLSchemaElement _TransactionResponse;
  static TLcdXMLSchemaElement SummaryRecordType_TemporalExtent;
  static TLcdXMLSchemaElement DomainValuesType_ValueReference;
  static TLcdXMLSchemaElement RecordType_AnyText;
  static TLcdXMLSchemaElement _BriefRecord;

  static {
    // The JVM runs this block when the class is initialized, which the first access to any of its
    // static fields triggers; that is what makes the descriptors available before other classes
    // read them.
    SchemaElementInitializer.initialize();
  }

  /**
   * Keeps the assignments in a separate method; initialize is package-visible, so a second call
   * would replace every field with newly built descriptors.
   */
  static class SchemaElementInitializer {
    /**
     * Assigns every field declared above; statement order matters only where one descriptor is
     * passed as the third argument of another, because a field not yet assigned still holds null.
     */
    static void initialize() {
    // Local-element pattern: newInstance takes the enclosing type's QName and an array with the
    // child's QName, here UnHarvestType and ResponseHandler, and the element gets the built-in
    // xs:anyURI type with null as third argument. The same ResponseHandler child also appears
    // under GetRecordsType and HarvestType, each as its own descriptor.
    UnHarvestType_ResponseHandler = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.UnHarvestType, new QName[]{ Name.ResponseHandler }), XSD.Type.anyURI, null);
    GetRecordsType_DistributedSearch = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.GetRecordsType, new QName[]{ Name.DistributedSearch }), Type.DistributedSearchType, null);
    // Global-element pattern: newGlobalElementInstance takes only the element's QName, and the
    // type comes from the CSW Type constants rather than the built-in XSD ones.
    _AbstractQuery = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.AbstractQuery), Type.AbstractQueryType, null);
    // The type constant is named after parent and child, TemporalExtentType_begin, unlike
    // RecordType_TemporalExtent further down, which uses the named TemporalExtentType; the end
    // child follows the same pattern as begin.
    TemporalExtentType_begin = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.TemporalExtentType, new QName[]{ Name.begin }), Type.TemporalExtentType_begin, null);
    DistributedSearchType_federatedCatalogues = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.DistributedSearchType, new QName[]{ Name.federatedCatalogues }), Type.FederatedCatalogueType, null);
    // ConceptualSchemeType gets three children in this method: Authority and Document typed
    // xs:anyURI, and Name typed xs:string.
    ConceptualSchemeType_Authority = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.ConceptualSchemeType, new QName[]{ Name.Authority }), XSD.Type.anyURI, null);
    _GetRecordById = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.GetRecordById), Type.GetRecordByIdType, null);
    RecordType_TemporalExtent = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.RecordType, new QName[]{ Name.TemporalExtent }), Type.TemporalExtentType, null);
    _UnHarvest = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.UnHarvest), Type.UnHarvestType, null);
    TemporalExtentType_end = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.TemporalExtentType, new QName[]{ Name.end }), Type.TemporalExtentType_end, null);
    _Acknowledgement = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.Acknowledgement), Type.AcknowledgementType, null);
    HarvestType_ResourceFormat = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.HarvestType, new QName[]{ Name.ResourceFormat }), XSD.Type.string, null);
    RecordPropertyType_Name = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.RecordPropertyType, new QName[]{ Name.Name }), XSD.Type.string, null);
    GetRecordsType_ResponseHandler = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.GetRecordsType, new QName[]{ Name.ResponseHandler }), XSD.Type.anyURI, null);
    // Like the MinValue and MaxValue children of RangeOfValuesType, this Value child is typed
    // xs:anyType, so the descriptor itself sets no limit on its content.
    RecordPropertyType_Value = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.RecordPropertyType, new QName[]{ Name.Value }), XSD.Type.anyType, null);
    TransactionType_Insert = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.TransactionType, new QName[]{ Name.Insert }), Type.InsertType, null);
    _Source = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.Source), Type.SourceType, null);
    _HarvestResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.HarvestResponse), Type.HarvestResponseType, null);
    RangeOfValuesType_MinValue = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.RangeOfValuesType, new QName[]{ Name.MinValue }), XSD.Type.anyType, null);
    // ParameterName is typed xs:string under GetDomainType but xs:anyURI under DomainValuesType,
    // which is why each parent gets its own descriptor even when the child QName is the same.
    GetDomainType_ParameterName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.GetDomainType, new QName[]{ Name.ParameterName }), XSD.Type.string, null);
    // Must stay above every statement that passes _AbstractRecord; since the field defaults to
    // null, moving this later would not fail but would silently pass null to those elements.
    _AbstractRecord = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.AbstractRecord), Type.AbstractRecordType, null);
    // First of four record elements given _AbstractRecord as third argument, alongside
    // _SummaryRecord, _DCMIRecord and _BriefRecord.
    _Record = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.Record), Type.RecordType, _AbstractRecord);
    GetRecordsResponseType_SearchResults = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.GetRecordsResponseType, new QName[]{ Name.SearchResults }), Type.SearchResultsType, null);
    TransactionResponseType_InsertResult = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.TransactionResponseType, new QName[]{ Name.InsertResult }), Type.InsertResultType, null);
    HarvestType_ResponseHandler = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.HarvestType, new QName[]{ Name.ResponseHandler }), XSD.Type.anyURI, null);
    // ValueReference under GetDomainType uses its own type constant, while the DomainValuesType
    // child of the same name is plain xs:string.
    GetDomainType_ValueReference = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.GetDomainType, new QName[]{ Name.ValueReference }), Type.GetDomainType_ValueReference, null);
    _RecordProperty = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.RecordProperty), Type.RecordPropertyType, null);
    // Relies on _AbstractQuery having been assigned near the top of this method.
    _Query = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.Query), Type.QueryType, _AbstractQuery);
    DomainValuesType_ParameterName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.DomainValuesType, new QName[]{ Name.ParameterName }), XSD.Type.anyURI, null);
    _SummaryRecord = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.SummaryRecord), Type.SummaryRecordType, _AbstractRecord);
    // The Id child of GetRecordByIdType is typed xs:anyURI, the same built-in type used for the
    // RequestId children of GetRecordsResponseType and AcknowledgementType.
    GetRecordByIdType_Id = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.GetRecordByIdType, new QName[]{ Name.Id }), XSD.Type.anyURI, null);
    ListOfValuesType_Value = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.ListOfValuesType, new QName[]{ Name.Value }), Type.ListOfValuesType_Value, null);
    TransactionType_Delete = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.TransactionType, new QName[]{ Name.Delete }), Type.DeleteType, null);
    DomainValuesType_ListOfValues = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.DomainValuesType, new QName[]{ Name.ListOfValues }), Type.ListOfValuesType, null);
    DomainValuesType_ConceptualScheme = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.DomainValuesType, new QName[]{ Name.ConceptualScheme }), Type.ConceptualSchemeType, null);
    GetRecordsResponseType_RequestId = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.GetRecordsResponseType, new QName[]{ Name.RequestId }), XSD.Type.anyURI, null);
    _Transaction = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.Transaction), Type.TransactionType, null);
    // Assigned before _FederatedSearchResult and _FederatedException, both of which pass it as
    // their third argument.
    _FederatedSearchResultBase = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.FederatedSearchResultBase), Type.FederatedSearchResultBaseType, null);
    GetRecordsResponseType_SearchStatus = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.GetRecordsResponseType, new QName[]{ Name.SearchStatus }), Type.RequestStatusType, null);
    // The global Constraint element is typed QueryConstraintType, whose CqlText child is declared
    // further down as xs:string.
    _Constraint = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.Constraint), Type.QueryConstraintType, null);
    _Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.Capabilities), Type.CapabilitiesType, null);
    AcknowledgementType_EchoedRequest = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.AcknowledgementType, new QName[]{ Name.EchoedRequest }), Type.EchoedRequestType, null);
    _DCMIRecord = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.DCMIRecord), Type.DCMIRecordType, _AbstractRecord);
    _GetDomain = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.GetDomain), Type.GetDomainType, null);
    TransactionResponseType_TransactionSummary = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.TransactionResponseType, new QName[]{ Name.TransactionSummary }), Type.TransactionSummaryType, null);
    // Reads _FederatedSearchResultBase, which was assigned a few statements earlier.
    _FederatedSearchResult = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.FederatedSearchResult), Type.FederatedSearchResultType, _FederatedSearchResultBase);
    _GetCapabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.GetCapabilities), Type.GetCapabilitiesType, null);
    HarvestType_Source = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.HarvestType, new QName[]{ Name.Source }), XSD.Type.anyURI, null);
    // The three transaction totals, inserted, updated and deleted, all use xs:nonNegativeInteger,
    // so the schema type admits zero but no negative count.
    TransactionSummaryType_totalInserted = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.TransactionSummaryType, new QName[]{ Name.totalInserted }), XSD.Type.nonNegativeInteger, null);
    HarvestType_ResourceType = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.HarvestType, new QName[]{ Name.ResourceType }), XSD.Type.string, null);
    DomainValuesType_RangeOfValues = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.DomainValuesType, new QName[]{ Name.RangeOfValues }), Type.RangeOfValuesType, null);
    // Shares Type.SearchResultsType with GetRecordsResponseType_SearchResults, though the child
    // QName here begins with a lower-case letter.
    FederatedSearchResultType_searchResult = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.FederatedSearchResultType, new QName[]{ Name.searchResult }), Type.SearchResultsType, null);
    AcknowledgementType_RequestId = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.AcknowledgementType, new QName[]{ Name.RequestId }), XSD.Type.anyURI, null);
    // Second element that passes _FederatedSearchResultBase, so it too depends on that field being
    // assigned first.
    _FederatedException = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.FederatedException), Type.FederatedExceptionType, _FederatedSearchResultBase);
    GetDomainResponseType_DomainValues = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.GetDomainResponseType, new QName[]{ Name.DomainValues }), Type.DomainValuesType, null);
    _GetDomainResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.GetDomainResponse), Type.GetDomainResponseType, null);
    RangeOfValuesType_MaxValue = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.RangeOfValuesType, new QName[]{ Name.MaxValue }), XSD.Type.anyType, null);
    QueryType_ElementName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.QueryType, new QName[]{ Name.ElementName }), XSD.Type.string, null);
    _GetRecordsResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.GetRecordsResponse), Type.GetRecordsResponseType, null);
    _ElementSetName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.ElementSetName), Type.ElementSetNameType, null);
    ConceptualSchemeType_Name = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.ConceptualSchemeType, new QName[]{ Name.Name }), XSD.Type.string, null);
    TransactionSummaryType_totalUpdated = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.TransactionSummaryType, new QName[]{ Name.totalUpdated }), XSD.Type.nonNegativeInteger, null);
    // HarvestInterval is the only element in this method typed xs:duration.
    HarvestType_HarvestInterval = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.HarvestType, new QName[]{ Name.HarvestInterval }), XSD.Type.duration, null);
    QueryConstraintType_CqlText = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.QueryConstraintType, new QName[]{ Name.CqlText }), XSD.Type.string, null);
    _GetRecords = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.GetRecords), Type.GetRecordsType, null);
    _UnHarvestResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.UnHarvestResponse), Type.UnHarvestResponseType, null);
    _Harvest = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.Harvest), Type.HarvestType, null);
    TransactionType_Update = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.TransactionType, new QName[]{ Name.Update }), Type.UpdateType, null);
    ConceptualSchemeType_Document = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.ConceptualSchemeType, new QName[]{ Name.Document }), XSD.Type.anyURI, null);
    TransactionSummaryType_totalDeleted = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.TransactionSummaryType, new QName[]{ Name.totalDeleted }), XSD.Type.nonNegativeInteger, null);
    _TransactionResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.TransactionResponse), Type.TransactionResponseType, null);
    // Uses the same TemporalExtentType as the TemporalExtent child of RecordType, but as a
    // separate descriptor because the parent type differs.
    SummaryRecordType_TemporalExtent = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.SummaryRecordType, new QName[]{ Name.TemporalExtent }), Type.TemporalExtentType, null);
    DomainValuesType_ValueReference = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.DomainValuesType, new QName[]{ Name.ValueReference }), XSD.Type.string, null);
    // AnyText under RecordType is typed Type.EmptyType, not a built-in XSD type.
    RecordType_AnyText = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(Name.RecordType, new QName[]{ Name.AnyText }), Type.EmptyType, null);
    // Like the other record elements it passes _AbstractRecord, which by this point was assigned
    // well above.
    _BriefRecord = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(Name.BriefRecord), Type.BriefRecordType, _AbstractRecord);
    }
  }
}
