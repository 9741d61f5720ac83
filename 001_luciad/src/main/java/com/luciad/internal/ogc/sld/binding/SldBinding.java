package com.luciad.internal.ogc.sld.binding;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.internal.ogc.constants.SchemaTypes;

import java.util.Set;

/**
 * The schema types of the SE style schema that the SLD data model binds to.
 */
public final class SldBinding {

  public static final Set<TLcdXMLSchemaType> SCHEMAS = SchemaTypes.typeSet;

  private SldBinding() {
  }
}
