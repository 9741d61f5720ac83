package com.luciad.internal.ogc.se.schema;

import com.luciad.format.xml.bind.schema.ComplexTypeBinding;

/**
 * Package visible holder of the OWS8 type bindings, which are created by {@link SymbolizerTypeFactory}.
 * <p/>
 */
class SymbolizerTypeStore {

  static {
    // This block runs before the fields below are read. The fields carry no initializers, so the
    // assigned bindings are kept.
    SymbolizerTypeFactory.initialize();
  }

  static ComplexTypeBinding CHILD_SYMBOLIZER_TYPE;

  static ComplexTypeBinding COMPOSITE_RULE_TYPE;

}
