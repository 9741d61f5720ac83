package com.luciad.internal.ogc.se.schema;

import com.luciad.format.xml.bind.schema.ComplexTypeBinding;
import com.luciad.format.xml.bind.schema.ContentModel;
import com.luciad.internal.ogc.filter.schema.FilterTypes;

import javax.xml.namespace.QName;

/**
 * Controls the initialization of the {@link SymbolizerTypeStore} type bindings.
 * <p/>
 */
class SymbolizerTypeFactory {

  /**
   * Instantiates all type bindings defined in {@link SymbolizerTypeStore}
   */
  static void initialize() {
    // Both types have the same shape: a content model holding only the ChildProperty element,
    // extending FilterTypes.BASE_TYPE.
    SymbolizerTypeStore.CHILD_SYMBOLIZER_TYPE = new ComplexTypeBinding(
        ContentModel.create( SeQNames.CHILD_SYMBOLIZER, new QName[]{ SeQNames.CHILD_PROPERTY } ),
        FilterTypes.BASE_TYPE,
        null );

    SymbolizerTypeStore.COMPOSITE_RULE_TYPE = new ComplexTypeBinding(
        ContentModel.create( SeQNames.COMPOSITE_RULE, new QName[]{ SeQNames.CHILD_PROPERTY } ),
        FilterTypes.BASE_TYPE,
        null );
  }
}
