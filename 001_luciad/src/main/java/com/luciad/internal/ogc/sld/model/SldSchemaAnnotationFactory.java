package com.luciad.internal.ogc.sld.model;

import com.luciad.format.xml.bind.schema.SchemaDefinition;
import com.luciad.internal.format.xml.bind.schema.annotation.SchemaAnnotationFactory;
import com.luciad.internal.ogc.style.schema.StyleSchemaDefinition;

/**
 * Supplies the style schema definition for the annotations added to the SLD data model.
 */
class SldSchemaAnnotationFactory extends SchemaAnnotationFactory {

  SldSchemaAnnotationFactory(String aDefaultNsPrefix, String aSchemaPrefix) {
    super(aDefaultNsPrefix, aSchemaPrefix);
  }

  @Override
  public SchemaDefinition createSchema() {
    // Returns a new definition on every call.
    return new StyleSchemaDefinition();
  }

}
