/*
 * Builds one schema type object for each name in the CSW 2.0 constants and collects them in a
 * shared set, all during class initialization. On first use of the class, the static block calls
 * SchemaTypeInitializer.initialize. That method creates the set and assigns every type field, and
 * the block then adds each field to the set one by one. Types are built so that any type passed as
 * the second constructor argument already exists at that point. This makes links such as
 * RecordType to DCMIRecordType to AbstractRecordType point to real objects. CapabilitiesType and
 * GetCapabilitiesType link to OWS types from TLinOWSConstants instead of local ones.
 */
package com.luciad.internal.ogc.csw20.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.internal.format.ows.xml.TLinOWSConstants;

import java.util.HashSet;

public class Csw20SchemaTypes {

  /**
   * Public, mutable and filled once by the static block. It holds the same objects as the fields
   * below, so a type left out of the add calls cannot be found through this set even though its
   * field is assigned.
   */
  public static HashSet<TLcdXMLSchemaType> SchemaTypes;

  /**
   * Package-private, so classes in this package can share a single instance of each type. Each
   * field stays null until initialize runs, and that happens during class initialization, before
   * code outside this class can read the fields.
   */
  static TLcdXMLSchemaType EchoedRequestType;
  static TLcdXMLSchemaType AbstractQueryType;
  static TLcdXMLSchemaType RequestBaseType;
  static TLcdXMLSchemaType GetRecordsType;
  static TLcdXMLSchemaType UpdateType;
  static TLcdXMLSchemaType ConceptualSchemeType;
  static TLcdXMLSchemaType CapabilitiesType;
  static TLcdXMLSchemaType ElementSetType;
  static TLcdXMLSchemaType GetDomainResponseType;
  static TLcdXMLSchemaType AbstractRecordType;
  static TLcdXMLSchemaType DCMIRecordType;
  static TLcdXMLSchemaType RecordType;
  static TLcdXMLSchemaType SchemaComponentType;
  static TLcdXMLSchemaType ResultType;
  static TLcdXMLSchemaType RequestStatusType;
  static TLcdXMLSchemaType InsertType;
  static TLcdXMLSchemaType SummaryRecordType;
  static TLcdXMLSchemaType GetRecordByIdResponseType;
  static TLcdXMLSchemaType SearchResultsType;
  static TLcdXMLSchemaType InsertResultType;
  static TLcdXMLSchemaType HarvestType;
  static TLcdXMLSchemaType DistributedSearchType;
  static TLcdXMLSchemaType TransactionType;
  static TLcdXMLSchemaType DeleteType;
  static TLcdXMLSchemaType EmptyType;
  static TLcdXMLSchemaType TransactionResponseType;
  static TLcdXMLSchemaType QueryConstraintType;
  static TLcdXMLSchemaType TransactionSummaryType;
  static TLcdXMLSchemaType GetRecordByIdType;
  static TLcdXMLSchemaType GetDomainType;
  static TLcdXMLSchemaType DescribeRecordType;
  static TLcdXMLSchemaType BriefRecordType;
  static TLcdXMLSchemaType RangeOfValuesType;
  static TLcdXMLSchemaType GetCapabilitiesType;
  static TLcdXMLSchemaType ElementSetNameType;
  static TLcdXMLSchemaType GetRecordsResponseType;
  static TLcdXMLSchemaType QueryType;
  static TLcdXMLSchemaType ListOfValuesType;
  static TLcdXMLSchemaType TypeNameListType;
  static TLcdXMLSchemaType DomainValuesType;
  static TLcdXMLSchemaType RecordPropertyType;
  static TLcdXMLSchemaType DescribeRecordResponseType;
  static TLcdXMLSchemaType AcknowledgementType;
  static TLcdXMLSchemaType HarvestResponseType;

  // Creates the set and all schema types; called from the static initializer below
  static class SchemaTypeInitializer {
    /**
     * The order of assignments matters: the second argument is read at call time. A linked type
     * must therefore be assigned on an earlier line, or the new type gets null as its link instead
     * of that type.
     */
    static void initialize() {
      // The set is created here rather than at the declaration, so it exists before the static
      // block starts adding; if the adds ran first they would throw NullPointerException.
      SchemaTypes = new HashSet<TLcdXMLSchemaType>();

      ///////////////////////////
      // CSW SCHEMA TYPES SPEC //
      ///////////////////////////
      EchoedRequestType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.EchoedRequestType), null);
      // Assigned before QueryType, which passes it as its linked type.
      AbstractQueryType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.AbstractQueryType), null);
      // Shared link target of GetRecordsType, HarvestType, TransactionType, GetRecordByIdType,
      // GetDomainType and DescribeRecordType, so it must stay ahead of all of them.
      RequestBaseType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.RequestBaseType), null);
      GetRecordsType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.GetRecordsType), RequestBaseType);
      UpdateType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.UpdateType), null);
      ConceptualSchemeType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.ConceptualSchemeType), null);
      // Links to the OWS capabilities base type rather than a CSW one. Reading that constant first
      // initializes the class that holds it, so its value must be ready by then.
      CapabilitiesType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.CapabilitiesType), TLinOWSConstants.OWS.Type.CapabilitiesBaseType);
      ElementSetType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.ElementSetType), null);
      GetDomainResponseType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.GetDomainResponseType), null);
      // Root of the record chain: DCMIRecordType, SummaryRecordType and BriefRecordType link to
      // it, and RecordType links to DCMIRecordType, which gives RecordType, then DCMIRecordType,
      // then AbstractRecordType.
      AbstractRecordType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.AbstractRecordType), null);
      DCMIRecordType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.DCMIRecordType), AbstractRecordType);
      // Depends on DCMIRecordType from the line above. Swapping these two lines would give
      // RecordType a null link, because DCMIRecordType would not yet be assigned.
      RecordType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.RecordType), DCMIRecordType);
      SchemaComponentType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.SchemaComponentType), null);
      ResultType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.ResultType), null);
      RequestStatusType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.RequestStatusType), null);
      InsertType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.InsertType), null);
      SummaryRecordType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.SummaryRecordType), AbstractRecordType);
      GetRecordByIdResponseType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.GetRecordByIdResponseType), null);
      SearchResultsType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.SearchResultsType), null);
      InsertResultType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.InsertResultType), null);
      HarvestType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.HarvestType), RequestBaseType);
      DistributedSearchType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.DistributedSearchType), null);
      TransactionType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.TransactionType), RequestBaseType);
      DeleteType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.DeleteType), null);
      EmptyType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.EmptyType), null);
      TransactionResponseType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.TransactionResponseType), null);
      QueryConstraintType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.QueryConstraintType), null);
      TransactionSummaryType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.TransactionSummaryType), null);
      GetRecordByIdType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.GetRecordByIdType), RequestBaseType);
      GetDomainType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.GetDomainType), RequestBaseType);
      DescribeRecordType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.DescribeRecordType), RequestBaseType);
      // A direct link to AbstractRecordType, like SummaryRecordType, rather than through
      // DCMIRecordType.
      BriefRecordType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.BriefRecordType), AbstractRecordType);
      RangeOfValuesType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.RangeOfValuesType), null);
      // Same pattern as CapabilitiesType: the link is the OWS GetCapabilities type, not
      // RequestBaseType as for the other request types.
      GetCapabilitiesType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.GetCapabilitiesType), TLinOWSConstants.OWS.Type.GetCapabilitiesType);
      // Needs ElementSetType, assigned earlier, as its linked type.
      ElementSetNameType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.ElementSetNameType), ElementSetType);
      GetRecordsResponseType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.GetRecordsResponseType), null);
      // Needs AbstractQueryType, assigned near the top, as its linked type.
      QueryType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.QueryType), AbstractQueryType);
      ListOfValuesType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.ListOfValuesType), null);
      TypeNameListType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.TypeNameListType), null);
      DomainValuesType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.DomainValuesType), null);
      RecordPropertyType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.RecordPropertyType), null);
      DescribeRecordResponseType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.DescribeRecordResponseType), null);
      AcknowledgementType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.AcknowledgementType), null);
      // A new type added here also needs a field declaration and an add call in the static block,
      // or it will not appear in SchemaTypes.
      HarvestResponseType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW20Constants.CSW20.Name.HarvestResponseType), null);
    }
  }

  static {
    // Must run before the adds: it is the only place the set is created, and the type fields are
    // all null until it returns.
    SchemaTypeInitializer.initialize();
    // Each add stores the object just created in initialize. Because the set is a HashSet,
    // repeating an add for the same field leaves the set unchanged.
    SchemaTypes.add(EchoedRequestType);
    SchemaTypes.add(AbstractQueryType);
    SchemaTypes.add(RequestBaseType);
    SchemaTypes.add(GetRecordsType);
    SchemaTypes.add(UpdateType);
    SchemaTypes.add(ConceptualSchemeType);
    SchemaTypes.add(CapabilitiesType);
    SchemaTypes.add(ElementSetType);
    SchemaTypes.add(GetDomainResponseType);
    SchemaTypes.add(AbstractRecordType);
    SchemaTypes.add(DCMIRecordType);
    SchemaTypes.add(RecordType);
    SchemaTypes.add(SchemaComponentType);
    SchemaTypes.add(ResultType);
    SchemaTypes.add(RequestStatusType);
    SchemaTypes.add(InsertType);
    SchemaTypes.add(SummaryRecordType);
    SchemaTypes.add(GetRecordByIdResponseType);
    SchemaTypes.add(SearchResultsType);
    SchemaTypes.add(InsertResultType);
    SchemaTypes.add(HarvestType);
    SchemaTypes.add(DistributedSearchType);
    SchemaTypes.add(TransactionType);
    SchemaTypes.add(DeleteType);
    SchemaTypes.add(EmptyType);
    SchemaTypes.add(TransactionResponseType);
    SchemaTypes.add(QueryConstraintType);
    SchemaTypes.add(TransactionSummaryType);
    SchemaTypes.add(GetRecordByIdType);
    SchemaTypes.add(GetDomainType);
    SchemaTypes.add(DescribeRecordType);
    SchemaTypes.add(BriefRecordType);
    SchemaTypes.add(RangeOfValuesType);
    SchemaTypes.add(GetCapabilitiesType);
    SchemaTypes.add(ElementSetNameType);
    SchemaTypes.add(GetRecordsResponseType);
    SchemaTypes.add(QueryType);
    SchemaTypes.add(ListOfValuesType);
    SchemaTypes.add(TypeNameListType);
    SchemaTypes.add(DomainValuesType);
    SchemaTypes.add(RecordPropertyType);
    SchemaTypes.add(DescribeRecordResponseType);
    SchemaTypes.add(AcknowledgementType);
    // Last add: after this block the set and fields are complete, and no code in this class
    // changes them again.
    SchemaTypes.add(HarvestResponseType);
  }
}
