package com.luciad.internal.ogc.se.schema;

import com.luciad.format.xml.bind.schema.ComplexTypeBinding;

/**
 * Global definition of the symbolizer types.
 * <p/>
 */
public final class SymbolizerTypes {

  /**
   * Reading the SymbolizerTypeStore fields below initializes that class, which fills them through
   * SymbolizerTypeFactory, so neither constant is null.
   */
  private SymbolizerTypes() {
  }

  /**
   * Type binding for the ChildSymbolizerType
   */
  public static final ComplexTypeBinding CHILD_SYMBOLIZER_TYPE = SymbolizerTypeStore.CHILD_SYMBOLIZER_TYPE;

  /**
   * Type binding for the CompositeRuleType
   */
  public static final ComplexTypeBinding COMPOSITE_RULE_TYPE = SymbolizerTypeStore.COMPOSITE_RULE_TYPE;

}
