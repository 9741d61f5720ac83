/*
 * Builds the schema element declarations used to bind CSW XML and keeps each one in a static field
 * of this class. The static initializer calls ElementInitializer.initialize(), which assigns every
 * field exactly once, in declaration order, so the fields are filled as soon as the class is
 * initialized, for example by the first read of any field. Fields whose names start with an
 * underscore hold global elements, identified by element name alone; the rest hold elements local
 * to a complex type, identified by the owning type's name plus a one-step path to the element.
 * Each declaration also records its content type, either a CSW type constant or an XSD built-in
 * type. A few pass an element built earlier as their third argument, which fixes part of the
 * assignment order.
 */
package com.luciad.internal.ogc.csw.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier;

import javax.xml.namespace.QName;

/**
 * Schema element declarations of the CSW XML binding.
 */
class CswSchemaElements {

  /**
   * Fields are non-final and start out null; only initialize() gives them values. A read from
   * outside this class first triggers class initialization and so sees them filled, but a read
   * inside initialize() sees null for any field assigned further down.
   */
  static TLcdXMLSchemaElement GetDomainResponseType_DomainValues;
  /**
   * An underscore prefix marks a global element here: each such field is built with
   * newGlobalElementInstance from a single CSW name constant, with no owning type.
   */
  static TLcdXMLSchemaElement _UnHarvest;
  static TLcdXMLSchemaElement _GetRecordById;
  static TLcdXMLSchemaElement _AbstractQuery;
  static TLcdXMLSchemaElement TransactionResponseType_InsertResult;
  static TLcdXMLSchemaElement TransactionSummaryType_totalInserted;
  static TLcdXMLSchemaElement GetRecordsResponseType_SearchStatus;
  static TLcdXMLSchemaElement _Source;
  static TLcdXMLSchemaElement ConceptualSchemeType_Document;
  static TLcdXMLSchemaElement _Acknowledgement;
  /**
   * Passed as the third constructor argument of _Record, _SummaryRecord, _DCMIRecord and
   * _BriefRecord, so it must be assigned before any of them.
   */
  static TLcdXMLSchemaElement _AbstractRecord;
  static TLcdXMLSchemaElement _Record;
  static TLcdXMLSchemaElement TransactionType_Delete;
  /**
   * The same element name, ValueReference, appears under two owners with different content types:
   * a CSW type constant here and xsd:string for DomainValuesType_ValueReference. They are distinct
   * declarations because the identifier includes the owning type.
   */
  static TLcdXMLSchemaElement GetDomainType_ValueReference;
  static TLcdXMLSchemaElement DomainValuesType_RangeOfValues;
  static TLcdXMLSchemaElement GetRecordsResponseType_SearchResults;
  static TLcdXMLSchemaElement HarvestType_HarvestInterval;
  static TLcdXMLSchemaElement GetRecordsType_ResponseHandler;
  static TLcdXMLSchemaElement AcknowledgementType_RequestId;
  static TLcdXMLSchemaElement RangeOfValuesType_MaxValue;
  static TLcdXMLSchemaElement _SummaryRecord;
  static TLcdXMLSchemaElement QueryType_ElementName;
  static TLcdXMLSchemaElement RangeOfValuesType_MinValue;
  static TLcdXMLSchemaElement FederatedSearchResultType_searchResult;
  static TLcdXMLSchemaElement QueryConstraintType_CqlText;
  static TLcdXMLSchemaElement _RecordProperty;
  static TLcdXMLSchemaElement TransactionType_Update;
  static TLcdXMLSchemaElement DomainValuesType_ValueReference;
  static TLcdXMLSchemaElement _Query;
  static TLcdXMLSchemaElement GetRecordsType_DistributedSearch;
  static TLcdXMLSchemaElement TemporalExtentType_begin;
  static TLcdXMLSchemaElement ConceptualSchemeType_Name;
  static TLcdXMLSchemaElement SummaryRecordType_TemporalExtent;
  static TLcdXMLSchemaElement TransactionSummaryType_totalDeleted;
  static TLcdXMLSchemaElement TemporalExtentType_end;
  static TLcdXMLSchemaElement _Transaction;
  static TLcdXMLSchemaElement ConceptualSchemeType_Authority;
  static TLcdXMLSchemaElement DistributedSearchType_federatedCatalogues;
  static TLcdXMLSchemaElement _GetDomain;
  /**
   * Used as the third constructor argument of both _FederatedSearchResult and _FederatedException.
   */
  static TLcdXMLSchemaElement _FederatedSearchResultBase;
  static TLcdXMLSchemaElement HarvestType_ResponseHandler;
  static TLcdXMLSchemaElement _FederatedSearchResult;
  static TLcdXMLSchemaElement DomainValuesType_ListOfValues;
  static TLcdXMLSchemaElement _Constraint;
  static TLcdXMLSchemaElement _GetCapabilities;
  static TLcdXMLSchemaElement RecordPropertyType_Value;
  static TLcdXMLSchemaElement TransactionSummaryType_totalUpdated;
  static TLcdXMLSchemaElement _GetDomainResponse;
  static TLcdXMLSchemaElement _Capabilities;
  static TLcdXMLSchemaElement TransactionType_Insert;
  static TLcdXMLSchemaElement GetRecordByIdType_Id;
  static TLcdXMLSchemaElement _DCMIRecord;
  static TLcdXMLSchemaElement _GetRecords;
  static TLcdXMLSchemaElement _UnHarvestResponse;
  static TLcdXMLSchemaElement _BriefRecord;
  static TLcdXMLSchemaElement HarvestType_ResourceFormat;
  static TLcdXMLSchemaElement ListOfValuesType_Value;
  static TLcdXMLSchemaElement RecordType_TemporalExtent;
  static TLcdXMLSchemaElement AcknowledgementType_EchoedRequest;
  static TLcdXMLSchemaElement GetDomainType_ParameterName;
  static TLcdXMLSchemaElement _ElementSetName;
  static TLcdXMLSchemaElement _TransactionResponse;
  static TLcdXMLSchemaElement DomainValuesType_ConceptualScheme;
  static TLcdXMLSchemaElement RecordPropertyType_Name;
  static TLcdXMLSchemaElement UnHarvestType_ResponseHandler;
  static TLcdXMLSchemaElement _FederatedException;
  static TLcdXMLSchemaElement HarvestType_ResourceType;
  static TLcdXMLSchemaElement _HarvestResponse;
  static TLcdXMLSchemaElement DomainValuesType_ParameterName;
  static TLcdXMLSchemaElement GetRecordsResponseType_RequestId;
  static TLcdXMLSchemaElement _Harvest;
  static TLcdXMLSchemaElement TransactionResponseType_TransactionSummary;
  static TLcdXMLSchemaElement HarvestType_Source;
  static TLcdXMLSchemaElement _GetRecordsResponse;
  
  static {
    // Runs once, when the JVM initializes this class. Because every field read from another class
    // triggers that initialization first, callers never see these fields unassigned.
    ElementInitializer.initialize();
  }
  
  /**
   * Holds the single method that builds and assigns all the declarations; the enclosing class's
   * static block is its only caller in this class.
   */
  static class ElementInitializer{
    /**
     * Assigns each field of the enclosing class with a new object. It is package-visible, so a
     * second call replaces every field with fresh instances, and references obtained earlier no
     * longer match the current field values.
     */
    static void initialize(){
      // A local element: newInstance takes the owning type's name, taken from the Name constants
      // rather than the Type constants, and a path array holding just the element name. For this
      // field the owner is GetDomainResponseType and the path is {DomainValues}; the content type
      // is DomainValuesType and the third argument is null.
      GetDomainResponseType_DomainValues = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.GetDomainResponseType,
              new QName[] {TLinCSWConstants.CSW.Name.DomainValues}
          ),
          TLinCSWConstants.CSW.Type.DomainValuesType,
          null
      );
      // A global element: newGlobalElementInstance takes only the element name, UnHarvest, with
      // content type UnHarvestType and null as the third argument.
      _UnHarvest = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.UnHarvest
          ),
          TLinCSWConstants.CSW.Type.UnHarvestType,
          null
      );
      _GetRecordById = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.GetRecordById
          ),
          TLinCSWConstants.CSW.Type.GetRecordByIdType,
          null
      );
      // Must come before _Query, which passes this element as its third constructor argument;
      // moving it below _Query would hand null to that constructor instead.
      _AbstractQuery = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.AbstractQuery
          ),
          TLinCSWConstants.CSW.Type.AbstractQueryType,
          null
      );
      TransactionResponseType_InsertResult = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.TransactionResponseType,
              new QName[] {TLinCSWConstants.CSW.Name.InsertResult}
          ),
          TLinCSWConstants.CSW.Type.InsertResultType,
          null
      );
      // Typed as xsd:nonNegativeInteger, like totalDeleted and totalUpdated further down, so all
      // three transaction totals share the range zero and up.
      TransactionSummaryType_totalInserted = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.TransactionSummaryType,
              new QName[] {TLinCSWConstants.CSW.Name.totalInserted}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.nonNegativeInteger,
          null
      );
      GetRecordsResponseType_SearchStatus = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.GetRecordsResponseType,
              new QName[] {TLinCSWConstants.CSW.Name.SearchStatus}
          ),
          TLinCSWConstants.CSW.Type.RequestStatusType,
          null
      );
      _Source = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.Source
          ),
          TLinCSWConstants.CSW.Type.SourceType,
          null
      );
      ConceptualSchemeType_Document = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.ConceptualSchemeType,
              new QName[] {TLinCSWConstants.CSW.Name.Document}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyURI,
          null
      );
      _Acknowledgement = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.Acknowledgement
          ),
          TLinCSWConstants.CSW.Type.AcknowledgementType,
          null
      );
      // Assigned here, ahead of the four record elements that reference it (_Record,
      // _SummaryRecord, _DCMIRecord, _BriefRecord), all of which are built later in this method.
      _AbstractRecord = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.AbstractRecord
          ),
          TLinCSWConstants.CSW.Type.AbstractRecordType,
          null
      );
      // First declaration that passes a non-null third argument; it reads _AbstractRecord,
      // assigned just above.
      _Record = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.Record
          ),
          TLinCSWConstants.CSW.Type.RecordType,
          _AbstractRecord
      );
      TransactionType_Delete = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.TransactionType,
              new QName[] {TLinCSWConstants.CSW.Name.Delete}
          ),
          TLinCSWConstants.CSW.Type.DeleteType,
          null
      );
      // The content type constant is named after the owning type and element,
      // GetDomainType_ValueReference, rather than a standalone type name, as is also the case for
      // TemporalExtentType_begin, TemporalExtentType_end and ListOfValuesType_Value.
      GetDomainType_ValueReference = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.GetDomainType,
              new QName[] {TLinCSWConstants.CSW.Name.ValueReference}
          ),
          TLinCSWConstants.CSW.Type.GetDomainType_ValueReference,
          null
      );
      DomainValuesType_RangeOfValues = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.DomainValuesType,
              new QName[] {TLinCSWConstants.CSW.Name.RangeOfValues}
          ),
          TLinCSWConstants.CSW.Type.RangeOfValuesType,
          null
      );
      GetRecordsResponseType_SearchResults = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.GetRecordsResponseType,
              new QName[] {TLinCSWConstants.CSW.Name.SearchResults}
          ),
          TLinCSWConstants.CSW.Type.SearchResultsType,
          null
      );
      // Typed as xsd:duration, so the interval is written in the lexical form of that type, such
      // as P1D for one day.
      HarvestType_HarvestInterval = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.HarvestType,
              new QName[] {TLinCSWConstants.CSW.Name.HarvestInterval}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.duration,
          null
      );
      GetRecordsType_ResponseHandler = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.GetRecordsType,
              new QName[] {TLinCSWConstants.CSW.Name.ResponseHandler}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyURI,
          null
      );
      AcknowledgementType_RequestId = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.AcknowledgementType,
              new QName[] {TLinCSWConstants.CSW.Name.RequestId}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyURI,
          null
      );
      // Typed as xsd:anyType, as is MinValue below, so the range bounds are not restricted to one
      // simple type.
      RangeOfValuesType_MaxValue = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.RangeOfValuesType,
              new QName[] {TLinCSWConstants.CSW.Name.MaxValue}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyType,
          null
      );
      // References _AbstractRecord through its third argument, like _Record.
      _SummaryRecord = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.SummaryRecord
          ),
          TLinCSWConstants.CSW.Type.SummaryRecordType,
          _AbstractRecord
      );
      QueryType_ElementName = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.QueryType,
              new QName[] {TLinCSWConstants.CSW.Name.ElementName}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.QName,
          null
      );
      RangeOfValuesType_MinValue = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.RangeOfValuesType,
              new QName[] {TLinCSWConstants.CSW.Name.MinValue}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyType,
          null
      );
      // Shares SearchResultsType with GetRecordsResponseType_SearchResults, so a federated search
      // result and a plain GetRecords result carry the same content type.
      FederatedSearchResultType_searchResult = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.FederatedSearchResultType,
              new QName[] {TLinCSWConstants.CSW.Name.searchResult}
          ),
          TLinCSWConstants.CSW.Type.SearchResultsType,
          null
      );
      QueryConstraintType_CqlText = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.QueryConstraintType,
              new QName[] {TLinCSWConstants.CSW.Name.CqlText}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.string,
          null
      );
      _RecordProperty = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.RecordProperty
          ),
          TLinCSWConstants.CSW.Type.RecordPropertyType,
          null
      );
      TransactionType_Update = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.TransactionType,
              new QName[] {TLinCSWConstants.CSW.Name.Update}
          ),
          TLinCSWConstants.CSW.Type.UpdateType,
          null
      );
      // Same element name as GetDomainType_ValueReference, but with xsd:string content because the
      // owner here is DomainValuesType.
      DomainValuesType_ValueReference = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.DomainValuesType,
              new QName[] {TLinCSWConstants.CSW.Name.ValueReference}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.string,
          null
      );
      // Reads _AbstractQuery, assigned much earlier in this method, as its third argument; this is
      // the only element that references it.
      _Query = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.Query
          ),
          TLinCSWConstants.CSW.Type.QueryType,
          _AbstractQuery
      );
      GetRecordsType_DistributedSearch = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.GetRecordsType,
              new QName[] {TLinCSWConstants.CSW.Name.DistributedSearch}
          ),
          TLinCSWConstants.CSW.Type.DistributedSearchType,
          null
      );
      // Begin and end of a temporal extent each get their own type constant
      // (TemporalExtentType_begin, TemporalExtentType_end) rather than a shared built-in type.
      TemporalExtentType_begin = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.TemporalExtentType,
              new QName[] {TLinCSWConstants.CSW.Name.begin}
          ),
          TLinCSWConstants.CSW.Type.TemporalExtentType_begin,
          null
      );
      ConceptualSchemeType_Name = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.ConceptualSchemeType,
              new QName[] {TLinCSWConstants.CSW.Name.Name}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.string,
          null
      );
      // Both SummaryRecordType and RecordType declare a TemporalExtent child with the same
      // TemporalExtentType; the two are kept as separate fields because their owners differ.
      SummaryRecordType_TemporalExtent = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.SummaryRecordType,
              new QName[] {TLinCSWConstants.CSW.Name.TemporalExtent}
          ),
          TLinCSWConstants.CSW.Type.TemporalExtentType,
          null
      );
      TransactionSummaryType_totalDeleted = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.TransactionSummaryType,
              new QName[] {TLinCSWConstants.CSW.Name.totalDeleted}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.nonNegativeInteger,
          null
      );
      TemporalExtentType_end = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.TemporalExtentType,
              new QName[] {TLinCSWConstants.CSW.Name.end}
          ),
          TLinCSWConstants.CSW.Type.TemporalExtentType_end,
          null
      );
      _Transaction = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.Transaction
          ),
          TLinCSWConstants.CSW.Type.TransactionType,
          null
      );
      ConceptualSchemeType_Authority = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.ConceptualSchemeType,
              new QName[] {TLinCSWConstants.CSW.Name.Authority}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyURI,
          null
      );
      DistributedSearchType_federatedCatalogues = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.DistributedSearchType,
              new QName[] {TLinCSWConstants.CSW.Name.federatedCatalogues}
          ),
          TLinCSWConstants.CSW.Type.FederatedCatalogueType,
          null
      );
      _GetDomain = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.GetDomain
          ),
          TLinCSWConstants.CSW.Type.GetDomainType,
          null
      );
      // Assigned before _FederatedSearchResult and _FederatedException, which both pass it as
      // their third argument.
      _FederatedSearchResultBase = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.FederatedSearchResultBase
          ),
          TLinCSWConstants.CSW.Type.FederatedSearchResultBaseType,
          null
      );
      HarvestType_ResponseHandler = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.HarvestType,
              new QName[] {TLinCSWConstants.CSW.Name.ResponseHandler}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyURI,
          null
      );
      // Reads _FederatedSearchResultBase, assigned just above, as its third argument.
      _FederatedSearchResult = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.FederatedSearchResult
          ),
          TLinCSWConstants.CSW.Type.FederatedSearchResultType,
          _FederatedSearchResultBase
      );
      DomainValuesType_ListOfValues = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.DomainValuesType,
              new QName[] {TLinCSWConstants.CSW.Name.ListOfValues}
          ),
          TLinCSWConstants.CSW.Type.ListOfValuesType,
          null
      );
      // The element name (Constraint) and its content type (QueryConstraintType) differ, so
      // lookups by name and by type go through different constants.
      _Constraint = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.Constraint
          ),
          TLinCSWConstants.CSW.Type.QueryConstraintType,
          null
      );
      _GetCapabilities = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.GetCapabilities
          ),
          TLinCSWConstants.CSW.Type.GetCapabilitiesType,
          null
      );
      // Typed as xsd:anyType, unlike ListOfValuesType_Value, which shares the element name Value
      // but has its own type constant.
      RecordPropertyType_Value = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.RecordPropertyType,
              new QName[] {TLinCSWConstants.CSW.Name.Value}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyType,
          null
      );
      TransactionSummaryType_totalUpdated = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.TransactionSummaryType,
              new QName[] {TLinCSWConstants.CSW.Name.totalUpdated}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.nonNegativeInteger,
          null
      );
      _GetDomainResponse = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.GetDomainResponse
          ),
          TLinCSWConstants.CSW.Type.GetDomainResponseType,
          null
      );
      _Capabilities = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.Capabilities
          ),
          TLinCSWConstants.CSW.Type.CapabilitiesType,
          null
      );
      TransactionType_Insert = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.TransactionType,
              new QName[] {TLinCSWConstants.CSW.Name.Insert}
          ),
          TLinCSWConstants.CSW.Type.InsertType,
          null
      );
      GetRecordByIdType_Id = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.GetRecordByIdType,
              new QName[] {TLinCSWConstants.CSW.Name.Id}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyURI,
          null
      );
      // Third of the four elements that take _AbstractRecord as their third argument.
      _DCMIRecord = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.DCMIRecord
          ),
          TLinCSWConstants.CSW.Type.DCMIRecordType,
          _AbstractRecord
      );
      _GetRecords = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.GetRecords
          ),
          TLinCSWConstants.CSW.Type.GetRecordsType,
          null
      );
      _UnHarvestResponse = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.UnHarvestResponse
          ),
          TLinCSWConstants.CSW.Type.UnHarvestResponseType,
          null
      );
      // Last of the four elements that reference _AbstractRecord.
      _BriefRecord = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.BriefRecord
          ),
          TLinCSWConstants.CSW.Type.BriefRecordType,
          _AbstractRecord
      );
      HarvestType_ResourceFormat = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.HarvestType,
              new QName[] {TLinCSWConstants.CSW.Name.ResourceFormat}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.string,
          null
      );
      // Same element name as RecordPropertyType_Value, but with the dedicated
      // ListOfValuesType_Value content type instead of xsd:anyType.
      ListOfValuesType_Value = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.ListOfValuesType,
              new QName[] {TLinCSWConstants.CSW.Name.Value}
          ),
          TLinCSWConstants.CSW.Type.ListOfValuesType_Value,
          null
      );
      RecordType_TemporalExtent = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.RecordType,
              new QName[] {TLinCSWConstants.CSW.Name.TemporalExtent}
          ),
          TLinCSWConstants.CSW.Type.TemporalExtentType,
          null
      );
      AcknowledgementType_EchoedRequest = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.AcknowledgementType,
              new QName[] {TLinCSWConstants.CSW.Name.EchoedRequest}
          ),
          TLinCSWConstants.CSW.Type.EchoedRequestType,
          null
      );
      // ParameterName is xsd:string here but xsd:anyURI under DomainValuesType, so the two
      // declarations are not interchangeable.
      GetDomainType_ParameterName = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.GetDomainType,
              new QName[] {TLinCSWConstants.CSW.Name.ParameterName}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.string,
          null
      );
      _ElementSetName = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.ElementSetName
          ),
          TLinCSWConstants.CSW.Type.ElementSetNameType,
          null
      );
      _TransactionResponse = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.TransactionResponse
          ),
          TLinCSWConstants.CSW.Type.TransactionResponseType,
          null
      );
      DomainValuesType_ConceptualScheme = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.DomainValuesType,
              new QName[] {TLinCSWConstants.CSW.Name.ConceptualScheme}
          ),
          TLinCSWConstants.CSW.Type.ConceptualSchemeType,
          null
      );
      RecordPropertyType_Name = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.RecordPropertyType,
              new QName[] {TLinCSWConstants.CSW.Name.Name}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.string,
          null
      );
      // ResponseHandler appears under GetRecordsType, HarvestType and UnHarvestType, each time as
      // xsd:anyURI, and each gets its own field because the owning type is part of the identifier.
      UnHarvestType_ResponseHandler = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.UnHarvestType,
              new QName[] {TLinCSWConstants.CSW.Name.ResponseHandler}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyURI,
          null
      );
      // Reads _FederatedSearchResultBase as its third argument, like _FederatedSearchResult.
      _FederatedException = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.FederatedException
          ),
          TLinCSWConstants.CSW.Type.FederatedExceptionType,
          _FederatedSearchResultBase
      );
      HarvestType_ResourceType = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.HarvestType,
              new QName[] {TLinCSWConstants.CSW.Name.ResourceType}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.string,
          null
      );
      _HarvestResponse = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.HarvestResponse
          ),
          TLinCSWConstants.CSW.Type.HarvestResponseType,
          null
      );
      // Typed as xsd:anyURI, unlike GetDomainType_ParameterName, which uses xsd:string.
      DomainValuesType_ParameterName = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.DomainValuesType,
              new QName[] {TLinCSWConstants.CSW.Name.ParameterName}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyURI,
          null
      );
      GetRecordsResponseType_RequestId = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.GetRecordsResponseType,
              new QName[] {TLinCSWConstants.CSW.Name.RequestId}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyURI,
          null
      );
      _Harvest = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.Harvest
          ),
          TLinCSWConstants.CSW.Type.HarvestType,
          null
      );
      TransactionResponseType_TransactionSummary = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.TransactionResponseType,
              new QName[] {TLinCSWConstants.CSW.Name.TransactionSummary}
          ),
          TLinCSWConstants.CSW.Type.TransactionSummaryType,
          null
      );
      // Differs from the global _Source: this local Source under HarvestType is a plain
      // xsd:anyURI, while the global one uses SourceType.
      HarvestType_Source = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newInstance(
              TLinCSWConstants.CSW.Name.HarvestType,
              new QName[] {TLinCSWConstants.CSW.Name.Source}
          ),
          TLcdXMLBuiltInConstants.XSD.Type.anyURI,
          null
      );
      // Final assignment; once the method returns, each of the fields declared above holds an
      // element.
      _GetRecordsResponse = new TLcdXMLSchemaElement(
          TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(
              TLinCSWConstants.CSW.Name.GetRecordsResponse
          ),
          TLinCSWConstants.CSW.Type.GetRecordsResponseType,
          null
      );
    }
  }
}
