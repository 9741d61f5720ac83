/*
 * Registers under FILTER_TYPE for Filter objects and builds a ValueTypeWriter. It reports the same
 * type and class as ExpressionNodeFactory, so a registry holding both would pick whichever comes
 * first in its array.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlHandler;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;
import com.luciad.ogc.filter.model.Filter;

class ValueTypeFactory implements ElementParser {
  @Override
  public XmlHandler parse(HandlerContext context, XmlMapping mapping, HandlerFactory handler, QName2 qName) {
    return new ValueTypeWriter(context, mapping, handler, qName);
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
