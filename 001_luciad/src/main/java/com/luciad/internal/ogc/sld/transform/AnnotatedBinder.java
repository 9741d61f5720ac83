/*
 * Decoder that makes a shared list of data-model mappings available during decoding. Each document
 * context it creates gets the list stored under MappingAnnotation.class with global scope. The
 * list is held by reference, so entries added after construction are seen by later contexts.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.ogc.constants.MappingAnnotation;

import java.util.List;

class AnnotatedBinder extends TLcdXMLSchemaBasedDecoder {
  final List mappings;

  AnnotatedBinder(List list, Object options, TLcdXMLSchemaBasedMapping configuration, List mappings) {
    super(list, configuration);
    this.mappings = mappings;
  }

  @Override
  public ILcdXMLDocumentContext createDocumentContext() {
    ILcdXMLDocumentContext context = super.createDocumentContext();
    context.put(MappingAnnotation.class, ILcdXMLDocumentContext.Scope.GLOBAL, mappings);
    return context;
  }
}
