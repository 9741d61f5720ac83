/*
 * Element binding that writes a NullPredicate with exactly one child, the predicate's expression
 * under the EXPRESSION name. The shared EXPRESSION_FACTORY creates these bindings for the
 * null-check schema type.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.element.AbstractElementBinding;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.ogc.filter.NullPredicate;

@Deprecated
class ExpressionBinder extends AbstractElementBinding {

  static final ElementParser EXPRESSION_FACTORY = new ExpressionBindingFactory();

  public ExpressionBinder(BindingContext context, XmlComplexType complexType, BindingScope parent, QName2 type) {
    super(context, complexType, parent, type);
  }

  protected QName2 getChildName(XmlElement parent, XmlNode node, int index) {
    return FilterConstants.EXPRESSION;
  }

  protected int getChildCount(XmlElement parent, XmlNode node) {
    return 1;
  }

  /**
   * The node's object must be a NullPredicate or the cast fails. The index is ignored, since there
   * is only one child.
   */
  protected Object getChildValue(XmlElement parent, XmlNode node, int index) {
    return ((NullPredicate) node.getObject()).getExpression();
  }

}
