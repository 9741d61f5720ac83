/*
 * Reads the list of color map entries from the first declared property of the color map data type;
 * the class offers no setter for that list.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

abstract class RuleContainer extends TLcdDataObject {

  static final TLcdDataProperty RULES_PROPERTY = SldDataTypes.colorMapType.getDeclaredProperties().get( 0 );

  public RuleContainer() {
    this( SldDataTypes.colorMapType );
  }

  public RuleContainer( TLcdDataType aDataType ) {
    super( aDataType );
  }

  public List<ColorMapEntry> getRules() {
    return (List<ColorMapEntry>) getValue( RULES_PROPERTY );
  }
}
