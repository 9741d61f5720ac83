package com.luciad.internal.ogc.se.schema;

import com.luciad.format.xml.bind.schema.SchemaName;
import com.luciad.format.xml.bind.schema.TypeMapping;
import com.luciad.internal.ogc.sld.constants.SldComplexTypes;

import java.util.HashSet;

/**
 * Creates the type mappings held by {@link SymbolizerRegistry}.
 * <p/>
 *
 */
class RegistryInitializer {

  /**
   * Initializes all type mappings. This method should only be called within the "static" initializer of {@link SymbolizerRegistry}
   * to ensure that the registration is performed only once.
   */
  static void initialize() {

    // The set is created here, before SymbolizerRegistry adds to it. A second call would replace
    // the set and both mappings with new objects, and earlier readers such as SymbolizerGroups
    // would keep the old ones.
    SymbolizerRegistry.symbolizerGroups = new HashSet<TypeMapping>();
    // Each mapping pairs an OWS8 schema type name with its SLD complex type.
    SymbolizerRegistry.COMPOSITE_RULE_SCHEMA = new TypeMapping( SchemaName.of( SeQNames.COMPOSITE_RULE ), SldComplexTypes.COMPOSITE_RULE_TYPE );
    SymbolizerRegistry.CHILD_SYMBOLIZER_SCHEMA = new TypeMapping( SchemaName.of( SeQNames.CHILD_SYMBOLIZER ), SldComplexTypes.CHILD_SYMBOLIZER_TYPE );

  }
}
