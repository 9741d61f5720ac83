/*
 * Creates SortByDecoder instances for FilterConstants.SORT_BY_TYPE, using getTypeName as the
 * element name passed to each decoder. It reports no alternative type names, returning null
 * instead of an array.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlDecodingSchema;
import com.luciad.format.xml.XmlElementDecoder;
import com.luciad.format.xml.handler.ElementDecoderProvider;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.internal.ogc.util.decoder.DecoderFactory;

class SortByDecoderFactory implements DecoderFactory {

  public XmlElementDecoder createDecoder(ElementDecoderProvider aFactory, XmlDecodingSchema aSchema, HandlerContext aDelegate) {
    return new SortByDecoder(aFactory, aSchema, aDelegate, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.SORT_BY_TYPE;
  }

  public QName2[] getAlternativeTypeNames() {
    return null;
  }
}
