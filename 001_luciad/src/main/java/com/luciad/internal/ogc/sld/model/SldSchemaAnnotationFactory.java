/*
 * Supplies the SLD schema mapping library to the data model builder in SldDataModel.
 */
package com.luciad.internal.ogc.sld.model;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.ogc.sld.constants.SldSchema;

class SldSchemaAnnotationFactory extends ALinXMLSchemaMappingAnnotationFactory {

  SldSchemaAnnotationFactory(String aDefaultNsPrefix, String aSchemaPrefix) {
    super(aDefaultNsPrefix, aSchemaPrefix);
  }

  @Override
  public ILcdXMLSchemaBasedMappingLibrary createMappingLibrary() {
    // Each call returns a new SldSchema instance.
    return new SldSchema();
  }

}
