/*
 * Creates PrefixMappingDecoder instances for FilterConstants.PROPERTY_NAME_TYPE, passing
 * getTypeName as each decoder's element name so the two always match. It declares no alternative
 * type names and returns null for them.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlDecodingSchema;
import com.luciad.format.xml.XmlElementDecoder;
import com.luciad.format.xml.handler.ElementDecoderProvider;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.internal.ogc.util.decoder.DecoderFactory;

class PrefixMappingDecoderFactory implements DecoderFactory {

  public XmlElementDecoder createDecoder(ElementDecoderProvider aFactory, XmlDecodingSchema aSchema, HandlerContext aDelegate) {
    return new PrefixMappingDecoder(aFactory, aSchema, aDelegate, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.PROPERTY_NAME_TYPE;
  }

  public QName2[] getAlternativeTypeNames() {
    return null;
  }
}
