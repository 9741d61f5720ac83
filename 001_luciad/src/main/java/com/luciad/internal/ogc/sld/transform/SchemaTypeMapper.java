package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.SchemaTypeReference;
import com.luciad.format.xml.bind.schema.mapping.SchemaTypeMapping;

/**
 * Returns null for every schema type reference, including a null one.
 */
class SchemaTypeMapper implements SchemaTypeMapping {

  // No schema type is mapped to a specific data type.
  public TLcdDataType getDataType( SchemaTypeReference aType ) {
    return null;
  }
}
