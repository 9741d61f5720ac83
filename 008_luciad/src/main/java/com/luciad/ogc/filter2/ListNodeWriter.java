/*
 * Feeds a SortBy to the element handler framework as a flat list. The child count is the number of
 * sort properties, each operand is the property at that index, and every child is typed
 * SORT_PROPERTY.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.handler.AbstractElementHandler;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;
import com.luciad.ogc.filter.SortBy;

/**
 * Element handler for a SortBy: writes each of its sort properties as a child element.
 */
@Deprecated
class ListNodeWriter extends AbstractElementHandler {

  static final ElementParser factory = new ListNodeFactory();

  public ListNodeWriter(HandlerContext context, XmlMapping mapping, HandlerFactory handler, QName2 qName) {
    super(context, mapping, handler, qName);
  }

  @Override
  protected int getChildCount(XmlElement parent, XmlNode node) {
    // A SortBy with no sort properties gives zero children, and the index passed to getOperand is
    // used directly as the sort property index.
    return ((SortBy) node.getObject()).getSortPropertyCount();
  }

  @Override
  protected Object getOperand(XmlElement parent, XmlNode node, int which) {
    return ((SortBy) node.getObject()).getSortProperty(which);
  }

  @Override
  protected QName2 getElementType(XmlElement parent, XmlNode node, int which) {
    return FilterConstants.SORT_PROPERTY;
  }

}
