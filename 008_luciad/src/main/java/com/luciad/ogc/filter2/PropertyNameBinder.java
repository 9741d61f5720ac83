/*
 * Element binding that writes a NotPredicate with one child, its operand. The child's element name
 * comes from ValueTypeWriter.typeFor applied to that operand, so the name follows the operand
 * rather than being fixed.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.element.AbstractElementBinding;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.ogc.filter.NotPredicate;

@Deprecated
class PropertyNameBinder extends AbstractElementBinding {

  static final ElementParser PROPERTY_NAME_FACTORY = new PropertyNameBindingFactory();

  public PropertyNameBinder(BindingContext context, XmlComplexType complexType, BindingScope parent,
                            QName2 type) {
    super(context, complexType, parent, type);
  }

  protected int getChildCount(XmlElement parent, XmlNode node) {
    return 1;
  }

  protected Object getChildValue(XmlElement parent, XmlNode node, int index) {
    // getChildValue and getChildName both cast the node's object to NotPredicate and read the same
    // operand, so the value and its name stay paired.
    return ((NotPredicate) node.getObject()).getOperand();
  }

  protected QName2 getChildName(XmlElement parent, XmlNode node, int index) {
    return ValueTypeWriter.typeFor(((NotPredicate) node.getObject())
            .getOperand());
  }

}
