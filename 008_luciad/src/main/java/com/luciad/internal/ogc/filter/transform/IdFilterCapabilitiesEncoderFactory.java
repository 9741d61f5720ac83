/*
 * Maps IdCapabilities objects to the id-capabilities schema type and creates an
 * IdFilterCapabilitiesEncoder for each requested element name.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.EncodingOptions;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.encoding.EncoderRegistry;
import com.luciad.format.xml.encoding.EncoderSchema;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.FilterSchemaNames;
import com.luciad.ogc.filter.model.capabilities.IdCapabilities;

class IdFilterCapabilitiesEncoderFactory implements EncoderFactory {

  @Override
  public ElementEncoder createEncoder(EncoderSchema schema,
                        EncodingOptions options,
                        EncoderRegistry serializer,
                        QName2 elementType,
                        QName2[] propertyTypes) {
    // The options are passed on, but propertyTypes is dropped.
    return new IdFilterCapabilitiesEncoder(schema, options, serializer, elementType);
  }

  @Override
  public Class getObjectClass() {
    // The matching class; it agrees with the instanceof check in IdFilterCapabilitiesEncoder.
    return IdCapabilities.class;
  }

  @Override
  public QName2 getTypeName() {
    return FilterSchemaNames.ID_CAPABILITIES_TYPE;
  }

  @Override
  public QName2[] getElementNames() {
    // This factory is keyed by type name only, so it gives no element names.
    return null;
  }

}
