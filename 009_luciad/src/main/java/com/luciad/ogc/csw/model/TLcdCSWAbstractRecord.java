/*
 * Base record data object carrying one deleted flag, which the other record types extend with
 * their own properties.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;

public class TLcdCSWAbstractRecord extends TLcdDataObject {

  public static final TLcdDataProperty DELETED_PROPERTY = TLcdCSWDataTypes.AbstractRecordType.getDeclaredProperties().get( 0 );

  /**
   * Creates an instance of TLcdCSWAbstractRecord.
   */
  public TLcdCSWAbstractRecord() {
    this( TLcdCSWDataTypes.AbstractRecordType );
  }

  public TLcdCSWAbstractRecord( TLcdDataType aType ) {
    super( aType );
  }

  public boolean getDeleted() {
    Boolean result = (Boolean) getValue( DELETED_PROPERTY );
    if ( result == null ) {
      // With no stored flag, the string "false" is parsed to false, so a record reads as not
      // deleted until setDeleted(true) is called.
      return TLcdXMLBuiltInDatatypeConverter.parseBoolean( "false" );
    }
    return result;
  }

  public void setDeleted( boolean aValue ) {
    // The boolean is boxed to Boolean, which matches the getter's cast.
    setValue( DELETED_PROPERTY, aValue );
  }

}
