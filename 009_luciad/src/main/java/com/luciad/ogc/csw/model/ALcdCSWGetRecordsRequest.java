/*
 * GetRecords request model that stores paging, output, distributed search, response handler, query
 * and one untyped extra value in the request base's property store. Getters cast stored values
 * back to their types. The max-records, output-format and start-position getters turn a null into
 * a fixed default, so those reads never give null. The response handler list has a getter only.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;

import java.net.URI;
import java.util.List;

abstract class ALcdCSWGetRecordsRequest extends TLcdCSWRequestBase {

  /**
   * The nine constants are bound by position to indices 0 through 8 of the declared properties of
   * the GetRecords type, so their order must match that type's declaration.
   */
  public static final TLcdDataProperty MAX_RECORDS_PROPERTY = TLcdCSWDataTypes.GetRecordsType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty OUTPUT_FORMAT_PROPERTY = TLcdCSWDataTypes.GetRecordsType.getDeclaredProperties().get( 1 );
  public static final TLcdDataProperty OUTPUT_SCHEMA_PROPERTY = TLcdCSWDataTypes.GetRecordsType.getDeclaredProperties().get( 2 );
  public static final TLcdDataProperty REQUEST_ID_PROPERTY = TLcdCSWDataTypes.GetRecordsType.getDeclaredProperties().get( 3 );
  public static final TLcdDataProperty START_POSITION_PROPERTY = TLcdCSWDataTypes.GetRecordsType.getDeclaredProperties().get( 4 );
  public static final TLcdDataProperty DISTRIBUTED_SEARCH_PROPERTY = TLcdCSWDataTypes.GetRecordsType.getDeclaredProperties().get( 5 );
  public static final TLcdDataProperty RESPONSE_HANDLER_PROPERTY = TLcdCSWDataTypes.GetRecordsType.getDeclaredProperties().get( 6 );
  public static final TLcdDataProperty QUERY_PROPERTY = TLcdCSWDataTypes.GetRecordsType.getDeclaredProperties().get( 7 );
  public static final TLcdDataProperty ANY_PROPERTY = TLcdCSWDataTypes.GetRecordsType.getDeclaredProperties().get( 8 );

  /**
   * Creates an instance of ALcdCSWGetRecordsRequest.
   */
  public ALcdCSWGetRecordsRequest() {
    this( TLcdCSWDataTypes.GetRecordsType );
  }

  public ALcdCSWGetRecordsRequest( TLcdDataType aType ) {
    super( aType );
  }

  public long getMaxRecords() {
    // The cast to Long matches the boxing that setMaxRecords performs on its long argument.
    Long result = (Long) getValue( MAX_RECORDS_PROPERTY );
    if ( result == null ) {
      // With nothing stored, the string "10" is parsed to the long 10, so an unset request reports
      // 10 as its maximum record count.
      return TLcdXMLBuiltInDatatypeConverter.parseLong( "10" );
    }
    return result;
  }

  public void setMaxRecords( long aValue ) {
    // The long is autoboxed to Long here, which is the type the getter's cast expects.
    setValue( MAX_RECORDS_PROPERTY, aValue );
  }

  public String getOutputFormat() {
    String result = (String) getValue( OUTPUT_FORMAT_PROPERTY );
    if ( result == null ) {
      return "application/xml";
    }
    return result;
  }

  public void setOutputFormat( String aValue ) {
    setValue( OUTPUT_FORMAT_PROPERTY, aValue );
  }

  public URI getOutputSchema() {
    return (URI) getValue( OUTPUT_SCHEMA_PROPERTY );
  }

  public void setOutputSchema( URI aValue ) {
    setValue( OUTPUT_SCHEMA_PROPERTY, aValue );
  }

  public URI getRequestId() {
    return (URI) getValue( REQUEST_ID_PROPERTY );
  }

  public void setRequestId( URI aValue ) {
    setValue( REQUEST_ID_PROPERTY, aValue );
  }

  public long getStartPosition() {
    Long result = (Long) getValue( START_POSITION_PROPERTY );
    if ( result == null ) {
      // An unset start position reads as 1, so an untouched request reports start 1 with max
      // records 10.
      return TLcdXMLBuiltInDatatypeConverter.parseLong( "1" );
    }
    return result;
  }

  public void setStartPosition( long aValue ) {
    setValue( START_POSITION_PROPERTY, aValue );
  }

  public TLcdCSWDistributedSearch getDistributedSearch() {
    return (TLcdCSWDistributedSearch) getValue( DISTRIBUTED_SEARCH_PROPERTY );
  }

  public void setDistributedSearch( TLcdCSWDistributedSearch aValue ) {
    setValue( DISTRIBUTED_SEARCH_PROPERTY, aValue );
  }

  /**
   * This class gives the handler URIs a getter only, with no matching setter.
   */
  public List<URI> getResponseHandler() {
    return (List<URI>) getValue( RESPONSE_HANDLER_PROPERTY );
  }

  public TLcdCSWAbstractQuery getQuery() {
    return (TLcdCSWAbstractQuery) getValue( QUERY_PROPERTY );
  }

  public void setQuery( TLcdCSWAbstractQuery aValue ) {
    setValue( QUERY_PROPERTY, aValue );
  }

  /**
   * The value is returned without a cast, so an object of any type passes through both accessors
   * unchanged.
   */
  public Object getAny() {
    return getValue( ANY_PROPERTY );
  }

  public void setAny( Object aValue ) {
    setValue( ANY_PROPERTY, aValue );
  }

}
