/*
 * Gives typed access to a GetRecordsResponseType data object: the response version, the request
 * id, the search status and the search results. Each accessor reads or writes one property through
 * getValue or setValue and casts the stored value. A value of another type stored through the
 * generic API therefore throws ClassCastException on read.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import java.net.URI;

/**
 * Generated-style data object of the CSW model type GetRecordsResponseType.
 */
public class TLcdCSWGetRecordsResponse extends TLcdDataObject {

  /**
   * The constants are taken by positions 0 to 3 of the type's declared properties, so they depend
   * on that declaration order.
   */
  public static final TLcdDataProperty VERSION_PROPERTY = TLcdCSWDataTypes.GetRecordsResponseType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty REQUEST_ID_PROPERTY = TLcdCSWDataTypes.GetRecordsResponseType.getDeclaredProperties().get( 1 );
  public static final TLcdDataProperty SEARCH_STATUS_PROPERTY = TLcdCSWDataTypes.GetRecordsResponseType.getDeclaredProperties().get( 2 );
  public static final TLcdDataProperty SEARCH_RESULTS_PROPERTY = TLcdCSWDataTypes.GetRecordsResponseType.getDeclaredProperties().get( 3 );

  public TLcdCSWGetRecordsResponse() {
    this( TLcdCSWDataTypes.GetRecordsResponseType );
  }

  public TLcdCSWGetRecordsResponse( TLcdDataType aType ) {
    super( aType );
  }

  public String getVersion() {
    return (String) getValue( VERSION_PROPERTY );
  }

  public void setVersion( String aValue ) {
    setValue( VERSION_PROPERTY, aValue );
  }

  public URI getRequestId() {
    return (URI) getValue( REQUEST_ID_PROPERTY );
  }

  public void setRequestId( URI aValue ) {
    setValue( REQUEST_ID_PROPERTY, aValue );
  }

  public TLcdCSWRequestStatus getSearchStatus() {
    return (TLcdCSWRequestStatus) getValue( SEARCH_STATUS_PROPERTY );
  }

  public void setSearchStatus( TLcdCSWRequestStatus aValue ) {
    setValue( SEARCH_STATUS_PROPERTY, aValue );
  }

  /**
   * Returns the nested results object that carries the counts and the records of the search.
   */
  public TLcdCSWSearchResults getSearchResults() {
    return (TLcdCSWSearchResults) getValue( SEARCH_RESULTS_PROPERTY );
  }

  public void setSearchResults( TLcdCSWSearchResults aValue ) {
    setValue( SEARCH_RESULTS_PROPERTY, aValue );
  }
}
