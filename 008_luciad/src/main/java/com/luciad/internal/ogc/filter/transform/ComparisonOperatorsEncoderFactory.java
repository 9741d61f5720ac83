/*
 * Maps ComparisonOperators objects to the comparison-operators schema type and creates a
 * ComparisonOperatorsEncoder for each requested element name.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.EncodingOptions;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.encoding.EncoderRegistry;
import com.luciad.format.xml.encoding.EncoderSchema;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.FilterSchemaNames;
import com.luciad.ogc.filter.model.capabilities.ComparisonOperators;

class ComparisonOperatorsEncoderFactory implements EncoderFactory {

  @Override
  public ElementEncoder createEncoder(EncoderSchema schema,
                        EncodingOptions options,
                        EncoderRegistry serializer,
                        QName2 elementType,
                        QName2[] propertyTypes) {
    // The propertyTypes argument is not passed on; the encoder gets the schema, options, registry
    // and element name.
    return new ComparisonOperatorsEncoder(schema, options, serializer, elementType);
  }

  @Override
  public Class getObjectClass() {
    // The class used to match objects; it agrees with the instanceof check in
    // ComparisonOperatorsEncoder.
    return ComparisonOperators.class;
  }

  @Override
  public QName2 getTypeName() {
    return FilterSchemaNames.COMPARISON_OPERATORS_TYPE;
  }

  @Override
  public QName2[] getElementNames() {
    // This factory is keyed by type name only, so it gives no element names.
    return null;
  }

}
