/*
 * Registers under FILTER_TYPE for Filter objects and builds a new ExpressionNodeWriter on each
 * parse call. ValueTypeFactory reports the same type and class but builds a ValueTypeWriter, so
 * which handler a Filter gets depends on which factory a registry holds.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlHandler;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;
import com.luciad.ogc.filter.model.Filter;

class ExpressionNodeFactory implements ElementParser {
  @Override
  public XmlHandler parse(HandlerContext context, XmlMapping mapping, HandlerFactory handler, QName2 qName) {
    return new ExpressionNodeWriter(context, mapping, handler, qName);
  }

  @Override
  public Class getJavaClass() {
    return Filter.class;
  }

  @Override
  public QName2 getQName() {
    return FilterConstants.FILTER_TYPE;
  }
}
