/*
 * Capabilities model that adds filter capabilities to the common OWS capabilities base, storing
 * them in the inherited property store through one get/set pair.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.ows.model.TLcdOWSCapabilitiesBase;

public class TLcdCSWCapabilities extends TLcdOWSCapabilitiesBase {

  /**
   * The only property declared on the CSW capabilities type itself, at index 0; the other
   * capabilities data comes from the base type.
   */
  public static final TLcdDataProperty FILTER_CAPABILITIES_PROPERTY = TLcdCSWDataTypes.CapabilitiesType.getDeclaredProperties().get( 0 );

  /**
   * Creates an instance of TLcdCSWCapabilities.
   */
  public TLcdCSWCapabilities() {
    this( TLcdCSWDataTypes.CapabilitiesType );
  }

  public TLcdCSWCapabilities( TLcdDataType aType ) {
    super( aType );
  }

  public TLcdOGCFilterCapabilities getFilterCapabilities() {
    return (TLcdOGCFilterCapabilities) getValue( FILTER_CAPABILITIES_PROPERTY );
  }

  public void setFilterCapabilities( TLcdOGCFilterCapabilities aValue ) {
    setValue( FILTER_CAPABILITIES_PROPERTY, aValue );
  }

}
