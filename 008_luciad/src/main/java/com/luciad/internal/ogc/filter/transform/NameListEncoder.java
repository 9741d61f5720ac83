/*
 * An encoder with no behaviour of its own: it passes the schema, registry, element name and
 * alternative names to TypeEncoder. Its static factory binds it to the EID element for String
 * values.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.encoding.EncoderRegistry;
import com.luciad.format.xml.encoding.EncoderSchema;
import com.luciad.format.xml.encoding.TypeEncoder;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;

@Deprecated
class NameListEncoder extends TypeEncoder {

  /**
   * Shared factory, keyed by the EID element name rather than by a type name.
   */
  static final EncoderFactory factory = new NameListEncoderFactory();

  public NameListEncoder(EncoderSchema schema,
                         EncoderRegistry serializer,
                         QName2 qName,
                         QName2[] alternativeQNames) {
    super(schema, serializer, qName, alternativeQNames);
  }

}
