/*
 * Data object pairing an element set choice with a list of qualified type names, both held in the
 * generic data-object property store and reached through typed get/set pairs.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

import javax.xml.namespace.QName;

abstract class ALcdCSWElementSetName extends TLcdDataObject {

  /**
   * Taken from the type's full property list, while the type names come from its declared
   * properties, so the two constants depend on two different orderings of that type.
   */
  public static final TLcdDataProperty ELEMENT_SET_PROPERTY = TLcdCSWDataTypes.ElementSetNameType.getProperties().get( 0 );
  public static final TLcdDataProperty TYPE_NAMES_PROPERTY = TLcdCSWDataTypes.ElementSetNameType.getDeclaredProperties().get( 0 );

  /**
   * Creates an instance of ALcdCSWElementSetName.
   */
  public ALcdCSWElementSetName() {
    this( TLcdCSWDataTypes.ElementSetNameType );
  }

  public ALcdCSWElementSetName( TLcdDataType aType ) {
    super( aType );
  }

  public TLcdCSWElementSet getElementSet() {
    return (TLcdCSWElementSet) getValue( ELEMENT_SET_PROPERTY );
  }

  public void setElementSet( TLcdCSWElementSet aValue ) {
    setValue( ELEMENT_SET_PROPERTY, aValue );
  }

  public List<QName> getTypeNames() {
    return (List<QName>) getValue( TYPE_NAMES_PROPERTY );
  }

  public void setTypeNames( List<QName> aValue ) {
    setValue( TYPE_NAMES_PROPERTY, aValue );
  }

}
