/*
 * Describes a FunctionExpression to the element handler framework through paired count and value
 * callbacks. attributeCount, attributeName and attributeValue give exactly one NAME attribute,
 * holding the function name, whatever the index. getChildCount, getOperand and getElementType give
 * one child per argument, each typed as a generic EXPRESSION.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.handler.AbstractElementHandler;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;
import com.luciad.ogc.filter.FunctionExpression;

/**
 * Element handler for a function expression: its name as attribute, its arguments as child expressions.
 */
@Deprecated
class FunctionWriter extends AbstractElementHandler {

  static final ElementParser factory = new FunctionDecoderFactory();

  public FunctionWriter(HandlerContext context, XmlMapping mapping, HandlerFactory handler, QName2 qName) {
    super(context, mapping, handler, qName);
  }

  @Override
  protected QName2 getElementType(XmlElement parent, XmlNode node, int which) {
    return FilterConstants.EXPRESSION;
  }

  @Override
  protected int getChildCount(XmlElement parent, XmlNode node) {
    // A function with no arguments yields zero children and only the name attribute; with two
    // arguments, getOperand is asked for indices 0 and 1.
    return ((FunctionExpression) node.getObject()).getArgumentCount();
  }

  @Override
  protected Object getOperand(XmlElement parent, XmlNode node, int which) {
    return ((FunctionExpression) node.getObject()).getArgument(which);
  }

  @Override
  protected int attributeCount(XmlElement parent, XmlNode node) {
    return 1;
  }

  @Override
  protected Object attributeValue(XmlElement parent, XmlNode node, int which) {
    return ((FunctionExpression) node.getObject()).getName();
  }

  @Override
  protected QName2 attributeName(XmlElement parent, XmlNode node, int which) {
    return FilterConstants.NAME;
  }
}
