/*
 * Registers FunctionWriter as the element encoder for FunctionExpression objects under
 * FilterConstants.FUNCTION_TYPE. parse builds a new FunctionWriter for each element name it is
 * given, so no encoder is shared between names.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElementEncoder;
import com.luciad.format.xml.XmlEncodingSchema;
import com.luciad.format.xml.handler.ElementEncoderProvider;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.ogc.filter.FunctionExpression;

class FunctionDecoderFactory implements ElementParser {
  @Override
  public XmlElementEncoder parse(ElementEncoderProvider aFactory, XmlEncodingSchema aSchema, HandlerContext aDelegate, QName2 aName) {
    return new FunctionWriter(aFactory, aSchema, aDelegate, aName);
  }

  @Override
  public Class getJavaClass() {
    return FunctionExpression.class;
  }

  @Override
  public QName2 getQName() {
    return FilterConstants.FUNCTION_TYPE;
  }
}
