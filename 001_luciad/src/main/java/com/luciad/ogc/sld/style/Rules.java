/*
 * Reads the list of named style objects stored under the first declared property of the font data
 * type, through a package-private getter with an unchecked cast and no setter.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.sld.model.NamedStyleObject;

import java.util.List;

abstract class Rules extends TLcdDataObject {

  static final TLcdDataProperty PROP_RULE_LIST =
          SldDataTypes.fontType.getDeclaredProperties().get( 0 );

  public Rules() {
    this( SldDataTypes.fontType );
  }

  public Rules( TLcdDataType aDataType ) {
    super( aDataType );
  }

  List<NamedStyleObject> getRuleEntries() {
    return (List<NamedStyleObject>) getValue( PROP_RULE_LIST );
  }
}
