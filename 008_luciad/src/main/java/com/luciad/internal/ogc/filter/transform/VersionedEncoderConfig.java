/*
 * After the base filter encoding setup, declares the ogc prefix with the 1.0.0 schema location,
 * but only for schema names containing 1.0.0.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.ogc.filter2.FilterEncodingSchema;

class VersionedEncoderConfig extends FilterEncodingSchema {

  private final String schemaName;

  public VersionedEncoderConfig(String aName) {
    schemaName = aName;
  }

  @Override
  public void configureEncoder(SchemaEncoder encoder) {
    super.configureEncoder(encoder);
    if (schemaName.contains("1.0.0")) {
      // declare the ogc prefix with the 1.0.0 schema location
      encoder.declareNamespace("http://www.opengis.net/ogc", "ogc", "http://schemas.opengis.net/filter/1.0.0/filter.xsd");
    }
  }
}
