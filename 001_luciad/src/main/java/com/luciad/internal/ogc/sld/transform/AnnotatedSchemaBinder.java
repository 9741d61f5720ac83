package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.BindingScope;
import com.luciad.format.xml.bind.schema.SchemaConfiguration;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.internal.ogc.constants.MappingAnnotation;

import java.util.List;

/**
 * Encoder counterpart of AnnotatedBinder: each created context gets the shared mappings list under
 * MappingAnnotation.class.
 */
class AnnotatedSchemaBinder extends SchemaEncoder {
  final List mappings;

  AnnotatedSchemaBinder(List list, SchemaConfiguration configuration, List mappings) {
    super(list, configuration);
    this.mappings = mappings;
  }

  @Override
  public BindingContext createContext() {
    BindingContext context = super.createContext();
    context.put(MappingAnnotation.class, BindingScope.DEFAULT, mappings);
    return context;
  }
}
