/*
 * Wraps a data object of the description data type and gives typed access to its title and
 * abstract; each getter casts the value stored under one declared property, and each setter writes
 * to that same property.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

abstract class Description extends TLcdDataObject {

  /**
   * Properties are picked by position, index 0 for the title and index 1 for the abstract, so the
   * mapping depends on the declaration order in the type.
   */
  static final TLcdDataProperty PROP_TITLE =
          SldDataTypes.descriptionType.getDeclaredProperties().get( 0 );

  static final TLcdDataProperty PROP_ABSTRACT =
          SldDataTypes.descriptionType.getDeclaredProperties().get( 1 );

  public Description() {
    this( SldDataTypes.descriptionType );
  }

  public Description( TLcdDataType aDataType ) {
    super( aDataType );
  }

  public String getTitle() {
    return (String) getValue( PROP_TITLE );
  }

  public void setTitle( String aTitle ) {
    setValue( PROP_TITLE, aTitle );
  }

  public String getAbstract() {
    return (String) getValue( PROP_ABSTRACT );
  }

  public void setAbstract( String aAbstract ) {
    setValue( PROP_ABSTRACT, aAbstract );
  }
}
