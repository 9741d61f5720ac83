package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.BindingScope;
import com.luciad.format.xml.bind.schema.DecoderOptions;
import com.luciad.format.xml.bind.schema.SchemaConfiguration;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.internal.ogc.constants.MappingAnnotation;

import java.util.List;

/**
 * Decoder that puts the shared mappings list into every context it creates, keyed by
 * MappingAnnotation.class in the default scope.
 */
class AnnotatedBinder extends SchemaDecoder {
  final List mappings;

  AnnotatedBinder(List list, DecoderOptions options, SchemaConfiguration configuration, List mappings) {
    super(list, options, configuration);
    this.mappings = mappings;
  }

  @Override
  public BindingContext createContext() {
    BindingContext context = super.createContext();
    context.put(MappingAnnotation.class, BindingScope.DEFAULT, mappings);
    return context;
  }
}
