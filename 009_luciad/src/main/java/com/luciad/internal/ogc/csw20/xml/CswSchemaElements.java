/*
 * Builds one shared TLcdXMLSchemaElement for each element of the CSW 2.0 schema and keeps it in a
 * static field. Each element pairs an identifier with the XML type that its content uses. A field
 * named with a leading underscore holds a top-level element, identified by its qualified name
 * alone. A field named Type_element holds an element that is local to a complex type, identified
 * by that type's name plus a one-step path. All fields are filled in one pass when the class is
 * initialized, and the names and types come from the CSW20 constants.
 */
package com.luciad.internal.ogc.csw20.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier;
import com.luciad.internal.ogc.csw20.xml.TLinCSW20Constants.CSW20;

import javax.xml.namespace.QName;

/**
 * Schema element cache for the CSW2.0 namespace.
 */
class CswSchemaElements {
  /**
   * <pre>
   * complexType TransactionSummaryType
   * element totalDeleted
   * </pre>
   */
  static TLcdXMLSchemaElement TransactionSummaryType_totalDeleted;
  /**
   * <pre>
   * element GetRecordById
   * </pre>
   */
  static TLcdXMLSchemaElement _GetRecordById;
  /**
   * <pre>
   * complexType TransactionResponseType
   * element InsertResult
   * </pre>
   */
  static TLcdXMLSchemaElement TransactionResponseType_InsertResult;
  /**
   * <pre>
   * complexType HarvestType
   * element ResponseHandler
   * </pre>
   */
  static TLcdXMLSchemaElement HarvestType_ResponseHandler;
  /**
   * <pre>
   * element AbstractRecord
   * </pre>
   */
  static TLcdXMLSchemaElement _AbstractRecord;
  /**
   * <pre>
   * element DCMIRecord
   * </pre>
   */
  static TLcdXMLSchemaElement _DCMIRecord;
  /**
   * <pre>
   * complexType DescribeRecordResponseType
   * element SchemaComponent
   * </pre>
   */
  static TLcdXMLSchemaElement DescribeRecordResponseType_SchemaComponent;
  /**
   * <pre>
   * complexType DescribeRecordType
   * element TypeName
   * </pre>
   */
  static TLcdXMLSchemaElement DescribeRecordType_TypeName;
  /**
   * <pre>
   * element ElementSetName
   * </pre>
   */
  static TLcdXMLSchemaElement _ElementSetName;
  /**
   * <pre>
   * complexType GetRecordsType
   * element DistributedSearch
   * </pre>
   */
  static TLcdXMLSchemaElement GetRecordsType_DistributedSearch;
  /**
   * <pre>
   * element TransactionResponse
   * </pre>
   */
  static TLcdXMLSchemaElement _TransactionResponse;
  /**
   * <pre>
   * element Transaction
   * </pre>
   */
  static TLcdXMLSchemaElement _Transaction;
  /**
   * <pre>
   * complexType DomainValuesType
   * element ConceptualScheme
   * </pre>
   */
  static TLcdXMLSchemaElement DomainValuesType_ConceptualScheme;
  /**
   * <pre>
   * complexType HarvestType
   * element HarvestInterval
   * </pre>
   */
  static TLcdXMLSchemaElement HarvestType_HarvestInterval;
  /**
   * <pre>
   * element HarvestResponse
   * </pre>
   */
  static TLcdXMLSchemaElement _HarvestResponse;
  /**
   * <pre>
   * complexType DomainValuesType
   * element ListOfValues
   * </pre>
   */
  static TLcdXMLSchemaElement DomainValuesType_ListOfValues;
  /**
   * <pre>
   * complexType GetDomainResponseType
   * element DomainValues
   * </pre>
   */
  static TLcdXMLSchemaElement GetDomainResponseType_DomainValues;
  /**
   * <pre>
   * complexType QueryType
   * element ElementName
   * </pre>
   */
  static TLcdXMLSchemaElement QueryType_ElementName;
  /**
   * <pre>
   * element SummaryRecord
   * </pre>
   */
  static TLcdXMLSchemaElement _SummaryRecord;
  /**
   * <pre>
   * complexType RecordPropertyType
   * element Value
   * </pre>
   */
  static TLcdXMLSchemaElement RecordPropertyType_Value;
  /**
   * <pre>
   * complexType TransactionType
   * element Insert
   * </pre>
   */
  static TLcdXMLSchemaElement TransactionType_Insert;
  /**
   * <pre>
   * complexType AcknowledgementType
   * element RequestId
   * </pre>
   */
  static TLcdXMLSchemaElement AcknowledgementType_RequestId;
  /**
   * <pre>
   * element RecordProperty
   * </pre>
   */
  static TLcdXMLSchemaElement _RecordProperty;
  /**
   * <pre>
   * complexType TransactionType
   * element Update
   * </pre>
   */
  static TLcdXMLSchemaElement TransactionType_Update;
  /**
   * <pre>
   * complexType ConceptualSchemeType
   * element Authority
   * </pre>
   */
  static TLcdXMLSchemaElement ConceptualSchemeType_Authority;
  /**
   * <pre>
   * complexType HarvestType
   * element ResourceType
   * </pre>
   */
  static TLcdXMLSchemaElement HarvestType_ResourceType;
  /**
   * <pre>
   * complexType GetRecordsResponseType
   * element SearchResults
   * </pre>
   */
  static TLcdXMLSchemaElement GetRecordsResponseType_SearchResults;
  /**
   * <pre>
   * complexType RangeOfValuesType
   * element MaxValue
   * </pre>
   */
  static TLcdXMLSchemaElement RangeOfValuesType_MaxValue;
  /**
   * <pre>
   * element GetRecordsResponse
   * </pre>
   */
  static TLcdXMLSchemaElement _GetRecordsResponse;
  /**
   * <pre>
   * complexType TransactionSummaryType
   * element totalInserted
   * </pre>
   */
  static TLcdXMLSchemaElement TransactionSummaryType_totalInserted;
  /**
   * <pre>
   * element Capabilities
   * </pre>
   */
  static TLcdXMLSchemaElement _Capabilities;
  /**
   * <pre>
   * complexType HarvestType
   * element Source
   * </pre>
   */
  static TLcdXMLSchemaElement HarvestType_Source;
  /**
   * <pre>
   * element AbstractQuery
   * </pre>
   */
  static TLcdXMLSchemaElement _AbstractQuery;
  /**
   * <pre>
   * element Query
   * </pre>
   */
  static TLcdXMLSchemaElement _Query;
  /**
   * <pre>
   * complexType GetDomainType
   * element PropertyName
   * </pre>
   */
  static TLcdXMLSchemaElement GetDomainType_PropertyName;
  /**
   * <pre>
   * complexType ListOfValuesType
   * element Value
   * </pre>
   */
  static TLcdXMLSchemaElement ListOfValuesType_Value;
  /**
   * <pre>
   * complexType ConceptualSchemeType
   * element Name
   * </pre>
   */
  static TLcdXMLSchemaElement ConceptualSchemeType_Name;
  /**
   * <pre>
   * complexType DomainValuesType
   * element RangeOfValues
   * </pre>
   */
  static TLcdXMLSchemaElement DomainValuesType_RangeOfValues;
  /**
   * <pre>
   * complexType QueryConstraintType
   * element CqlText
   * </pre>
   */
  static TLcdXMLSchemaElement QueryConstraintType_CqlText;
  /**
   * <pre>
   * complexType HarvestType
   * element ResourceFormat
   * </pre>
   */
  static TLcdXMLSchemaElement HarvestType_ResourceFormat;
  /**
   * <pre>
   * element GetDomainResponse
   * </pre>
   */
  static TLcdXMLSchemaElement _GetDomainResponse;
  /**
   * <pre>
   * element DescribeRecordResponse
   * </pre>
   */
  static TLcdXMLSchemaElement _DescribeRecordResponse;
  /**
   * <pre>
   * complexType GetRecordsResponseType
   * element SearchStatus
   * </pre>
   */
  static TLcdXMLSchemaElement GetRecordsResponseType_SearchStatus;
  /**
   * <pre>
   * complexType GetRecordsType
   * element ResponseHandler
   * </pre>
   */
  static TLcdXMLSchemaElement GetRecordsType_ResponseHandler;
  /**
   * <pre>
   * element BriefRecord
   * </pre>
   */
  static TLcdXMLSchemaElement _BriefRecord;
  /**
   * <pre>
   * complexType RecordType
   * element AnyText
   * </pre>
   */
  static TLcdXMLSchemaElement RecordType_AnyText;
  /**
   * <pre>
   * complexType GetDomainType
   * element ParameterName
   * </pre>
   */
  static TLcdXMLSchemaElement GetDomainType_ParameterName;
  /**
   * <pre>
   * element Constraint
   * </pre>
   */
  static TLcdXMLSchemaElement _Constraint;
  /**
   * <pre>
   * complexType TransactionSummaryType
   * element totalUpdated
   * </pre>
   */
  static TLcdXMLSchemaElement TransactionSummaryType_totalUpdated;
  /**
   * <pre>
   * element DescribeRecord
   * </pre>
   */
  static TLcdXMLSchemaElement _DescribeRecord;
  /**
   * <pre>
   * element GetRecordByIdResponse
   * </pre>
   */
  static TLcdXMLSchemaElement _GetRecordByIdResponse;
  /**
   * <pre>
   * complexType ConceptualSchemeType
   * element Document
   * </pre>
   */
  static TLcdXMLSchemaElement ConceptualSchemeType_Document;
  /**
   * <pre>
   * complexType DomainValuesType
   * element PropertyName
   * </pre>
   */
  static TLcdXMLSchemaElement DomainValuesType_PropertyName;
  /**
   * <pre>
   * complexType TransactionType
   * element Delete
   * </pre>
   */
  static TLcdXMLSchemaElement TransactionType_Delete;
  /**
   * <pre>
   * element GetDomain
   * </pre>
   */
  static TLcdXMLSchemaElement _GetDomain;
  /**
   * <pre>
   * complexType GetRecordByIdType
   * element Id
   * </pre>
   */
  static TLcdXMLSchemaElement GetRecordByIdType_Id;
  /**
   * <pre>
   * complexType GetRecordsResponseType
   * element RequestId
   * </pre>
   */
  static TLcdXMLSchemaElement GetRecordsResponseType_RequestId;
  /**
   * <pre>
   * complexType TransactionResponseType
   * element TransactionSummary
   * </pre>
   */
  static TLcdXMLSchemaElement TransactionResponseType_TransactionSummary;
  /**
   * <pre>
   * element Acknowledgement
   * </pre>
   */
  static TLcdXMLSchemaElement _Acknowledgement;
  /**
   * <pre>
   * element Record
   * </pre>
   */
  static TLcdXMLSchemaElement _Record;
  /**
   * <pre>
   * element GetRecords
   * </pre>
   */
  static TLcdXMLSchemaElement _GetRecords;
  /**
   * <pre>
   * complexType DomainValuesType
   * element ParameterName
   * </pre>
   */
  static TLcdXMLSchemaElement DomainValuesType_ParameterName;
  /**
   * <pre>
   * complexType RecordPropertyType
   * element Name
   * </pre>
   */
  static TLcdXMLSchemaElement RecordPropertyType_Name;
  /**
   * <pre>
   * complexType RangeOfValuesType
   * element MinValue
   * </pre>
   */
  static TLcdXMLSchemaElement RangeOfValuesType_MinValue;
  /**
   * <pre>
   * element Harvest
   * </pre>
   */
  static TLcdXMLSchemaElement _Harvest;
  /**
   * <pre>
   * complexType AcknowledgementType
   * element EchoedRequest
   * </pre>
   */
  static TLcdXMLSchemaElement AcknowledgementType_EchoedRequest;
  /**
   * <pre>
   * element GetCapabilities
   * </pre>
   */
  static TLcdXMLSchemaElement _GetCapabilities;

  /** Initializes the cache. */
  static {
    // Java runs this block once, the first time CswSchemaElements is initialized, for example on
    // the first read of any of its static fields. Class initialization also makes the assigned
    // values visible to every thread that reads a field afterwards, so callers need no extra
    // synchronization to see the elements.
    SchemaElementInitializer.initialize();
  }

  /**
   * The static block stays a single call because the assignments live in this nested class. Any
   * other code in the package that calls initialize again replaces every field with a fresh set of
   * element objects.
   */
  static class SchemaElementInitializer {
    /**
     * Order matters only where one element refers to another. The third constructor argument is
     * either null or an element assigned earlier in this method. That is why _AbstractRecord comes
     * before the four record elements that take it, and _AbstractQuery comes before _Query. Moving
     * one of those lines above the element it refers to would pass null instead.
     */
    static void initialize() {
      // This is a local element. newInstance takes the enclosing complex type name and a path of
      // element names, here of length one, so this totalDeleted belongs to TransactionSummaryType.
      // Its content is the XSD built-in nonNegativeInteger, whose values run from 0 upward: a
      // count of 12 fits, and -1 lies outside the declared type.
      TransactionSummaryType_totalDeleted = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.TransactionSummaryType,new QName[]{CSW20.Name.totalDeleted}), TLcdXMLBuiltInConstants.XSD.Type.nonNegativeInteger, null);
      // This is a global element. newGlobalElementInstance identifies GetRecordById by its
      // qualified name only, with no enclosing type, and binds it to the complex type
      // GetRecordByIdType. The third argument is null, unlike the record elements further down
      // that pass _AbstractRecord.
      _GetRecordById = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.GetRecordById), CSW20.Type.GetRecordByIdType, null);
      // InsertResult is bound to the CSW complex type InsertResultType rather than to a built-in
      // XSD simple type.
      TransactionResponseType_InsertResult = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.TransactionResponseType,new QName[]{CSW20.Name.InsertResult}), CSW20.Type.InsertResultType, null);
      // One element name can occur under several types. ResponseHandler appears here under
      // HarvestType and again under GetRecordsType further down. The enclosing-type part of each
      // identifier keeps the two entries apart, even though both use xsd:anyURI.
      HarvestType_ResponseHandler = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.HarvestType,new QName[]{CSW20.Name.ResponseHandler}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      // The record elements refer to this element through their third argument. It must therefore
      // be assigned before _DCMIRecord, _SummaryRecord, _BriefRecord and _Record.
      _AbstractRecord = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.AbstractRecord), CSW20.Type.AbstractRecordType, null);
      // This is the first element that passes a non-null third argument. In the CSW 2.0 schema,
      // DCMIRecord belongs to the substitution group headed by AbstractRecord, and
      // _AbstractRecord, already assigned just above, is the value given here.
      _DCMIRecord = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.DCMIRecord), CSW20.Type.DCMIRecordType, _AbstractRecord);
      // SchemaComponent is local to DescribeRecordResponseType. The global DescribeRecordResponse
      // element, bound to that type, is registered later in this method.
      DescribeRecordResponseType_SchemaComponent = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.DescribeRecordResponseType,new QName[]{CSW20.Name.SchemaComponent}), CSW20.Type.SchemaComponentType, null);
      // TypeName content is the XSD built-in QName type, the same type used for QueryType's
      // ElementName.
      DescribeRecordType_TypeName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.DescribeRecordType,new QName[]{CSW20.Name.TypeName}), TLcdXMLBuiltInConstants.XSD.Type.QName, null);
      // ElementSetName is declared as a global element, so its identifier carries the name only
      // and does not depend on the type that contains it.
      _ElementSetName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.ElementSetName), CSW20.Type.ElementSetNameType, null);
      GetRecordsType_DistributedSearch = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.GetRecordsType,new QName[]{CSW20.Name.DistributedSearch}), CSW20.Type.DistributedSearchType, null);
      _TransactionResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.TransactionResponse), CSW20.Type.TransactionResponseType, null);
      // Transaction is bound to TransactionType. Its local Insert, Update and Delete children are
      // registered separately under that type name.
      _Transaction = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.Transaction), CSW20.Type.TransactionType, null);
      DomainValuesType_ConceptualScheme = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.DomainValuesType,new QName[]{CSW20.Name.ConceptualScheme}), CSW20.Type.ConceptualSchemeType, null);
      // HarvestInterval uses the XSD duration type, so its lexical values take forms such as PT1H
      // for one hour or P1D for one day.
      HarvestType_HarvestInterval = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.HarvestType,new QName[]{CSW20.Name.HarvestInterval}), TLcdXMLBuiltInConstants.XSD.Type.duration, null);
      _HarvestResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.HarvestResponse), CSW20.Type.HarvestResponseType, null);
      DomainValuesType_ListOfValues = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.DomainValuesType,new QName[]{CSW20.Name.ListOfValues}), CSW20.Type.ListOfValuesType, null);
      // DomainValues is local to GetDomainResponseType and uses DomainValuesType. That type's own
      // local children ConceptualScheme, ListOfValues, RangeOfValues, PropertyName and
      // ParameterName each get their own entry in this method.
      GetDomainResponseType_DomainValues = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.GetDomainResponseType,new QName[]{CSW20.Name.DomainValues}), CSW20.Type.DomainValuesType, null);
      // ElementName is xsd:QName, so namespace prefixes in its value are resolved.
      QueryType_ElementName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.QueryType,new QName[]{CSW20.Name.ElementName}), TLcdXMLBuiltInConstants.XSD.Type.QName, null);
      // SummaryRecord also passes _AbstractRecord. That value is already non-null at this point
      // because it is assigned earlier in the method.
      _SummaryRecord = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.SummaryRecord), CSW20.Type.SummaryRecordType, _AbstractRecord);
      // Value under RecordPropertyType uses xsd:anyType, so its content is not limited to one
      // simple or complex type. The Value of ListOfValuesType and the MinValue and MaxValue of
      // RangeOfValuesType use the same type.
      RecordPropertyType_Value = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.RecordPropertyType,new QName[]{CSW20.Name.Value}), TLcdXMLBuiltInConstants.XSD.Type.anyType, null);
      TransactionType_Insert = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.TransactionType,new QName[]{CSW20.Name.Insert}), CSW20.Type.InsertType, null);
      // RequestId appears under AcknowledgementType here and under GetRecordsResponseType later.
      // Both use anyURI, and they are told apart by their enclosing type.
      AcknowledgementType_RequestId = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.AcknowledgementType,new QName[]{CSW20.Name.RequestId}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      // RecordProperty is global and uses RecordPropertyType. Its local Name and Value elements
      // are registered under that type name.
      _RecordProperty = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.RecordProperty), CSW20.Type.RecordPropertyType, null);
      TransactionType_Update = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.TransactionType,new QName[]{CSW20.Name.Update}), CSW20.Type.UpdateType, null);
      ConceptualSchemeType_Authority = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.ConceptualSchemeType,new QName[]{CSW20.Name.Authority}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      // ResourceType is plain xsd:string, as are ResourceFormat and the Name children of
      // ConceptualSchemeType and RecordPropertyType.
      HarvestType_ResourceType = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.HarvestType,new QName[]{CSW20.Name.ResourceType}), TLcdXMLBuiltInConstants.XSD.Type.string, null);
      GetRecordsResponseType_SearchResults = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.GetRecordsResponseType,new QName[]{CSW20.Name.SearchResults}), CSW20.Type.SearchResultsType, null);
      RangeOfValuesType_MaxValue = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.RangeOfValuesType,new QName[]{CSW20.Name.MaxValue}), TLcdXMLBuiltInConstants.XSD.Type.anyType, null);
      // GetRecordsResponse is bound to GetRecordsResponseType. Its local RequestId, SearchStatus
      // and SearchResults children appear elsewhere in this method.
      _GetRecordsResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.GetRecordsResponse), CSW20.Type.GetRecordsResponseType, null);
      // totalInserted, totalUpdated and totalDeleted all have TransactionSummaryType as their
      // enclosing type and use nonNegativeInteger.
      TransactionSummaryType_totalInserted = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.TransactionSummaryType,new QName[]{CSW20.Name.totalInserted}), TLcdXMLBuiltInConstants.XSD.Type.nonNegativeInteger, null);
      _Capabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.Capabilities), CSW20.Type.CapabilitiesType, null);
      HarvestType_Source = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.HarvestType,new QName[]{CSW20.Name.Source}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      // _Query passes this element as its third argument, so this element has to be assigned
      // first.
      _AbstractQuery = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.AbstractQuery), CSW20.Type.AbstractQueryType, null);
      // In the CSW 2.0 schema, Query substitutes for AbstractQuery, and passing the element built
      // in the previous statement reflects that link. If the two statements were swapped, the
      // argument would be null.
      _Query = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.Query), CSW20.Type.QueryType, _AbstractQuery);
      // PropertyName under GetDomainType and PropertyName under DomainValuesType are separate
      // entries because their enclosing types differ, although both use anyURI.
      GetDomainType_PropertyName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.GetDomainType,new QName[]{CSW20.Name.PropertyName}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      ListOfValuesType_Value = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.ListOfValuesType,new QName[]{CSW20.Name.Value}), TLcdXMLBuiltInConstants.XSD.Type.anyType, null);
      ConceptualSchemeType_Name = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.ConceptualSchemeType,new QName[]{CSW20.Name.Name}), TLcdXMLBuiltInConstants.XSD.Type.string, null);
      // RangeOfValues uses RangeOfValuesType. That type's MinValue and MaxValue children are
      // registered later in this method under that type name.
      DomainValuesType_RangeOfValues = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.DomainValuesType,new QName[]{CSW20.Name.RangeOfValues}), CSW20.Type.RangeOfValuesType, null);
      // CqlText is typed as plain xsd:string, so the constraint text is declared as a string
      // rather than as structured XML.
      QueryConstraintType_CqlText = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.QueryConstraintType,new QName[]{CSW20.Name.CqlText}), TLcdXMLBuiltInConstants.XSD.Type.string, null);
      HarvestType_ResourceFormat = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.HarvestType,new QName[]{CSW20.Name.ResourceFormat}), TLcdXMLBuiltInConstants.XSD.Type.string, null);
      _GetDomainResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.GetDomainResponse), CSW20.Type.GetDomainResponseType, null);
      _DescribeRecordResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.DescribeRecordResponse), CSW20.Type.DescribeRecordResponseType, null);
      // SearchStatus is bound to RequestStatusType, while its sibling SearchResults uses
      // SearchResultsType.
      GetRecordsResponseType_SearchStatus = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.GetRecordsResponseType,new QName[]{CSW20.Name.SearchStatus}), CSW20.Type.RequestStatusType, null);
      GetRecordsType_ResponseHandler = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.GetRecordsType,new QName[]{CSW20.Name.ResponseHandler}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      // BriefRecord is the third record element so far that is linked to _AbstractRecord through
      // the third argument.
      _BriefRecord = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.BriefRecord), CSW20.Type.BriefRecordType, _AbstractRecord);
      // AnyText is bound to EmptyType from the CSW namespace instead of to a built-in XSD type.
      RecordType_AnyText = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.RecordType,new QName[]{CSW20.Name.AnyText}), CSW20.Type.EmptyType, null);
      GetDomainType_ParameterName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.GetDomainType,new QName[]{CSW20.Name.ParameterName}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      // The global Constraint element is bound to QueryConstraintType, the enclosing type under
      // which CqlText is registered.
      _Constraint = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.Constraint), CSW20.Type.QueryConstraintType, null);
      TransactionSummaryType_totalUpdated = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.TransactionSummaryType,new QName[]{CSW20.Name.totalUpdated}), TLcdXMLBuiltInConstants.XSD.Type.nonNegativeInteger, null);
      _DescribeRecord = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.DescribeRecord), CSW20.Type.DescribeRecordType, null);
      _GetRecordByIdResponse = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.GetRecordByIdResponse), CSW20.Type.GetRecordByIdResponseType, null);
      ConceptualSchemeType_Document = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.ConceptualSchemeType,new QName[]{CSW20.Name.Document}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      DomainValuesType_PropertyName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.DomainValuesType,new QName[]{CSW20.Name.PropertyName}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      // Delete, Insert and Update are local to TransactionType, and each is bound to its own
      // complex type from the CSW namespace.
      TransactionType_Delete = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.TransactionType,new QName[]{CSW20.Name.Delete}), CSW20.Type.DeleteType, null);
      _GetDomain = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.GetDomain), CSW20.Type.GetDomainType, null);
      // Id under GetRecordByIdType uses anyURI, so each requested record identifier is declared as
      // a URI value.
      GetRecordByIdType_Id = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.GetRecordByIdType,new QName[]{CSW20.Name.Id}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      GetRecordsResponseType_RequestId = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.GetRecordsResponseType,new QName[]{CSW20.Name.RequestId}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      // TransactionSummary links TransactionResponseType to TransactionSummaryType, whose three
      // total elements are registered with nonNegativeInteger content.
      TransactionResponseType_TransactionSummary = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.TransactionResponseType,new QName[]{CSW20.Name.TransactionSummary}), CSW20.Type.TransactionSummaryType, null);
      _Acknowledgement = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.Acknowledgement), CSW20.Type.AcknowledgementType, null);
      // Record is the last element passed _AbstractRecord; the others are DCMIRecord,
      // SummaryRecord and BriefRecord. All four are global and each keeps its own complex type.
      _Record = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.Record), CSW20.Type.RecordType, _AbstractRecord);
      _GetRecords = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.GetRecords), CSW20.Type.GetRecordsType, null);
      // ParameterName also appears under GetDomainType. The enclosing type in each identifier
      // keeps the two entries apart.
      DomainValuesType_ParameterName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.DomainValuesType,new QName[]{CSW20.Name.ParameterName}), TLcdXMLBuiltInConstants.XSD.Type.anyURI, null);
      RecordPropertyType_Name = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.RecordPropertyType,new QName[]{CSW20.Name.Name}), TLcdXMLBuiltInConstants.XSD.Type.string, null);
      RangeOfValuesType_MinValue = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.RangeOfValuesType,new QName[]{CSW20.Name.MinValue}), TLcdXMLBuiltInConstants.XSD.Type.anyType, null);
      _Harvest = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.Harvest), CSW20.Type.HarvestType, null);
      // EchoedRequest is bound to EchoedRequestType, and its sibling RequestId under the same
      // enclosing type uses anyURI.
      AcknowledgementType_EchoedRequest = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(CSW20.Name.AcknowledgementType,new QName[]{CSW20.Name.EchoedRequest}), CSW20.Type.EchoedRequestType, null);
      // This is the last assignment. Once initialize returns, every static field of the class
      // holds a newly built element, assigned in the same order the fields are declared.
      _GetCapabilities = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(CSW20.Name.GetCapabilities), CSW20.Type.GetCapabilitiesType, null);
    }
  }
}
