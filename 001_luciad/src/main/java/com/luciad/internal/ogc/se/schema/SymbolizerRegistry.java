/*
 * The static block registers both OWS8 type mappings once, and SymbolizerGroups copies these
 * static fields.
 */
package com.luciad.internal.ogc.se.schema;

import com.luciad.format.xml.bind.schema.TypeMapping;

import java.util.HashSet;

/**
 * Holds the type mappings of the OWS8 symbolizer extensions.
 * <p/>
 */
public class SymbolizerRegistry {

  static {
    // This must run before the adds: it creates the set and both mappings, which are otherwise
    // null.
    RegistryInitializer.initialize();
    SymbolizerRegistry.symbolizerGroups.add( SymbolizerRegistry.COMPOSITE_RULE_SCHEMA );
    SymbolizerRegistry.symbolizerGroups.add( SymbolizerRegistry.CHILD_SYMBOLIZER_SCHEMA );
  }

  /**
   * These fields have no initializer, so the values set by the static block stay in place.
   */
  public static HashSet<TypeMapping> symbolizerGroups;

  static TypeMapping COMPOSITE_RULE_SCHEMA;
  static TypeMapping CHILD_SYMBOLIZER_SCHEMA;

}
