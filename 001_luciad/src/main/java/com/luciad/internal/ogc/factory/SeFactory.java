/*
 * Extends ALinXMLSchemaMappingAnnotationFactory for the SE schema. The constructor passes the
 * namespace and schema location to the superclass. The class supplies three libraries: OgcSchema
 * for mapping, SvgDecoder for decoding and FeatureStyleSchema for encoding.
 */
package com.luciad.internal.ogc.factory;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLSchemaMappingAnnotationFactory;
import com.luciad.internal.ogc.constants.OgcSchema;
import com.luciad.internal.ogc.sld.transform.FeatureStyleSchema;
import com.luciad.internal.ogc.sld.transform.SvgDecoder;

/**
 * An implementation of {@link ALinXMLSchemaMappingAnnotationFactory} for the SE schema.
 */
class SeFactory extends ALinXMLSchemaMappingAnnotationFactory {

  SeFactory(String aSchemaNS, String aSchemaLoc) {
    super(aSchemaNS, aSchemaLoc);
  }

  /**
   * Each call builds a new instance; nothing is cached here, so repeated calls on these three
   * methods yield separate objects.
   */
  public ILcdXMLSchemaBasedMappingLibrary createMappingLibrary() {
    return new OgcSchema();
  }

  public ILcdXMLSchemaBasedDecoderLibrary createDecoderLibrary() {
    return new SvgDecoder();
  }

  public ILcdXMLSchemaBasedEncoderLibrary createEncoderLibrary() {
    return new FeatureStyleSchema();
  }
}
