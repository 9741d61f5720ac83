/*
 * Pairs SpatialOperator objects with the spatial operator type name and creates a
 * SpatialOperatorEncoder for them.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlEncoder;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.encoding.EncoderLibrary;
import com.luciad.format.xml.encoding.EncoderSettings;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.OgcXmlNames;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

class SpatialOperatorEncoderFactory implements EncoderFactory {
  @Override
  public XmlEncoder createEncoder(EncoderLibrary library, XmlSchema schema, EncoderSettings settings, QName2 typeName, QName2[] elementNames) {
    // The elementNames argument is dropped; the encoder receives the library, schema, settings and
    // type name.
    return new SpatialOperatorEncoder(library, schema, settings, typeName);
  }

  @Override
  public Class getObjectClass() {
    return SpatialOperator.class;
  }

  @Override
  public QName2 getTypeName() {
    return OgcXmlNames.SPATIAL_OPERATOR_TYPE;
  }

  @Override
  public QName2[] getElementNames() {
    // Null means no element names are supplied; the type name is the only name.
    return null;
  }
}
