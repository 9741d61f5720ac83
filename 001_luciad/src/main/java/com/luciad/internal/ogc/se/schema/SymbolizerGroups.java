package com.luciad.internal.ogc.se.schema;

import com.luciad.format.xml.bind.schema.TypeMapping;

import java.util.HashSet;

/**
 * Exposes the type mappings of the OWS8 symbolizer extensions.
 * <p/>
 */
public final class SymbolizerGroups {

  /**
   * Reading the SymbolizerRegistry fields runs its static initializer first, so these fields are
   * set when read. SYMBOLIZER_GROUPS is the same set object as the registry's, not a copy.
   */
  private SymbolizerGroups() {
  }

  /**
   * Set of {@link TypeMapping type mappings}.
   */
  public static final HashSet<TypeMapping> SYMBOLIZER_GROUPS = SymbolizerRegistry.symbolizerGroups;

  /**
   * <code>CompositeRuleType</code>
   */
  public static final TypeMapping COMPOSITE_RULE_SCHEMA = SymbolizerRegistry.COMPOSITE_RULE_SCHEMA;

  /**
   * <code>ChildSymbolizerType</code>
   */
  public static final TypeMapping CHILD_SYMBOLIZER_SCHEMA = SymbolizerRegistry.CHILD_SYMBOLIZER_SCHEMA;

}
