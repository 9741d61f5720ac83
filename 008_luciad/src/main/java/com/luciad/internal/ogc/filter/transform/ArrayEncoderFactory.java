/*
 * Registers how objects of class QName2[] are encoded for the geometry-operands schema type, and
 * builds a GeometryOperandsEncoder bound to each element name it is asked for.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.EncodingOptions;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.encoding.EncoderRegistry;
import com.luciad.format.xml.encoding.EncoderSchema;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.FilterSchemaNames;

class ArrayEncoderFactory implements EncoderFactory {

  @Override
  public ElementEncoder createEncoder(EncoderSchema schema,
                        EncodingOptions options,
                        EncoderRegistry serializer,
                        QName2 elementType,
                        QName2[] propertyTypes) {
    // Only the schema, options, registry and element name reach the encoder; the propertyTypes
    // argument is not passed on.
    return new GeometryOperandsEncoder(schema, options, serializer, elementType);
  }

  @Override
  public Class getObjectClass() {
    return QName2[].class;
  }

  @Override
  public QName2 getTypeName() {
    return FilterSchemaNames.GEOMETRY_OPERANDS_TYPE;
  }

  @Override
  public QName2[] getElementNames() {
    // This factory is keyed by a type name and gives no element names, the opposite of the
    // name-list factories, which give element names and no type name.
    return null;
  }

}
