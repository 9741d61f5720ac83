/*
 * Implements the child-count, operand and element-type callbacks of AbstractElementHandler so that
 * all three agree for a given index. The element type of a condition is taken from
 * ValueTypeWriter.typeFor, so both handlers classify conditions the same way.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.handler.AbstractElementHandler;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.model.Filter;

/**
 * Element handler for a filter: writes its condition, or its object ids when it has no condition.
 */
@Deprecated
class ExpressionNodeWriter extends AbstractElementHandler {

  /**
   * Shared factory instance that ExpressionRegistry places in slot 0.
   */
  static final ElementParser factory = new ExpressionNodeFactory();

  public ExpressionNodeWriter(HandlerContext context, XmlMapping mapping, HandlerFactory handler, QName2 qName) {
    super(context, mapping, handler, qName);
  }

  @Override
  public int getChildCount(XmlElement parent, XmlNode node) {
    Filter filter = (Filter) node.getObject();
    if(filter.getCondition() != null) {
      return 1;
    }
    return filter.objectIdCount();
  }

  @Override
  public Object getOperand(XmlElement parent, XmlNode node, int which) {
    Filter filter = (Filter) node.getObject();
    if(filter.getCondition()!= null) {
      return filter.getCondition();
    }
    return filter.getObjectId(which);
  }

  @Override
  protected QName2 getElementType(XmlElement parent, XmlNode node, int which) {
    Condition condition = ((Filter) node.getObject()).getCondition();
    if(condition != null) {
      return ValueTypeWriter.typeFor(condition);
    }
    return FilterConstants.FEATURE_ID;
  }
}
