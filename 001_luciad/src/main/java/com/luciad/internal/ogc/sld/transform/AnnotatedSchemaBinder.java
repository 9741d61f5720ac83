/*
 * Encoder counterpart of AnnotatedBinder: each document context it creates carries the shared
 * mapping list under MappingAnnotation.class with global scope. Because the list is kept by
 * reference, mappings appended after construction still reach those contexts.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.constants.MappingAnnotation;

import java.util.List;

class AnnotatedSchemaBinder extends TLcdXMLSchemaBasedEncoder {
  final List mappings;

  AnnotatedSchemaBinder(List list, TLcdXMLSchemaBasedMapping configuration, List mappings) {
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
