/*
 * Passes a file name and path to the mapping annotation factory, and answers each
 * createMappingLibrary call with a new SldSchema instance.
 */
package com.luciad.ogc.sld.style;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.ogc.sld.constants.SldSchema;

class SchemaBindingFactory extends ALinXMLSchemaMappingAnnotationFactory {
  SchemaBindingFactory(String aFileName, String aFilePath) {
    super(aFileName, aFilePath);
  }

  @Override
  public ILcdXMLSchemaBasedMappingLibrary createMappingLibrary() {
    return new SldSchema();
  }
}
