/*
 * Registers under SORT_BY_TYPE for SortBy objects and returns a new ListNodeWriter for the given
 * element name on each parse call. LegacyExpressionRegistry reaches it through
 * ListNodeWriter.factory.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlHandler;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;
import com.luciad.ogc.filter.SortBy;

class ListNodeFactory implements ElementParser {
  @Override
  public XmlHandler parse(HandlerContext context, XmlMapping mapping, HandlerFactory handler, QName2 qName) {
    return new ListNodeWriter(context, mapping, handler, qName);
  }

  @Override
  public Class getJavaClass() {
    return SortBy.class;
  }

  @Override
  public QName2 getQName() {
    return FilterConstants.SORT_BY_TYPE;
  }
}
