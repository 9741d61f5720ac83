/*
 * Encodes IdCapabilities as a list of child elements. First it writes every EID entry under the
 * EID element name, then every FID entry under the FID element name. This order comes from the two
 * loops, not from the order in which entries were added. A value of any other class, including
 * null, is rejected before anything is written.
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
import com.luciad.ogc.filter.model.capabilities.IdCapabilities;

@Deprecated
class IdFilterCapabilitiesEncoder extends TypeEncoder {

  /**
   * Shared factory that builds this encoder for the id-capabilities type.
   */
  static final EncoderFactory factory = new IdFilterCapabilitiesEncoderFactory();

  public IdFilterCapabilitiesEncoder(EncoderSchema schema,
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
    // A null value fails this test too, and is reported with null as the received class.
    if (!(value instanceof IdCapabilities)) {
      throw new IllegalArgumentException(
          "Error while encoding the type <http://www.opengis.net/ogc Id_CapabilitiesType>the expected class is [TLcdOGCIDFilterCapabilities] but the received class is ["
              + String.valueOf(value != null ? value.getClass() : null) + "]");
    }

    IdCapabilities idCapabilities = (IdCapabilities)value;
    // The first pass writes all EID entries in index order and skips null ones.
    for (int i = 0; i < idCapabilities.getEidCount(); i++) {

      String s = idCapabilities.getEid(i);

      if (s != null) {
        encodeElement(context, object, FilterSchemaNames.EID,
                  s, stream, properties);
      }
    }

    // The second pass runs only after the EID pass. For example, EIDs [x] and FIDs [y, z] produce
    // EID x, FID y, FID z.
    for (int i = 0; i < idCapabilities.getFidCount(); i++) {

      String s = idCapabilities.getFid(i);

      if (s != null) {
        encodeElement(context, object, FilterSchemaNames.FID,
                  s, stream, properties);
      }
    }

  }

}
