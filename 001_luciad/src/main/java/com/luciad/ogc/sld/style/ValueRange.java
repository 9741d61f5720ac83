/*
 * Turns two integers into CSS parameters whose values are the integers' decimal strings, appended
 * to the item list inherited from the rule list.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

/**
 * A ValueRange holds a minimum and a maximum value, stored as named parameters.
 */
public class ValueRange extends RuleList {

  public ValueRange() {
    super();
  }

  public ValueRange( TLcdDataType aDataType ) {
    super( aDataType );
  }

  public ValueRange( int aMinValue, int aMaxValue ) {
    this();
    // For ValueRange(2, 10) this appends minValue "2" and then maxValue "10", in that order.
    getItems().add( createParameter( "minValue",
                                     aMinValue ) );
    getItems().add( createParameter( "maxValue",
                                     aMaxValue ) );
  }

  private static CssParameter createParameter( String aName, int aValue ) {
    CssParameter parameter = new CssParameter();
    parameter.setName( aName );
    parameter.setValue( String.valueOf( aValue ) );
    return parameter;
  }
}
