/*
 * XML data object mapping library built on the data model returned by SeDataModel.getDataModel().
 */
package com.luciad.internal.ogc.constants;

import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectMappingLibrary;
import com.luciad.internal.ogc.factory.SeDataModel;

public class OgcSchema extends TLcdXMLDataObjectMappingLibrary {
  public OgcSchema() {
    super(SeDataModel.getDataModel());
  }
}
