/*
 * Holds a graphic layer item and a list of named style entries on a data object of the fill data
 * type, under declared properties 0 and 1.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.sld.model.NamedStyleObject;

import java.util.List;

abstract class Layer extends TLcdDataObject {

  static final TLcdDataProperty PROP_LAYER_ITEM =
          SldDataTypes.fillType.getDeclaredProperties().get( 0 );

  static final TLcdDataProperty PROP_ENTRIES =
          SldDataTypes.fillType.getDeclaredProperties().get( 1 );

  public Layer() {
    this( SldDataTypes.fillType );
  }

  public Layer( TLcdDataType aDataType ) {
    super( aDataType );
  }

  public Graphic getLayerItem() {
    return (Graphic) getValue( PROP_LAYER_ITEM );
  }

  public void setLayerItem( Graphic aFill ) {
    setValue( PROP_LAYER_ITEM, aFill );
  }

  /**
   * The list is cast without checking its element types, so a wrong element surfaces only when an
   * item is read as a named style object.
   */
  List<NamedStyleObject> getEntries() {
    return (List<NamedStyleObject>) getValue( PROP_ENTRIES );
  }
}
