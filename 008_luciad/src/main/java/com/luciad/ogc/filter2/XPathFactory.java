package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlHandler;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;
import com.luciad.ogc.filter.PropertyName;

/**
 * Creates XPathWriter handlers for PropertyName under PROPERTY_NAME_TYPE. Registered at index 1 in
 * both registries.
 */
class XPathFactory implements ElementParser {

  @Override
  public XmlHandler parse(HandlerContext context, XmlMapping mapping, HandlerFactory handler, QName2 qName) {
    return new XPathWriter(context, mapping, handler, qName);
  }

  @Override
  public Class getJavaClass() {
    return PropertyName.class;
  }

  @Override
  public QName2 getQName() {
    return FilterConstants.PROPERTY_NAME_TYPE;
  }
}
