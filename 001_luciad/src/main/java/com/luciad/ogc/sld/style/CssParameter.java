package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.sld.model.SldParameters;

/**
 * Definition of a CSS parameter.
 */
public class CssParameter extends ThresholdBase {

  /**
   * Create an uninitialized CSS parameter.
   */
  public CssParameter() {
    // Uses the vendor option data type, the same as the name and value constructor.
    this( SldDataTypes.vendorOptionType );
  }

  /**
   * Create a CSS parameter with the given name and value.
   *
   * @param aName  the name of the CSS parameter
   * @param aValue the value of the CSS parameter
   */
  public CssParameter( String aName, String aValue ) {
    this( SldDataTypes.vendorOptionType );
    setName( aName );
    setValue( aValue );
  }

  /**
   * Create an empty CSS parameter of the given data type.
   *
   * @param aDataType the data type
   */
  public CssParameter( TLcdDataType aDataType ) {
    super( aDataType );
  }

  /**
   * Returns the value of this parameter as a string.
   *
   * @return the string value of this parameter
   */
  public String serialize() {
    return SldParameters.getStringValue( this );
  }

  /**
   * Set the value of this parameter. A {@code null} value is ignored.
   *
   * @param aValue the value of this parameter
   */
  public void setValue( String aValue ) {
    // A null value leaves any existing threshold in place instead of clearing it.
    if ( aValue != null ) {
      setThreshold( new Expression( aValue ) );
    }
  }
}
