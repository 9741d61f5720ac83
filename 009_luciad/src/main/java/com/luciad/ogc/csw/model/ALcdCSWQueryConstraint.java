/*
 * Query constraint model pairing a version string with an untyped constraint value, both kept in
 * the generic data-object property store.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

abstract class ALcdCSWQueryConstraint extends TLcdDataObject {

  /**
   * Version and constraint are the first and second declared properties of the constraint type.
   */
  public static final TLcdDataProperty VERSION_PROPERTY = TLcdCSWDataTypes.QueryConstraintType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty CONSTRAINT_PROPERTY = TLcdCSWDataTypes.QueryConstraintType.getDeclaredProperties().get( 1 );

  /**
   * Creates an instance of ALcdCSWQueryConstraint.
   */
  public ALcdCSWQueryConstraint() {
    this( TLcdCSWDataTypes.QueryConstraintType );
  }

  public ALcdCSWQueryConstraint( TLcdDataType aType ) {
    super( aType );
  }

  public String getVersion() {
    return (String) getValue( VERSION_PROPERTY );
  }

  public void setVersion( String aValue ) {
    setValue( VERSION_PROPERTY, aValue );
  }

  /**
   * Returned without a cast, so the caller must know the type of whatever object was stored.
   */
  public Object getConstraint() {
    return getValue( CONSTRAINT_PROPERTY );
  }

  public void setConstraint( Object aValue ) {
    setValue( CONSTRAINT_PROPERTY, aValue );
  }

}
