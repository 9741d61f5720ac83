/*
 * Wraps one TLcdDataModelMapping as an ILcdAnnotation; the constructor stores the given mapping
 * and getMapping returns that same reference.
 */
package com.luciad.internal.ogc.constants;

import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;

/**
 * Annotation that holds a data model mapping.
 */
public class MappingAnnotation implements ILcdAnnotation {

  private TLcdDataModelMapping mapping;

  public MappingAnnotation(TLcdDataModelMapping aMapping) {
    mapping = aMapping;
  }

  public TLcdDataModelMapping getMapping() {
    return mapping;
  }
}
