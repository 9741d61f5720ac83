/*
 * Writes a comparison operator, given as a String, as the content of its element. The static
 * factory builds instances for the comparison-operator type. encodeContent checks the object's
 * class before writing and throws IllegalArgumentException for anything that is not a String.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.EncodedObject;
import com.luciad.format.xml.EncodingContext;
import com.luciad.format.xml.EncodingException;
import com.luciad.format.xml.EncodingOptions;
import com.luciad.format.xml.EncodingProperties;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XMLOutput;
import com.luciad.format.xml.encoding.EncoderRegistry;
import com.luciad.format.xml.encoding.EncoderSchema;
import com.luciad.format.xml.encoding.TypeEncoder;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;

@Deprecated
class ComparisonOperatorTypeEncoder extends TypeEncoder {

  /**
   * Shared factory; it creates an encoder of this class for each element name it is asked for.
   */
  static final EncoderFactory factory = new ComparisonOperatorTypeEncoderFactory();

  public ComparisonOperatorTypeEncoder(EncoderSchema schema,
                                       EncodingOptions options,
                                       EncoderRegistry serializer,
                                       QName2 qName) {
    super(schema, options, serializer, qName);
  }

  @Override
  public void encodeContent(EncodingContext context,
              EncodedObject object,
              XMLOutput stream,
              EncodingProperties properties)
      throws EncodingException {
    Object value = object.getObject();
    // A null value also fails the instanceof test, so it is rejected with a message naming null as
    // the received class.
    if (!(value instanceof String)) {
      throw new IllegalArgumentException(
          "Error while encoding the type <http://www.opengis.net/ogc ComparisonOperatorType>the expected class is [TLcdOGCComparisonOperator] but the received class is ["
              + String.valueOf(value != null ? value.getClass() : null) + "]");
    }

    // After the check the cast cannot fail; the whole string is then written as it is.
    String s = (String)value;
    stream.writeString(s, s);
  }

}
