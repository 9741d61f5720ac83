/*
 * Declares the qualified names and schema-type handles for the CSW 2.0.2 XML namespace, grouped
 * under the nested CSW20 class. Name holds javax.xml.namespace.QName values for element, attribute
 * and type names, and Type re-exports TLcdXMLSchemaType instances whose construction lives in
 * Csw20SchemaTypes. Nothing here has state beyond static final fields, and every class has a
 * private constructor, so it is used only through static references. Loading Type triggers
 * initialization of Csw20SchemaTypes. Loading Name needs nothing but the NAMESPACE string.
 */
package com.luciad.internal.ogc.csw20.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import javax.xml.namespace.QName;

/**
 * Names and schema types of the namespace http://www.opengis.net/cat/csw/2.0.2.
 */
public final class TLinCSW20Constants {

  /**
   * A static final String initialized from a literal is a compile-time constant, so javac copies
   * its value into every class that reads it. Reading it therefore never initializes
   * TLinCSW20Constants, and changing it requires recompiling those classes. Every QName in Name is
   * built from it except resultType_unqual.
   */
  public static final String NAMESPACE = "http://www.opengis.net/cat/csw/2.0.2";

  /**
   * Holder of constants only; the private constructor keeps it from being instantiated.
   */
  private TLinCSW20Constants() {
  }

  /**
   * Pure grouping level that scopes Name and Type under one prefix, so callers write CSW20.Name.X
   * or CSW20.Type.X.
   */
  public static final class CSW20 {

    private CSW20() {
    }

    /**
     * QName.equals compares only namespace URI and local part and ignores the prefix. These fields
     * therefore match names read from any document that binds the CSW 2.0.2 namespace to any
     * prefix. Element names such as Query and type names such as QueryType sit side by side here.
     */
    public static final class Name {

      private Name() {
      }

      /**
       * Fields are ordered by local part in plain character order, capitals before lowercase,
       * which is why the lowercase names come after Value at the end.
       */
      public static final QName AbstractQuery = new QName(NAMESPACE, "AbstractQuery");
      public static final QName AbstractQueryType = new QName(NAMESPACE, "AbstractQueryType");
      public static final QName AbstractRecord = new QName(NAMESPACE, "AbstractRecord");
      public static final QName AbstractRecordType = new QName(NAMESPACE, "AbstractRecordType");
      public static final QName Acknowledgement = new QName(NAMESPACE, "Acknowledgement");
      public static final QName AcknowledgementType = new QName(NAMESPACE, "AcknowledgementType");
      public static final QName AnyText = new QName(NAMESPACE, "AnyText");
      public static final QName Authority = new QName(NAMESPACE, "Authority");
      public static final QName BriefRecord = new QName(NAMESPACE, "BriefRecord");
      public static final QName BriefRecordType = new QName(NAMESPACE, "BriefRecordType");
      public static final QName Capabilities = new QName(NAMESPACE, "Capabilities");
      public static final QName CapabilitiesType = new QName(NAMESPACE, "CapabilitiesType");
      public static final QName ConceptualScheme = new QName(NAMESPACE, "ConceptualScheme");
      public static final QName ConceptualSchemeType = new QName(NAMESPACE, "ConceptualSchemeType");
      public static final QName Constraint = new QName(NAMESPACE, "Constraint");
      public static final QName CqlText = new QName(NAMESPACE, "CqlText");
      public static final QName DCMIRecord = new QName(NAMESPACE, "DCMIRecord");
      public static final QName DCMIRecordType = new QName(NAMESPACE, "DCMIRecordType");
      public static final QName Delete = new QName(NAMESPACE, "Delete");
      public static final QName DeleteType = new QName(NAMESPACE, "DeleteType");
      public static final QName DescribeRecord = new QName(NAMESPACE, "DescribeRecord");
      public static final QName DescribeRecordResponse = new QName(NAMESPACE, "DescribeRecordResponse");
      public static final QName DescribeRecordResponseType = new QName(NAMESPACE, "DescribeRecordResponseType");
      public static final QName DescribeRecordType = new QName(NAMESPACE, "DescribeRecordType");
      public static final QName DistributedSearch = new QName(NAMESPACE, "DistributedSearch");
      public static final QName DistributedSearchType = new QName(NAMESPACE, "DistributedSearchType");
      public static final QName Document = new QName(NAMESPACE, "Document");
      public static final QName DomainValues = new QName(NAMESPACE, "DomainValues");
      public static final QName DomainValuesType = new QName(NAMESPACE, "DomainValuesType");
      public static final QName EchoedRequest = new QName(NAMESPACE, "EchoedRequest");
      public static final QName EchoedRequestType = new QName(NAMESPACE, "EchoedRequestType");
      public static final QName ElementName = new QName(NAMESPACE, "ElementName");
      public static final QName ElementSetName = new QName(NAMESPACE, "ElementSetName");
      public static final QName ElementSetNameType = new QName(NAMESPACE, "ElementSetNameType");
      public static final QName ElementSetType = new QName(NAMESPACE, "ElementSetType");
      public static final QName EmptyType = new QName(NAMESPACE, "EmptyType");
      public static final QName GetCapabilities = new QName(NAMESPACE, "GetCapabilities");
      public static final QName GetCapabilitiesType = new QName(NAMESPACE, "GetCapabilitiesType");
      public static final QName GetDomain = new QName(NAMESPACE, "GetDomain");
      public static final QName GetDomainResponse = new QName(NAMESPACE, "GetDomainResponse");
      public static final QName GetDomainResponseType = new QName(NAMESPACE, "GetDomainResponseType");
      public static final QName GetDomainType = new QName(NAMESPACE, "GetDomainType");
      public static final QName GetRecordById = new QName(NAMESPACE, "GetRecordById");
      public static final QName GetRecordByIdResponse = new QName(NAMESPACE, "GetRecordByIdResponse");
      public static final QName GetRecordByIdResponseType = new QName(NAMESPACE, "GetRecordByIdResponseType");
      public static final QName GetRecordByIdType = new QName(NAMESPACE, "GetRecordByIdType");
      public static final QName GetRecords = new QName(NAMESPACE, "GetRecords");
      public static final QName GetRecordsResponse = new QName(NAMESPACE, "GetRecordsResponse");
      public static final QName GetRecordsResponseType = new QName(NAMESPACE, "GetRecordsResponseType");
      public static final QName GetRecordsType = new QName(NAMESPACE, "GetRecordsType");
      public static final QName Harvest = new QName(NAMESPACE, "Harvest");
      public static final QName HarvestInterval = new QName(NAMESPACE, "HarvestInterval");
      public static final QName HarvestResponse = new QName(NAMESPACE, "HarvestResponse");
      public static final QName HarvestResponseType = new QName(NAMESPACE, "HarvestResponseType");
      public static final QName HarvestType = new QName(NAMESPACE, "HarvestType");
      /**
       * Local parts are case-sensitive, so Id here does not match an element written as id or ID.
       */
      public static final QName Id = new QName(NAMESPACE, "Id");
      public static final QName Insert = new QName(NAMESPACE, "Insert");
      public static final QName InsertResult = new QName(NAMESPACE, "InsertResult");
      public static final QName InsertResultType = new QName(NAMESPACE, "InsertResultType");
      public static final QName InsertType = new QName(NAMESPACE, "InsertType");
      public static final QName ListOfValues = new QName(NAMESPACE, "ListOfValues");
      public static final QName ListOfValuesType = new QName(NAMESPACE, "ListOfValuesType");
      public static final QName MaxValue = new QName(NAMESPACE, "MaxValue");
      public static final QName MinValue = new QName(NAMESPACE, "MinValue");
      /**
       * Inside this class the simple name Name resolves to this field, which obscures the nested
       * type Name. Code placed here that must refer to the type has to use the qualified form
       * CSW20.Name.
       */
      public static final QName Name = new QName(NAMESPACE, "Name");
      public static final QName ParameterName = new QName(NAMESPACE, "ParameterName");
      public static final QName PropertyName = new QName(NAMESPACE, "PropertyName");
      public static final QName Query = new QName(NAMESPACE, "Query");
      public static final QName QueryConstraintType = new QName(NAMESPACE, "QueryConstraintType");
      public static final QName QueryType = new QName(NAMESPACE, "QueryType");
      public static final QName RangeOfValues = new QName(NAMESPACE, "RangeOfValues");
      public static final QName RangeOfValuesType = new QName(NAMESPACE, "RangeOfValuesType");
      public static final QName Record = new QName(NAMESPACE, "Record");
      public static final QName RecordProperty = new QName(NAMESPACE, "RecordProperty");
      public static final QName RecordPropertyType = new QName(NAMESPACE, "RecordPropertyType");
      public static final QName RecordType = new QName(NAMESPACE, "RecordType");
      public static final QName RequestBaseType = new QName(NAMESPACE, "RequestBaseType");
      public static final QName RequestId = new QName(NAMESPACE, "RequestId");
      public static final QName RequestStatusType = new QName(NAMESPACE, "RequestStatusType");
      public static final QName ResourceFormat = new QName(NAMESPACE, "ResourceFormat");
      public static final QName ResourceType = new QName(NAMESPACE, "ResourceType");
      public static final QName ResponseHandler = new QName(NAMESPACE, "ResponseHandler");
      /**
       * Differs from resultType_unqual both in namespace and in case of the first letter.
       * QName.equals treats the two as distinct, so a lookup keyed on one never finds the other.
       */
      public static final QName ResultType = new QName(NAMESPACE, "ResultType");
      public static final QName SchemaComponent = new QName(NAMESPACE, "SchemaComponent");
      public static final QName SchemaComponentType = new QName(NAMESPACE, "SchemaComponentType");
      public static final QName SearchResults = new QName(NAMESPACE, "SearchResults");
      public static final QName SearchResultsType = new QName(NAMESPACE, "SearchResultsType");
      public static final QName SearchStatus = new QName(NAMESPACE, "SearchStatus");
      public static final QName Source = new QName(NAMESPACE, "Source");
      public static final QName SummaryRecord = new QName(NAMESPACE, "SummaryRecord");
      public static final QName SummaryRecordType = new QName(NAMESPACE, "SummaryRecordType");
      public static final QName Transaction = new QName(NAMESPACE, "Transaction");
      public static final QName TransactionResponse = new QName(NAMESPACE, "TransactionResponse");
      public static final QName TransactionResponseType = new QName(NAMESPACE, "TransactionResponseType");
      public static final QName TransactionSummary = new QName(NAMESPACE, "TransactionSummary");
      public static final QName TransactionSummaryType = new QName(NAMESPACE, "TransactionSummaryType");
      public static final QName TransactionType = new QName(NAMESPACE, "TransactionType");
      public static final QName TypeName = new QName(NAMESPACE, "TypeName");
      public static final QName TypeNameListType = new QName(NAMESPACE, "TypeNameListType");
      public static final QName Update = new QName(NAMESPACE, "Update");
      public static final QName UpdateType = new QName(NAMESPACE, "UpdateType");
      public static final QName Value = new QName(NAMESPACE, "Value");
      /**
       * Built with a null namespace URI, so it names an item in no namespace with local part
       * resultType. It will not equal any QName in the CSW 2.0.2 namespace that has the same local
       * part.
       */
      public static final QName resultType_unqual = new QName(null, "resultType");
      /**
       * These three lowercase names share the CSW namespace with the capitalized element names and
       * are told apart from them only by local part.
       */
      public static final QName totalDeleted = new QName(NAMESPACE, "totalDeleted");
      public static final QName totalInserted = new QName(NAMESPACE, "totalInserted");
      public static final QName totalUpdated = new QName(NAMESPACE, "totalUpdated");
    }

    /**
     * Each field copies a reference from the matching static field of Csw20SchemaTypes when Type
     * is initialized. Its first use therefore also initializes Csw20SchemaTypes, and the two
     * fields hold the same object, so == and equals agree between them.
     */
    public static final class Type {

      private Type() {
      }

      /**
       * The copy is taken once; if the source field were later reassigned, this constant would
       * keep the earlier instance.
       */
      public static final TLcdXMLSchemaType AbstractQueryType = Csw20SchemaTypes.AbstractQueryType;
      public static final TLcdXMLSchemaType AbstractRecordType = Csw20SchemaTypes.AbstractRecordType;
      public static final TLcdXMLSchemaType AcknowledgementType = Csw20SchemaTypes.AcknowledgementType;
      public static final TLcdXMLSchemaType BriefRecordType = Csw20SchemaTypes.BriefRecordType;
      public static final TLcdXMLSchemaType CapabilitiesType = Csw20SchemaTypes.CapabilitiesType;
      public static final TLcdXMLSchemaType ConceptualSchemeType = Csw20SchemaTypes.ConceptualSchemeType;
      public static final TLcdXMLSchemaType DCMIRecordType = Csw20SchemaTypes.DCMIRecordType;
      public static final TLcdXMLSchemaType DeleteType = Csw20SchemaTypes.DeleteType;
      public static final TLcdXMLSchemaType DescribeRecordResponseType = Csw20SchemaTypes.DescribeRecordResponseType;
      public static final TLcdXMLSchemaType DescribeRecordType = Csw20SchemaTypes.DescribeRecordType;
      public static final TLcdXMLSchemaType DistributedSearchType = Csw20SchemaTypes.DistributedSearchType;
      public static final TLcdXMLSchemaType DomainValuesType = Csw20SchemaTypes.DomainValuesType;
      public static final TLcdXMLSchemaType EchoedRequestType = Csw20SchemaTypes.EchoedRequestType;
      /**
       * Not every type name in Name has an entry here: ElementSetType, RequestBaseType and
       * TypeNameListType appear only as QNames.
       */
      public static final TLcdXMLSchemaType ElementSetNameType = Csw20SchemaTypes.ElementSetNameType;
      public static final TLcdXMLSchemaType EmptyType = Csw20SchemaTypes.EmptyType;
      public static final TLcdXMLSchemaType GetCapabilitiesType = Csw20SchemaTypes.GetCapabilitiesType;
      public static final TLcdXMLSchemaType GetDomainResponseType = Csw20SchemaTypes.GetDomainResponseType;
      public static final TLcdXMLSchemaType GetDomainType = Csw20SchemaTypes.GetDomainType;
      public static final TLcdXMLSchemaType GetRecordByIdResponseType = Csw20SchemaTypes.GetRecordByIdResponseType;
      public static final TLcdXMLSchemaType GetRecordByIdType = Csw20SchemaTypes.GetRecordByIdType;
      public static final TLcdXMLSchemaType GetRecordsResponseType = Csw20SchemaTypes.GetRecordsResponseType;
      public static final TLcdXMLSchemaType GetRecordsType = Csw20SchemaTypes.GetRecordsType;
      public static final TLcdXMLSchemaType HarvestResponseType = Csw20SchemaTypes.HarvestResponseType;
      public static final TLcdXMLSchemaType HarvestType = Csw20SchemaTypes.HarvestType;
      public static final TLcdXMLSchemaType InsertResultType = Csw20SchemaTypes.InsertResultType;
      public static final TLcdXMLSchemaType InsertType = Csw20SchemaTypes.InsertType;
      public static final TLcdXMLSchemaType ListOfValuesType = Csw20SchemaTypes.ListOfValuesType;
      public static final TLcdXMLSchemaType QueryConstraintType = Csw20SchemaTypes.QueryConstraintType;
      public static final TLcdXMLSchemaType QueryType = Csw20SchemaTypes.QueryType;
      public static final TLcdXMLSchemaType RangeOfValuesType = Csw20SchemaTypes.RangeOfValuesType;
      public static final TLcdXMLSchemaType RecordPropertyType = Csw20SchemaTypes.RecordPropertyType;
      public static final TLcdXMLSchemaType RecordType = Csw20SchemaTypes.RecordType;
      public static final TLcdXMLSchemaType RequestStatusType = Csw20SchemaTypes.RequestStatusType;
      public static final TLcdXMLSchemaType SchemaComponentType = Csw20SchemaTypes.SchemaComponentType;
      public static final TLcdXMLSchemaType SearchResultsType = Csw20SchemaTypes.SearchResultsType;
      public static final TLcdXMLSchemaType SummaryRecordType = Csw20SchemaTypes.SummaryRecordType;
      public static final TLcdXMLSchemaType TransactionResponseType = Csw20SchemaTypes.TransactionResponseType;
      public static final TLcdXMLSchemaType TransactionSummaryType = Csw20SchemaTypes.TransactionSummaryType;
      public static final TLcdXMLSchemaType TransactionType = Csw20SchemaTypes.TransactionType;
      /**
       * Adding a type here requires a field of the same name in Csw20SchemaTypes, or this
       * initializer will not compile. A matching QName in Name keeps the two groups aligned.
       */
      public static final TLcdXMLSchemaType UpdateType = Csw20SchemaTypes.UpdateType;
    }
  }
}
