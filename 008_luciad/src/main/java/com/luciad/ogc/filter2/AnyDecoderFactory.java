/*
 * Supplies a SimpleValueDecoder bound to FilterConstants.SORT_ORDER_TYPE. createDecoder passes
 * getTypeName as the decoder's type, so the decoder and the reported type name always agree.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlDecodingSchema;
import com.luciad.format.xml.XmlElementDecoder;
import com.luciad.format.xml.handler.ElementDecoderProvider;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.internal.ogc.util.decoder.DecoderFactory;
import com.luciad.internal.ogc.util.decoder.SimpleValueDecoder;

class AnyDecoderFactory implements DecoderFactory {

  public XmlElementDecoder createDecoder(ElementDecoderProvider aFactory, XmlDecodingSchema aSchema, HandlerContext aDelegate) {
    return new SimpleValueDecoder(aFactory, aSchema, aDelegate, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.SORT_ORDER_TYPE;
  }

  /**
   * Returns null, not an empty array, when there are no alternative type names.
   */
  public QName2[] getAlternativeTypeNames() {
    return null;
  }
}
