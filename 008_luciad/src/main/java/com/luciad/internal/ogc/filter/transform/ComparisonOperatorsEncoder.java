/*
 * Encodes a ComparisonOperators collection as a run of child elements, one for each operator name.
 * The class check comes first, then the collection is walked by index. Each non-null name is
 * handed to encodeElement under the comparison-operator element name. The static factory lets the
 * encoding framework create instances for the comparison-operators type.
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
import com.luciad.internal.ogc.util.encoding.FilterSchemaNames;
import com.luciad.ogc.filter.model.capabilities.ComparisonOperators;

@Deprecated
class ComparisonOperatorsEncoder extends TypeEncoder {

  /**
   * Shared factory that builds this encoder for the comparison-operators type.
   */
  static final EncoderFactory factory = new ComparisonOperatorsEncoderFactory();

  public ComparisonOperatorsEncoder(EncoderSchema schema,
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
    // A null value or any other class is rejected with IllegalArgumentException before anything is
    // written.
    if (!(value instanceof ComparisonOperators)) {
      throw new IllegalArgumentException(
          "Error while encoding the type <http://www.opengis.net/ogc ComparisonOperatorsType>the expected class is [TLcdOGCComparisonOperators] but the received class is ["
              + String.valueOf(value != null ? value.getClass() : null) + "]");
    }

    ComparisonOperators collection = (ComparisonOperators)value;
    // Operators are written in index order from 0 up to getOperatorCount() - 1; an empty
    // collection writes no child elements.
    for (int i = 0; i < collection.getOperatorCount(); i++) {

      String s = collection.getOperator(i);

      // Null entries are skipped silently. For example, the operators [a, null, b] produce exactly
      // two child elements, a and then b.
      if (s != null) encodeElement(context, object, FilterSchemaNames.COMPARISON_OPERATOR, s, stream, properties);
    }

  }

}
