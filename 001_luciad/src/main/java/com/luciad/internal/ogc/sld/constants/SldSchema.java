package com.luciad.internal.ogc.sld.constants;

import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectMappingLibrary;
import com.luciad.ogc.sld.style.SldDataTypes;

/**
 * {@link SldSchema} represents the <b>SE (Symbology Encoding) style OGC format</b>.
 *
 */
public class SldSchema extends TLcdXMLDataObjectMappingLibrary {

  public SldSchema() {
    // All schema content comes from the SLD data model handed to TLcdXMLDataObjectMappingLibrary.
    super(SldDataTypes.getDataModel());
  }

}
