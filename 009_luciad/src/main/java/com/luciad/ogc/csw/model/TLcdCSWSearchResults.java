/*
 * Gives typed access to a SearchResultsType data object: timing, element set, expiry, paging
 * counts, schema, result set id, status and the records themselves. Each scalar property has a
 * getter and a setter that cast through getValue and setValue. The records, the any-content and
 * the federated results are list properties reached only through their getters. The twelve
 * property constants are bound by position in the type's declared properties, so the declaration
 * order in TLcdCSWDataTypes must match the order here.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import java.net.URI;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Generated-style data object of the CSW model type SearchResultsType.
 */
public class TLcdCSWSearchResults extends TLcdDataObject {

  /**
   * Positions 0 to 11 map one to one onto SearchResultsType's declared properties. Inserting a
   * property into the type shifts every later constant onto the wrong property.
   */
  public static final TLcdDataProperty ELAPSED_TIME_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty ELEMENT_SET_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 1 );
  public static final TLcdDataProperty EXPIRES_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 2 );
  public static final TLcdDataProperty NEXT_RECORD_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 3 );
  public static final TLcdDataProperty NUMBER_OF_RECORDS_MATCHED_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 4 );
  public static final TLcdDataProperty NUMBER_OF_RECORDS_RETURNED_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 5 );
  public static final TLcdDataProperty RECORD_SCHEMA_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 6 );
  public static final TLcdDataProperty RESULT_SET_ID_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 7 );
  public static final TLcdDataProperty STATUS_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 8 );
  public static final TLcdDataProperty RECORDS_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 9 );
  public static final TLcdDataProperty ANY_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 10 );
  public static final TLcdDataProperty FEDERATED_SEARCH_RESULT_BASE_PROPERTY = TLcdCSWDataTypes.SearchResultsType.getDeclaredProperties().get( 11 );

  public TLcdCSWSearchResults() {
    this( TLcdCSWDataTypes.SearchResultsType );
  }

  public TLcdCSWSearchResults( TLcdDataType aType ) {
    super( aType );
  }

  public Long getElapsedTime() {
    return (Long) getValue( ELAPSED_TIME_PROPERTY );
  }

  public void setElapsedTime( Long aValue ) {
    setValue( ELAPSED_TIME_PROPERTY, aValue );
  }

  /**
   * Element sets compare by code, so a value read back equals TLcdCSWElementSet.BRIEF whenever its
   * code is "brief", even when it is a different instance.
   */
  public TLcdCSWElementSet getElementSet() {
    return (TLcdCSWElementSet) getValue( ELEMENT_SET_PROPERTY );
  }

  public void setElementSet( TLcdCSWElementSet aValue ) {
    setValue( ELEMENT_SET_PROPERTY, aValue );
  }

  public XMLGregorianCalendar getExpires() {
    return (XMLGregorianCalendar) getValue( EXPIRES_PROPERTY );
  }

  public void setExpires( XMLGregorianCalendar aValue ) {
    setValue( EXPIRES_PROPERTY, aValue );
  }

  /**
   * Counts and positions are boxed Long values; unboxing the result into a long throws
   * NullPointerException whenever the property holds null.
   */
  public Long getNextRecord() {
    return (Long) getValue( NEXT_RECORD_PROPERTY );
  }

  public void setNextRecord( Long aValue ) {
    setValue( NEXT_RECORD_PROPERTY, aValue );
  }

  public Long getNumberOfRecordsMatched() {
    return (Long) getValue( NUMBER_OF_RECORDS_MATCHED_PROPERTY );
  }

  public void setNumberOfRecordsMatched( Long aValue ) {
    setValue( NUMBER_OF_RECORDS_MATCHED_PROPERTY, aValue );
  }

  public Long getNumberOfRecordsReturned() {
    return (Long) getValue( NUMBER_OF_RECORDS_RETURNED_PROPERTY );
  }

  public void setNumberOfRecordsReturned( Long aValue ) {
    setValue( NUMBER_OF_RECORDS_RETURNED_PROPERTY, aValue );
  }

  public URI getRecordSchema() {
    return (URI) getValue( RECORD_SCHEMA_PROPERTY );
  }

  public void setRecordSchema( URI aValue ) {
    setValue( RECORD_SCHEMA_PROPERTY, aValue );
  }

  public URI getResultSetId() {
    return (URI) getValue( RESULT_SET_ID_PROPERTY );
  }

  public void setResultSetId( URI aValue ) {
    setValue( RESULT_SET_ID_PROPERTY, aValue );
  }

  /**
   * The status is an ELcdCSWResultsStatus constant; storing anything else under STATUS_PROPERTY
   * makes this cast fail.
   */
  public ELcdCSWResultsStatus getStatus() {
    return (ELcdCSWResultsStatus) getValue( STATUS_PROPERTY );
  }

  public void setStatus( ELcdCSWResultsStatus aValue ) {
    setValue( STATUS_PROPERTY, aValue );
  }

  /**
   * The list is typed as Object because its elements are not constrained here; callers test each
   * element's class before casting it to a record type.
   */
  public List<Object> getRecords() {
    return (List<Object>) getValue( RECORDS_PROPERTY );
  }

  public List<Object> getAny() {
    return (List<Object>) getValue( ANY_PROPERTY );
  }

  /**
   * Federated results are generic data objects rather than a typed class, so their values are read
   * by property through the ILcdDataObject interface.
   */
  public List<ILcdDataObject> getFederatedSearchResultBase() {
    return (List<ILcdDataObject>) getValue( FEDERATED_SEARCH_RESULT_BASE_PROPERTY );
  }
}
