package com.luciad.ogc.sld.style;

import com.luciad.format.xml.bind.schema.SchemaDefinition;
import com.luciad.internal.format.xml.bind.schema.provider.AbstractSchemaProvider;
import com.luciad.internal.ogc.sld.constants.SldSchema;

/**
 * Schema provider whose definition is always a new SldSchema.
 */
class SchemaBindingFactory extends AbstractSchemaProvider {
  SchemaBindingFactory(String aFileName, String aFilePath) {
    super(aFileName, aFilePath);
  }

  @Override
  public SchemaDefinition createSchemaDefinition() {
    // Each call builds a fresh instance; nothing is cached here.
    return new SldSchema();
  }
}
