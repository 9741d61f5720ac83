package com.luciad.internal.ogc.csw30.xml;

import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectMappingLibrary;
import com.luciad.internal.ogc.csw.model.TLinCSW30DataTypes;

/**
 * Mapping library built over the CSW 3.0 data model from TLinCSW30DataTypes.
 */
public class Csw30MappingLibrary extends TLcdXMLDataObjectMappingLibrary {
  public Csw30MappingLibrary() {
    super(TLinCSW30DataTypes.getDataModel());
  }
}
