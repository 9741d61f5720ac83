/*
 * Declares the qualified names and schema-type handles for the CSW 3.0 XML namespace. CSW30.Name
 * holds QName constants: the schema type names first, then element and attribute names. CSW30.Type
 * re-exports TLcdXMLSchemaType constants built in Csw30SchemaTypeIds. Csw30SchemaTypeIds itself
 * builds its identifiers from the QNames in Name. The dependency runs one way, from Type to
 * Csw30SchemaTypeIds to Name, so initialization never meets a half-built class.
 */
package com.luciad.internal.ogc.csw30.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import javax.xml.namespace.QName;

/**
 * Names and schema types of the namespace http://www.opengis.net/cat/csw/3.0.
 */
public final class TLinCSW30Constants {

  /**
   * A compile-time constant, inlined into every class that reads it. Name can therefore build its
   * QNames without initializing TLinCSW30Constants, and any change takes effect only after
   * referring classes are recompiled.
   */
  public static final String NAMESPACE = "http://www.opengis.net/cat/csw/3.0";

  /**
   * Constants holder; not meant to be instantiated.
   */
  private TLinCSW30Constants() {
  }

  /**
   * Groups Name and Type so that callers and Csw30SchemaTypeIds refer to
   * TLinCSW30Constants.CSW30.Name.X.
   */
  public static final class CSW30 {

    private CSW30() {
    }

    /**
     * QName.equals compares namespace URI and local part and ignores prefixes, so these match any
     * document prefix bound to the CSW 3.0 namespace. This class reads no other class during
     * initialization, which lets Csw30SchemaTypeIds use it safely from its own static
     * initializers.
     */
    public static final class Name {

      private Name() {
      }

      /**
       * The type names run from here to UpdateType in character order. Csw30SchemaTypeIds passes
       * them to newGlobalTypeInstance.
       */
      public static final QName AbstractQueryType = new QName(NAMESPACE, "AbstractQueryType");
      public static final QName AbstractRecordType = new QName(NAMESPACE, "AbstractRecordType");
      public static final QName AcknowledgementType = new QName(NAMESPACE, "AcknowledgementType");
      public static final QName BriefRecordType = new QName(NAMESPACE, "BriefRecordType");
      public static final QName CapabilitiesType = new QName(NAMESPACE, "CapabilitiesType");
      public static final QName ConceptualSchemeType = new QName(NAMESPACE, "ConceptualSchemeType");
      public static final QName DCMIRecordType = new QName(NAMESPACE, "DCMIRecordType");
      public static final QName DeleteType = new QName(NAMESPACE, "DeleteType");
      public static final QName DistributedSearchType = new QName(NAMESPACE, "DistributedSearchType");
      public static final QName DomainValuesType = new QName(NAMESPACE, "DomainValuesType");
      public static final QName EchoedRequestType = new QName(NAMESPACE, "EchoedRequestType");
      public static final QName ElementSetNameType = new QName(NAMESPACE, "ElementSetNameType");
      /**
       * ElementSetType and similar names are used by Csw30SchemaTypeIds even though CSW30.Type
       * does not expose a matching constant.
       */
      public static final QName ElementSetType = new QName(NAMESPACE, "ElementSetType");
      public static final QName EmptyType = new QName(NAMESPACE, "EmptyType");
      public static final QName FederatedCatalogueType = new QName(NAMESPACE, "FederatedCatalogueType");
      public static final QName FederatedExceptionType = new QName(NAMESPACE, "FederatedExceptionType");
      public static final QName FederatedSearchResultBaseType = new QName(NAMESPACE, "FederatedSearchResultBaseType");
      public static final QName FederatedSearchResultType = new QName(NAMESPACE, "FederatedSearchResultType");
      public static final QName GetCapabilitiesType = new QName(NAMESPACE, "GetCapabilitiesType");
      public static final QName GetDomainResponseType = new QName(NAMESPACE, "GetDomainResponseType");
      public static final QName GetDomainType = new QName(NAMESPACE, "GetDomainType");
      public static final QName GetRecordByIdType = new QName(NAMESPACE, "GetRecordByIdType");
      public static final QName GetRecordsResponseType = new QName(NAMESPACE, "GetRecordsResponseType");
      public static final QName GetRecordsType = new QName(NAMESPACE, "GetRecordsType");
      public static final QName HarvestResponseType = new QName(NAMESPACE, "HarvestResponseType");
      public static final QName HarvestType = new QName(NAMESPACE, "HarvestType");
      public static final QName InsertResultType = new QName(NAMESPACE, "InsertResultType");
      public static final QName InsertType = new QName(NAMESPACE, "InsertType");
      public static final QName ListOfValuesType = new QName(NAMESPACE, "ListOfValuesType");
      public static final QName QueryConstraintType = new QName(NAMESPACE, "QueryConstraintType");
      public static final QName QueryType = new QName(NAMESPACE, "QueryType");
      public static final QName RangeOfValuesType = new QName(NAMESPACE, "RangeOfValuesType");
      public static final QName RecordPropertyType = new QName(NAMESPACE, "RecordPropertyType");
      public static final QName RecordType = new QName(NAMESPACE, "RecordType");
      public static final QName RequestBaseType = new QName(NAMESPACE, "RequestBaseType");
      public static final QName RequestStatusType = new QName(NAMESPACE, "RequestStatusType");
      /**
       * Local parts are case-sensitive and must match the schema spelling exactly, e.g.
       * RequiredElementSetNamesType with the plural inside.
       */
      public static final QName RequiredElementSetNamesType = new QName(NAMESPACE, "RequiredElementSetNamesType");
      public static final QName ResultTypeType = new QName(NAMESPACE, "ResultTypeType");
      public static final QName ResultsStatusType = new QName(NAMESPACE, "ResultsStatusType");
      public static final QName SearchResultsType = new QName(NAMESPACE, "SearchResultsType");
      public static final QName SourceType = new QName(NAMESPACE, "SourceType");
      public static final QName SummaryRecordType = new QName(NAMESPACE, "SummaryRecordType");
      /**
       * An element name placed among the type names; it is the only non-Type entry before Value.
       */
      public static final QName TemporalExtent = new QName(NAMESPACE, "TemporalExtent");
      public static final QName TemporalExtentType = new QName(NAMESPACE, "TemporalExtentType");
      public static final QName TransactionResponseType = new QName(NAMESPACE, "TransactionResponseType");
      public static final QName TransactionSummaryType = new QName(NAMESPACE, "TransactionSummaryType");
      public static final QName TransactionType = new QName(NAMESPACE, "TransactionType");
      public static final QName TypeNameListType = new QName(NAMESPACE, "TypeNameListType");
      public static final QName UnHarvestResponseType = new QName(NAMESPACE, "UnHarvestResponseType");
      public static final QName UnHarvestType = new QName(NAMESPACE, "UnHarvestType");
      public static final QName UpdateType = new QName(NAMESPACE, "UpdateType");
      /**
       * Value, ValueReference, begin and end serve as path entries in the nested identifiers of
       * Csw30SchemaTypeIds. Renaming one changes which nested type those identifiers address.
       */
      public static final QName Value = new QName(NAMESPACE, "Value");
      public static final QName ValueReference = new QName(NAMESPACE, "ValueReference");
      /**
       * The lowercase begin and end are distinct from any capitalized names because QName
       * comparison is case-sensitive.
       */
      public static final QName begin = new QName(NAMESPACE, "begin");
      public static final QName end = new QName(NAMESPACE, "end");
      /**
       * From here the element names start, again in character order, with capitals before the
       * lowercase names at the end.
       */
      public static final QName AbstractQuery = new QName(NAMESPACE, "AbstractQuery");
      public static final QName AbstractRecord = new QName(NAMESPACE, "AbstractRecord");
      public static final QName Acknowledgement = new QName(NAMESPACE, "Acknowledgement");
      public static final QName AnyText = new QName(NAMESPACE, "AnyText");
      public static final QName Authority = new QName(NAMESPACE, "Authority");
      public static final QName BriefRecord = new QName(NAMESPACE, "BriefRecord");
      public static final QName Capabilities = new QName(NAMESPACE, "Capabilities");
      public static final QName ConceptualScheme = new QName(NAMESPACE, "ConceptualScheme");
      public static final QName Constraint = new QName(NAMESPACE, "Constraint");
      public static final QName CqlText = new QName(NAMESPACE, "CqlText");
      public static final QName DCMIRecord = new QName(NAMESPACE, "DCMIRecord");
      public static final QName Delete = new QName(NAMESPACE, "Delete");
      public static final QName DistributedSearch = new QName(NAMESPACE, "DistributedSearch");
      public static final QName Document = new QName(NAMESPACE, "Document");
      public static final QName DomainValues = new QName(NAMESPACE, "DomainValues");
      public static final QName EchoedRequest = new QName(NAMESPACE, "EchoedRequest");
      public static final QName ElementName = new QName(NAMESPACE, "ElementName");
      public static final QName ElementSetName = new QName(NAMESPACE, "ElementSetName");
      /**
       * FederatedException, FederatedSearchResult and FederatedSearchResultBase are element names;
       * their type names are declared earlier with the Type suffix.
       */
      public static final QName FederatedException = new QName(NAMESPACE, "FederatedException");
      public static final QName FederatedSearchResult = new QName(NAMESPACE, "FederatedSearchResult");
      public static final QName FederatedSearchResultBase = new QName(NAMESPACE, "FederatedSearchResultBase");
      public static final QName GetCapabilities = new QName(NAMESPACE, "GetCapabilities");
      public static final QName GetDomain = new QName(NAMESPACE, "GetDomain");
      public static final QName GetDomainResponse = new QName(NAMESPACE, "GetDomainResponse");
      public static final QName GetRecordById = new QName(NAMESPACE, "GetRecordById");
      public static final QName GetRecords = new QName(NAMESPACE, "GetRecords");
      public static final QName GetRecordsResponse = new QName(NAMESPACE, "GetRecordsResponse");
      public static final QName Harvest = new QName(NAMESPACE, "Harvest");
      public static final QName HarvestInterval = new QName(NAMESPACE, "HarvestInterval");
      public static final QName HarvestResponse = new QName(NAMESPACE, "HarvestResponse");
      public static final QName Id = new QName(NAMESPACE, "Id");
      public static final QName Insert = new QName(NAMESPACE, "Insert");
      public static final QName InsertResult = new QName(NAMESPACE, "InsertResult");
      public static final QName ListOfValues = new QName(NAMESPACE, "ListOfValues");
      public static final QName MaxValue = new QName(NAMESPACE, "MaxValue");
      public static final QName MinValue = new QName(NAMESPACE, "MinValue");
      /**
       * Within this class the simple name Name refers to this field and obscures the nested type
       * Name. Code added here that needs the type must qualify it as CSW30.Name.
       */
      public static final QName Name = new QName(NAMESPACE, "Name");
      public static final QName ParameterName = new QName(NAMESPACE, "ParameterName");
      public static final QName Query = new QName(NAMESPACE, "Query");
      public static final QName RangeOfValues = new QName(NAMESPACE, "RangeOfValues");
      public static final QName Record = new QName(NAMESPACE, "Record");
      public static final QName RecordProperty = new QName(NAMESPACE, "RecordProperty");
      public static final QName RequestId = new QName(NAMESPACE, "RequestId");
      public static final QName ResourceFormat = new QName(NAMESPACE, "ResourceFormat");
      public static final QName ResourceType = new QName(NAMESPACE, "ResourceType");
      /**
       * Like the other element names, this one has no type counterpart in this group unless a
       * separate ...Type constant is declared above.
       */
      public static final QName ResponseHandler = new QName(NAMESPACE, "ResponseHandler");
      public static final QName SearchResults = new QName(NAMESPACE, "SearchResults");
      public static final QName SearchStatus = new QName(NAMESPACE, "SearchStatus");
      public static final QName Source = new QName(NAMESPACE, "Source");
      public static final QName SummaryRecord = new QName(NAMESPACE, "SummaryRecord");
      public static final QName Transaction = new QName(NAMESPACE, "Transaction");
      public static final QName TransactionResponse = new QName(NAMESPACE, "TransactionResponse");
      public static final QName TransactionSummary = new QName(NAMESPACE, "TransactionSummary");
      /**
       * UnHarvest and UnHarvestResponse pair with the UnHarvestType and UnHarvestResponseType
       * names above, which Csw30SchemaTypeIds turns into schema types.
       */
      public static final QName UnHarvest = new QName(NAMESPACE, "UnHarvest");
      public static final QName UnHarvestResponse = new QName(NAMESPACE, "UnHarvestResponse");
      public static final QName Update = new QName(NAMESPACE, "Update");
      /**
       * federatedCatalogues and searchResult begin with a lowercase letter, so they sort after all
       * capitalized names and never equal names that differ only in case.
       */
      public static final QName federatedCatalogues = new QName(NAMESPACE, "federatedCatalogues");
      public static final QName searchResult = new QName(NAMESPACE, "searchResult");
      /**
       * The three total counters share the CSW 3.0 namespace; there is no unqualified variant in
       * this group.
       */
      public static final QName totalDeleted = new QName(NAMESPACE, "totalDeleted");
      public static final QName totalInserted = new QName(NAMESPACE, "totalInserted");
      public static final QName totalUpdated = new QName(NAMESPACE, "totalUpdated");
    }

    /**
     * Initializing Type reads Csw30SchemaTypeIds, which initializes that class and, through its
     * field initializers, CSW30.Name. Name reads only the inlined NAMESPACE, so the chain ends
     * there, and every field copied below is already set when read.
     */
    public static final class Type {

      private Type() {
      }

      /**
       * Each field copies the reference from Csw30SchemaTypeIds, so it is the same object that add
       * put into Csw30SchemaTypeIds.SchemaTypes. A set lookup with this constant therefore finds
       * that entry.
       */
      public static final TLcdXMLSchemaType AbstractQueryType = Csw30SchemaTypeIds.AbstractQueryType;
      public static final TLcdXMLSchemaType AbstractRecordType = Csw30SchemaTypeIds.AbstractRecordType;
      public static final TLcdXMLSchemaType AcknowledgementType = Csw30SchemaTypeIds.AcknowledgementType;
      public static final TLcdXMLSchemaType BriefRecordType = Csw30SchemaTypeIds.BriefRecordType;
      public static final TLcdXMLSchemaType CapabilitiesType = Csw30SchemaTypeIds.CapabilitiesType;
      public static final TLcdXMLSchemaType ConceptualSchemeType = Csw30SchemaTypeIds.ConceptualSchemeType;
      public static final TLcdXMLSchemaType DCMIRecordType = Csw30SchemaTypeIds.DCMIRecordType;
      public static final TLcdXMLSchemaType DeleteType = Csw30SchemaTypeIds.DeleteType;
      public static final TLcdXMLSchemaType DistributedSearchType = Csw30SchemaTypeIds.DistributedSearchType;
      public static final TLcdXMLSchemaType DomainValuesType = Csw30SchemaTypeIds.DomainValuesType;
      public static final TLcdXMLSchemaType EchoedRequestType = Csw30SchemaTypeIds.EchoedRequestType;
      public static final TLcdXMLSchemaType ElementSetNameType = Csw30SchemaTypeIds.ElementSetNameType;
      public static final TLcdXMLSchemaType EmptyType = Csw30SchemaTypeIds.EmptyType;
      public static final TLcdXMLSchemaType FederatedCatalogueType = Csw30SchemaTypeIds.FederatedCatalogueType;
      public static final TLcdXMLSchemaType FederatedExceptionType = Csw30SchemaTypeIds.FederatedExceptionType;
      public static final TLcdXMLSchemaType FederatedSearchResultBaseType = Csw30SchemaTypeIds.FederatedSearchResultBaseType;
      public static final TLcdXMLSchemaType FederatedSearchResultType = Csw30SchemaTypeIds.FederatedSearchResultType;
      public static final TLcdXMLSchemaType GetCapabilitiesType = Csw30SchemaTypeIds.GetCapabilitiesType;
      public static final TLcdXMLSchemaType GetDomainResponseType = Csw30SchemaTypeIds.GetDomainResponseType;
      public static final TLcdXMLSchemaType GetDomainType = Csw30SchemaTypeIds.GetDomainType;
      /**
       * Exposes the nested identifier that combines GetDomainType with the ValueReference element,
       * distinct from GetDomainType on the line above.
       */
      public static final TLcdXMLSchemaType GetDomainType_ValueReference = Csw30SchemaTypeIds.GetDomainType_ValueReference;
      public static final TLcdXMLSchemaType GetRecordByIdType = Csw30SchemaTypeIds.GetRecordByIdType;
      public static final TLcdXMLSchemaType GetRecordsResponseType = Csw30SchemaTypeIds.GetRecordsResponseType;
      public static final TLcdXMLSchemaType GetRecordsType = Csw30SchemaTypeIds.GetRecordsType;
      public static final TLcdXMLSchemaType HarvestResponseType = Csw30SchemaTypeIds.HarvestResponseType;
      public static final TLcdXMLSchemaType HarvestType = Csw30SchemaTypeIds.HarvestType;
      public static final TLcdXMLSchemaType InsertResultType = Csw30SchemaTypeIds.InsertResultType;
      public static final TLcdXMLSchemaType InsertType = Csw30SchemaTypeIds.InsertType;
      public static final TLcdXMLSchemaType ListOfValuesType = Csw30SchemaTypeIds.ListOfValuesType;
      /**
       * Nested counterpart of ListOfValuesType, addressed through the Value element name.
       */
      public static final TLcdXMLSchemaType ListOfValuesType_Value = Csw30SchemaTypeIds.ListOfValuesType_Value;
      public static final TLcdXMLSchemaType QueryConstraintType = Csw30SchemaTypeIds.QueryConstraintType;
      public static final TLcdXMLSchemaType QueryType = Csw30SchemaTypeIds.QueryType;
      public static final TLcdXMLSchemaType RangeOfValuesType = Csw30SchemaTypeIds.RangeOfValuesType;
      public static final TLcdXMLSchemaType RecordPropertyType = Csw30SchemaTypeIds.RecordPropertyType;
      public static final TLcdXMLSchemaType RecordType = Csw30SchemaTypeIds.RecordType;
      public static final TLcdXMLSchemaType RequestStatusType = Csw30SchemaTypeIds.RequestStatusType;
      public static final TLcdXMLSchemaType SearchResultsType = Csw30SchemaTypeIds.SearchResultsType;
      public static final TLcdXMLSchemaType SourceType = Csw30SchemaTypeIds.SourceType;
      public static final TLcdXMLSchemaType SummaryRecordType = Csw30SchemaTypeIds.SummaryRecordType;
      public static final TLcdXMLSchemaType TemporalExtentType = Csw30SchemaTypeIds.TemporalExtentType;
      /**
       * The begin and end variants are separate instances from TemporalExtentType, so code
       * matching on the global type will not match these two.
       */
      public static final TLcdXMLSchemaType TemporalExtentType_begin = Csw30SchemaTypeIds.TemporalExtentType_begin;
      public static final TLcdXMLSchemaType TemporalExtentType_end = Csw30SchemaTypeIds.TemporalExtentType_end;
      public static final TLcdXMLSchemaType TransactionResponseType = Csw30SchemaTypeIds.TransactionResponseType;
      public static final TLcdXMLSchemaType TransactionSummaryType = Csw30SchemaTypeIds.TransactionSummaryType;
      public static final TLcdXMLSchemaType TransactionType = Csw30SchemaTypeIds.TransactionType;
      public static final TLcdXMLSchemaType UnHarvestResponseType = Csw30SchemaTypeIds.UnHarvestResponseType;
      public static final TLcdXMLSchemaType UnHarvestType = Csw30SchemaTypeIds.UnHarvestType;
      /**
       * This list omits several types built in Csw30SchemaTypeIds, such as RequestBaseType and
       * TypeNameListType. Any new entry here must name an existing Csw30SchemaTypeIds field, or
       * this line will not compile.
       */
      public static final TLcdXMLSchemaType UpdateType = Csw30SchemaTypeIds.UpdateType;
    }
  }
}
