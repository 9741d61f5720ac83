package com.luciad.internal.ogc.filter20.xml;

import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectMappingLibrary;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;

/**
 * Mapping library for Filter Encoding 2.0 mapping elements as defined in filter.xsd
 *
 * @see <a href="http://schemas.opengis.net/filter/2.0/filter.xsd">Schema definition</a>
 * @see FilterDecoderLibrary
 * @see FilterEncoderLibrary
 * @see TLinOGCFilter20DataTypes
 */
public class FilterMappingLibrary extends TLcdXMLDataObjectMappingLibrary {

  public FilterMappingLibrary() {
    // This uses the same Filter 2.0 data model as the decoder and encoder libraries.
    super( TLinOGCFilter20DataTypes.getDataModel() );
  }
}
