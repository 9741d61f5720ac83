/*
 * GetRecordById request model that keeps output format, output schema, record id and element set
 * name in the property store of the request base. Each getter casts the stored value back to its
 * type. Only the output format getter puts a default in place of a null.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.net.URI;

abstract class ALcdCSWGetRecordByIdRequest extends TLcdCSWRequestBase {

  /**
   * The four constants are bound by position to indices 0 to 3 of the declared properties of the
   * GetRecordById type. Reordering that type would shift which value each accessor touches.
   */
  public static final TLcdDataProperty OUTPUT_FORMAT_PROPERTY = TLcdCSWDataTypes.GetRecordByIdType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty OUTPUT_SCHEMA_PROPERTY = TLcdCSWDataTypes.GetRecordByIdType.getDeclaredProperties().get( 1 );
  public static final TLcdDataProperty ID_PROPERTY = TLcdCSWDataTypes.GetRecordByIdType.getDeclaredProperties().get( 2 );
  public static final TLcdDataProperty ELEMENT_SET_NAME_PROPERTY = TLcdCSWDataTypes.GetRecordByIdType.getDeclaredProperties().get( 3 );

  /**
   * Creates an instance of ALcdCSWGetRecordByIdRequest.
   */
  public ALcdCSWGetRecordByIdRequest() {
    this( TLcdCSWDataTypes.GetRecordByIdType );
  }

  public ALcdCSWGetRecordByIdRequest( TLcdDataType aType ) {
    super( aType );
  }

  public String getOutputFormat() {
    String result = (String) getValue( OUTPUT_FORMAT_PROPERTY );
    // A stored null, including one written by setOutputFormat(null), makes this return
    // "application/xml", so callers always get a format string.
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

  public URI getId() {
    return (URI) getValue( ID_PROPERTY );
  }

  public void setId( URI aValue ) {
    setValue( ID_PROPERTY, aValue );
  }

  public TLcdCSWElementSetName getElementSetName() {
    return (TLcdCSWElementSetName) getValue( ELEMENT_SET_NAME_PROPERTY );
  }

  public void setElementSetName( TLcdCSWElementSetName aValue ) {
    setValue( ELEMENT_SET_NAME_PROPERTY, aValue );
  }

}
