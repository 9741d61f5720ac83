/*
 * Pairs GML_OBJECT_ID_TYPE with String values and builds a new SimpleElementBinding on each parse
 * call, so a registry can select it for string-valued object id elements.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlHandler;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;

class StringNodeFactory implements ElementParser {
  @Override
  public XmlHandler parse(HandlerContext context, XmlMapping mapping, HandlerFactory handler, QName2 qName) {
    return new SimpleElementBinding(context, mapping, handler, qName);
  }

  @Override
  public Class getJavaClass() {
    return String.class;
  }

  @Override
  public QName2 getQName() {
    return FilterConstants.GML_OBJECT_ID_TYPE;
  }
}
