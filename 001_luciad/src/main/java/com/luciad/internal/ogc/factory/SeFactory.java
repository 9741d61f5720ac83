package com.luciad.internal.ogc.factory;

import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.format.xml.bind.schema.SchemaModel;
import com.luciad.format.xml.bind.schema.StyleSchema;
import com.luciad.internal.format.xml.bind.schema.support.AbstractSchemaFactory;
import com.luciad.internal.ogc.constants.OgcSchema;
import com.luciad.internal.ogc.sld.transform.FeatureStyleSchema;
import com.luciad.internal.ogc.sld.transform.SvgDecoder;

/**
 * An implementation of {@link AbstractSchemaFactory} for the SE schema.
 */
class SeFactory extends AbstractSchemaFactory {

  /**
   * Both arguments go to the base factory unchanged; this class adds no checks of its own.
   */
  SeFactory(String aSchemaNS, String aSchemaLoc) {
    super(aSchemaNS, aSchemaLoc);
  }

  /**
   * Each call builds a new OgcSchema, so two callers never share one schema instance through this
   * factory.
   */
  public SchemaModel createSchema() {
    return new OgcSchema();
  }

  /**
   * Each call returns a new SvgDecoder. A decoder's state therefore stays with the caller that
   * asked for it.
   */
  public SchemaDecoder createDecoder() {
    return new SvgDecoder();
  }

  /**
   * Each call returns a new FeatureStyleSchema instance.
   */
  public StyleSchema createStyleSchema() {
    return new FeatureStyleSchema();
  }
}
