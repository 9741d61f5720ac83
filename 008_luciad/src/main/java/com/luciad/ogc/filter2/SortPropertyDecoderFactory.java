/*
 * Registers SortPropertyDecoder as the element encoder for SortProperty objects under
 * FilterConstants.SORT_PROPERTY_TYPE. parse creates a new encoder for each element name it
 * receives.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElementEncoder;
import com.luciad.format.xml.XmlEncodingSchema;
import com.luciad.format.xml.handler.ElementEncoderProvider;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.ogc.filter.SortProperty;

class SortPropertyDecoderFactory implements ElementParser {
  @Override
  public XmlElementEncoder parse(ElementEncoderProvider aFactory, XmlEncodingSchema aSchema, HandlerContext aDelegate, QName2 aName) {
    return new SortPropertyDecoder(aFactory, aSchema, aDelegate, aName);
  }

  @Override
  public Class getJavaClass() {
    return SortProperty.class;
  }

  @Override
  public QName2 getQName() {
    return FilterConstants.SORT_PROPERTY_TYPE;
  }
}
