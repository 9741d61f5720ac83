package com.luciad.internal.ogc.csw.xml;

import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectMappingLibrary;
import com.luciad.ogc.csw.model.TLcdCSWDataTypes;

/**
 * This library contains the data model for CSW mapping.
 */
public class CSWMappingLibrary extends TLcdXMLDataObjectMappingLibrary {
  public CSWMappingLibrary() {
    // Uses the version-independent CSW data model, not a version-specific one.
    super( TLcdCSWDataTypes.getDataModel() );
  }
}
