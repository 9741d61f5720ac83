/*
 * Declares the schema types of the namespace as constants and registers each one in the public
 * SchemaTypes set as it is built. Every constant combines a type identifier with the parent type
 * it derives from, or null when none is given. The identifier is either a global type named by a
 * QName from TLinCSWConstants.CSW.Name or a type found by an element path inside a global type.
 * Static fields initialise top to bottom, so the set comes first and each parent is declared above
 * the types that name it.
 */
package com.luciad.internal.ogc.csw.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * Schema types of the version-neutral CSW schema (namespace http://www.opengis.net/cat/csw/super).
 */
public class CSWSchemaTypeIds {

  /**
   * Must stay above the type constants: each of their initialisers calls add, which would meet a
   * null set if this field were initialised later. Duplicates are judged by the equals and
   * hashCode of TLcdXMLSchemaType.
   */
  public static final HashSet<TLcdXMLSchemaType> SchemaTypes = new HashSet<>();

  /**
   * Parent of QueryType further down, the one type in this class that derives from it.
   */
  public static final TLcdXMLSchemaType AbstractQueryType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.AbstractQueryType), null));
  /**
   * Parent of BriefRecordType, DCMIRecordType and SummaryRecordType. It has to precede them, since
   * a static initialiser may not read a later field of the same class by its simple name.
   */
  public static final TLcdXMLSchemaType AbstractRecordType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.AbstractRecordType), null));
  public static final TLcdXMLSchemaType AcknowledgementType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.AcknowledgementType), null));
  /**
   * The parent argument reads AbstractRecordType from two lines up, which is already built when
   * this line runs.
   */
  public static final TLcdXMLSchemaType BriefRecordType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.BriefRecordType), AbstractRecordType));
  public static final TLcdXMLSchemaType CapabilitiesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.CapabilitiesType), null));
  public static final TLcdXMLSchemaType ConceptualSchemeType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.ConceptualSchemeType), null));
  /**
   * Both a subtype and a parent: RecordType derives from it, so RecordType reaches
   * AbstractRecordType in two steps.
   */
  public static final TLcdXMLSchemaType DCMIRecordType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.DCMIRecordType), AbstractRecordType));
  public static final TLcdXMLSchemaType DeleteType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.DeleteType), null));
  public static final TLcdXMLSchemaType DistributedSearchType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.DistributedSearchType), null));
  public static final TLcdXMLSchemaType DomainValuesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.DomainValuesType), null));
  public static final TLcdXMLSchemaType EchoedRequestType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.EchoedRequestType), null));
  public static final TLcdXMLSchemaType ElementSetNameType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.ElementSetNameType), null));
  /**
   * ElementSetType and EmptyType below have no alias in TLinCSWConstants.CSW.Type, so code finds
   * them here or through SchemaTypes.
   */
  public static final TLcdXMLSchemaType ElementSetType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.ElementSetType), null));
  public static final TLcdXMLSchemaType EmptyType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.EmptyType), null));
  public static final TLcdXMLSchemaType FederatedCatalogueType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.FederatedCatalogueType), null));
  /**
   * Placed ahead of FederatedExceptionType, out of alphabetical order, because that type and
   * FederatedSearchResultType both name it as parent.
   */
  public static final TLcdXMLSchemaType FederatedSearchResultBaseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.FederatedSearchResultBaseType), null));
  public static final TLcdXMLSchemaType FederatedExceptionType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.FederatedExceptionType), FederatedSearchResultBaseType));
  /**
   * Shares the parent FederatedSearchResultBaseType with FederatedExceptionType.
   */
  public static final TLcdXMLSchemaType FederatedSearchResultType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.FederatedSearchResultType), FederatedSearchResultBaseType));
  /**
   * GetCapabilitiesType has no parent here, unlike the request types built on RequestBaseType.
   */
  public static final TLcdXMLSchemaType GetCapabilitiesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.GetCapabilitiesType), null));
  public static final TLcdXMLSchemaType GetDomainResponseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.GetDomainResponseType), null));
  /**
   * Parent of six request types in this class: GetDomainType, GetRecordByIdType, GetRecordsType,
   * HarvestType, TransactionType and UnHarvestType. It is declared just before the first of them.
   */
  public static final TLcdXMLSchemaType RequestBaseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.RequestBaseType), null));
  public static final TLcdXMLSchemaType GetDomainType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.GetDomainType), RequestBaseType));
  /**
   * A local type rather than a global one: newInstance names the container GetDomainType plus a
   * one-step element path, ValueReference. The third argument is null and there is no parent.
   */
  public static final TLcdXMLSchemaType GetDomainType_ValueReference = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(TLinCSWConstants.CSW.Name.GetDomainType, new QName[]{TLinCSWConstants.CSW.Name.ValueReference}, null), null));
  public static final TLcdXMLSchemaType GetRecordByIdType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.GetRecordByIdType), RequestBaseType));
  /**
   * Like every response type in this class, GetRecordsResponseType has no parent.
   */
  public static final TLcdXMLSchemaType GetRecordsResponseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.GetRecordsResponseType), null));
  public static final TLcdXMLSchemaType GetRecordsType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.GetRecordsType), RequestBaseType));
  public static final TLcdXMLSchemaType HarvestResponseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.HarvestResponseType), null));
  public static final TLcdXMLSchemaType HarvestType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.HarvestType), RequestBaseType));
  public static final TLcdXMLSchemaType InsertResultType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.InsertResultType), null));
  public static final TLcdXMLSchemaType InsertType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.InsertType), null));
  public static final TLcdXMLSchemaType ListOfValuesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.ListOfValuesType), null));
  /**
   * Same local-type pattern as GetDomainType_ValueReference, with Value as the single path step
   * inside ListOfValuesType.
   */
  public static final TLcdXMLSchemaType ListOfValuesType_Value = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(TLinCSWConstants.CSW.Name.ListOfValuesType, new QName[]{TLinCSWConstants.CSW.Name.Value}, null), null));
  public static final TLcdXMLSchemaType QueryConstraintType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.QueryConstraintType), null));
  /**
   * Built after AbstractQueryType, which it names as parent.
   */
  public static final TLcdXMLSchemaType QueryType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.QueryType), AbstractQueryType));
  public static final TLcdXMLSchemaType RangeOfValuesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.RangeOfValuesType), null));
  public static final TLcdXMLSchemaType RecordPropertyType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.RecordPropertyType), null));
  /**
   * Derives from DCMIRecordType, not directly from AbstractRecordType.
   */
  public static final TLcdXMLSchemaType RecordType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.RecordType), DCMIRecordType));
  public static final TLcdXMLSchemaType RequestStatusType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.RequestStatusType), null));
  /**
   * RequiredElementSetNamesType, ResultTypeType, ResultsStatusType and TypeNameListType are
   * registered here but have no alias in CSW.Type.
   */
  public static final TLcdXMLSchemaType RequiredElementSetNamesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.RequiredElementSetNamesType), null));
  public static final TLcdXMLSchemaType ResultTypeType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.ResultTypeType), null));
  public static final TLcdXMLSchemaType ResultsStatusType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.ResultsStatusType), null));
  public static final TLcdXMLSchemaType SearchResultsType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.SearchResultsType), null));
  public static final TLcdXMLSchemaType SourceType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.SourceType), null));
  /**
   * Derives directly from AbstractRecordType, like BriefRecordType.
   */
  public static final TLcdXMLSchemaType SummaryRecordType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.SummaryRecordType), AbstractRecordType));
  public static final TLcdXMLSchemaType TemporalExtentType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.TemporalExtentType), null));
  /**
   * begin and end share the container TemporalExtentType and differ only in their path step.
   */
  public static final TLcdXMLSchemaType TemporalExtentType_begin = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(TLinCSWConstants.CSW.Name.TemporalExtentType, new QName[]{TLinCSWConstants.CSW.Name.begin}, null), null));
  public static final TLcdXMLSchemaType TemporalExtentType_end = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(TLinCSWConstants.CSW.Name.TemporalExtentType, new QName[]{TLinCSWConstants.CSW.Name.end}, null), null));
  public static final TLcdXMLSchemaType TransactionResponseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.TransactionResponseType), null));
  public static final TLcdXMLSchemaType TransactionSummaryType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.TransactionSummaryType), null));
  /**
   * One of the request types derived from RequestBaseType. InsertType, UpdateType and DeleteType,
   * by contrast, have no parent.
   */
  public static final TLcdXMLSchemaType TransactionType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.TransactionType), RequestBaseType));
  public static final TLcdXMLSchemaType TypeNameListType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.TypeNameListType), null));
  public static final TLcdXMLSchemaType UnHarvestResponseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.UnHarvestResponseType), null));
  /**
   * UnHarvestType is the last RequestBaseType subtype in declaration order.
   */
  public static final TLcdXMLSchemaType UnHarvestType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.UnHarvestType), RequestBaseType));
  /**
   * The final entry: once it runs, SchemaTypes holds every constant declared above.
   */
  public static final TLcdXMLSchemaType UpdateType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSWConstants.CSW.Name.UpdateType), null));

  /**
   * Never instantiated; the class only carries static constants and the set.
   */
  private CSWSchemaTypeIds() {
  }

  /**
   * Adds the type to SchemaTypes and returns the same instance, so one expression both assigns a
   * constant and registers it. A type equal to one already present leaves the set unchanged.
   */
  private static TLcdXMLSchemaType add(TLcdXMLSchemaType aType) {
    SchemaTypes.add(aType);
    return aType;
  }
}
