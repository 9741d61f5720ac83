/*
 * Builds one TLcdXMLSchemaType per CSW 3.0 schema type and also collects each one into the shared
 * SchemaTypes set as it is created. Every field initializer passes its new instance through add,
 * which stores it and hands it back, so each constant and its set entry are the same object. Most
 * identifiers are global-type identifiers made from a QName in TLinCSW30Constants.CSW30.Name. A
 * few combine a global type name with a child element name to address something nested inside that
 * type. Static initializers run in textual order, so SchemaTypes must stay declared before the
 * first add call.
 */
package com.luciad.internal.ogc.csw30.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * Schema types of the CSW 3.0 schema.
 */
public class Csw30SchemaTypeIds {

  /**
   * Must precede every field that calls add. Otherwise it would still be null while those
   * initializers run, and the first add would throw NullPointerException during class
   * initialization. As a HashSet, it iterates in hash order rather than declaration order. Whether
   * two instances with equal identifiers collapse into one entry depends on TLcdXMLSchemaType's
   * equals and hashCode.
   */
  public static final HashSet<TLcdXMLSchemaType> SchemaTypes = new HashSet<>();

  /**
   * The second constructor argument is null for every type created in this class.
   */
  public static final TLcdXMLSchemaType AbstractQueryType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.AbstractQueryType), null));
  public static final TLcdXMLSchemaType AbstractRecordType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.AbstractRecordType), null));
  public static final TLcdXMLSchemaType AcknowledgementType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.AcknowledgementType), null));
  public static final TLcdXMLSchemaType BriefRecordType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.BriefRecordType), null));
  public static final TLcdXMLSchemaType CapabilitiesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.CapabilitiesType), null));
  public static final TLcdXMLSchemaType ConceptualSchemeType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.ConceptualSchemeType), null));
  public static final TLcdXMLSchemaType DCMIRecordType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.DCMIRecordType), null));
  public static final TLcdXMLSchemaType DeleteType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.DeleteType), null));
  public static final TLcdXMLSchemaType DistributedSearchType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.DistributedSearchType), null));
  public static final TLcdXMLSchemaType DomainValuesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.DomainValuesType), null));
  public static final TLcdXMLSchemaType EchoedRequestType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.EchoedRequestType), null));
  public static final TLcdXMLSchemaType ElementSetNameType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.ElementSetNameType), null));
  /**
   * ElementSetType, RequestBaseType, RequiredElementSetNamesType, ResultTypeType,
   * ResultsStatusType and TypeNameListType are created here but are not re-exported by
   * TLinCSW30Constants.CSW30.Type. They are reachable only through these fields or through
   * SchemaTypes.
   */
  public static final TLcdXMLSchemaType ElementSetType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.ElementSetType), null));
  public static final TLcdXMLSchemaType EmptyType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.EmptyType), null));
  /**
   * The four Federated types use the global-type form like the rest, with names taken from the
   * CSW30.Name group.
   */
  public static final TLcdXMLSchemaType FederatedCatalogueType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.FederatedCatalogueType), null));
  public static final TLcdXMLSchemaType FederatedExceptionType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.FederatedExceptionType), null));
  public static final TLcdXMLSchemaType FederatedSearchResultBaseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.FederatedSearchResultBaseType), null));
  public static final TLcdXMLSchemaType FederatedSearchResultType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.FederatedSearchResultType), null));
  public static final TLcdXMLSchemaType GetCapabilitiesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.GetCapabilitiesType), null));
  public static final TLcdXMLSchemaType GetDomainResponseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.GetDomainResponseType), null));
  public static final TLcdXMLSchemaType GetDomainType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.GetDomainType), null));
  public static final TLcdXMLSchemaType GetDomainType_ValueReference = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(TLinCSW30Constants.CSW30.Name.GetDomainType, new QName[]{TLinCSW30Constants.CSW30.Name.ValueReference}, null), null));
  public static final TLcdXMLSchemaType GetRecordByIdType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.GetRecordByIdType), null));
  public static final TLcdXMLSchemaType GetRecordsResponseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.GetRecordsResponseType), null));
  public static final TLcdXMLSchemaType GetRecordsType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.GetRecordsType), null));
  public static final TLcdXMLSchemaType HarvestResponseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.HarvestResponseType), null));
  public static final TLcdXMLSchemaType HarvestType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.HarvestType), null));
  public static final TLcdXMLSchemaType InsertResultType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.InsertResultType), null));
  public static final TLcdXMLSchemaType InsertType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.InsertType), null));
  public static final TLcdXMLSchemaType ListOfValuesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.ListOfValuesType), null));
  /**
   * Same nested form as GetDomainType_ValueReference, here pairing ListOfValuesType with the Value
   * element name.
   */
  public static final TLcdXMLSchemaType ListOfValuesType_Value = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(TLinCSW30Constants.CSW30.Name.ListOfValuesType, new QName[]{TLinCSW30Constants.CSW30.Name.Value}, null), null));
  public static final TLcdXMLSchemaType QueryConstraintType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.QueryConstraintType), null));
  public static final TLcdXMLSchemaType QueryType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.QueryType), null));
  public static final TLcdXMLSchemaType RangeOfValuesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.RangeOfValuesType), null));
  public static final TLcdXMLSchemaType RecordPropertyType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.RecordPropertyType), null));
  public static final TLcdXMLSchemaType RecordType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.RecordType), null));
  public static final TLcdXMLSchemaType RequestBaseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.RequestBaseType), null));
  public static final TLcdXMLSchemaType RequestStatusType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.RequestStatusType), null));
  public static final TLcdXMLSchemaType RequiredElementSetNamesType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.RequiredElementSetNamesType), null));
  /**
   * The doubled suffix is part of the schema type name ResultTypeType, not the Type convention
   * applied twice.
   */
  public static final TLcdXMLSchemaType ResultTypeType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.ResultTypeType), null));
  public static final TLcdXMLSchemaType ResultsStatusType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.ResultsStatusType), null));
  public static final TLcdXMLSchemaType SearchResultsType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.SearchResultsType), null));
  public static final TLcdXMLSchemaType SourceType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.SourceType), null));
  public static final TLcdXMLSchemaType SummaryRecordType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.SummaryRecordType), null));
  public static final TLcdXMLSchemaType TemporalExtentType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.TemporalExtentType), null));
  /**
   * TemporalExtentType_begin and TemporalExtentType_end share the owning type name and differ only
   * in the single path entry, begin or end. The result is two distinct identifiers beside the
   * global TemporalExtentType.
   */
  public static final TLcdXMLSchemaType TemporalExtentType_begin = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(TLinCSW30Constants.CSW30.Name.TemporalExtentType, new QName[]{TLinCSW30Constants.CSW30.Name.begin}, null), null));
  public static final TLcdXMLSchemaType TemporalExtentType_end = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(TLinCSW30Constants.CSW30.Name.TemporalExtentType, new QName[]{TLinCSW30Constants.CSW30.Name.end}, null), null));
  public static final TLcdXMLSchemaType TransactionResponseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.TransactionResponseType), null));
  public static final TLcdXMLSchemaType TransactionSummaryType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.TransactionSummaryType), null));
  public static final TLcdXMLSchemaType TransactionType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.TransactionType), null));
  public static final TLcdXMLSchemaType TypeNameListType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.TypeNameListType), null));
  public static final TLcdXMLSchemaType UnHarvestResponseType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.UnHarvestResponseType), null));
  public static final TLcdXMLSchemaType UnHarvestType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.UnHarvestType), null));
  /**
   * New types need their own add call here, below SchemaTypes. Types created with new
   * TLcdXMLSchemaType but not passed through add would be missing from the set.
   */
  public static final TLcdXMLSchemaType UpdateType = add(new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(TLinCSW30Constants.CSW30.Name.UpdateType), null));

  /**
   * Only static members are used; the private constructor prevents instances.
   */
  private Csw30SchemaTypeIds() {
  }

  /**
   * Returns its argument unchanged so each field initializer can register and assign in one
   * expression. It runs only during class initialization, which the JVM performs once per class
   * loader.
   */
  private static TLcdXMLSchemaType add(TLcdXMLSchemaType aType) {
    SchemaTypes.add(aType);
    return aType;
  }
}
