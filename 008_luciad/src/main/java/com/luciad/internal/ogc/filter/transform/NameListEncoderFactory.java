/*
 * Creates a NameListEncoder for String values written under the EID element. Unlike the type-based
 * factories, it gives an element name list and returns no type name.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.EncodingOptions;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.encoding.EncoderRegistry;
import com.luciad.format.xml.encoding.EncoderSchema;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.FilterSchemaNames;

class NameListEncoderFactory implements EncoderFactory {

  @Override
  public ElementEncoder createEncoder(EncoderSchema schema,
                        EncodingOptions options,
                        EncoderRegistry serializer,
                        QName2 elementType,
                        QName2[] propertyTypes) {
    // The propertyTypes are passed on as the alternative names; the options argument is dropped.
    return new NameListEncoder(schema, serializer, elementType, propertyTypes);
  }

  @Override
  public Class getObjectClass() {
    return String.class;
  }

  @Override
  public QName2 getTypeName() {
    // No type name; this factory is matched by the element names it returns below.
    return null;
  }

  @Override
  public QName2[] getElementNames() {
    // A new one-element array holding only EID is built on each call.
    QName2[] qnames = new QName2[1];
    qnames[0] = FilterSchemaNames.EID;
    return qnames;
  }

}
