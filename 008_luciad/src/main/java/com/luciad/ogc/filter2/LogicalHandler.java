/*
 * Describes how a BinaryLogic is shown as an XML element when encoding. Each operand becomes one
 * child, in operand order, typed by its own value type. The element name comes from the operator's
 * type code. The factory wraps this handler in a dispatcher, so in practice it handles values with
 * zero or several operands.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.support.AbstractElementHandler;
import com.luciad.format.xml.support.Binder;
import com.luciad.format.xml.support.HandlerRegistry;
import com.luciad.ogc.filter.BinaryLogic;

@Deprecated
class LogicalHandler extends AbstractElementHandler {

  /**
   * Shared factory that builds a dispatcher around a new instance of this handler.
   */
  static final ElementParser logicalFactory = new LogicalHandlerFactory();

  public LogicalHandler(HandlerRegistry type, HandlerContext parent, Binder binder,
                        QName2 propertyName) {
    super(type, parent, binder, propertyName);
  }

  /**
   * The number of children equals the operand count, so an operator with no operands has no
   * children.
   */
  protected int numberOfChildren(XmlElement elem, XmlNode val) {
    return ( (BinaryLogic) val.getObject() ).getOperandCount();
  }

  protected Object childAt(XmlElement elem, XmlNode val, int ordinal) {
    BinaryLogic logical = (BinaryLogic) val.getObject();
    return logical.getOperand(ordinal);
  }

  @Override
  public QName2 resolveElementName(XmlElement elem, XmlNode val, QName2 name, Object data) {
    BinaryLogic logical = (BinaryLogic) data;
    switch (logical.getType()) {
      case 1:
        return FilterConstants.AND;
      case 2:
        return FilterConstants.OR;
      default:
        throw new IllegalArgumentException("Invalid TLcdOGCBinaryLogicOperator type : " + logical.getType());
    }
  }

  /**
   * Each child's type name comes from its operand value, so mixed operands such as a comparison
   * and a Not get different element types.
   */
  protected QName2 typeOfChild(XmlElement elem, XmlNode val, int ordinal) {
    BinaryLogic logical = (BinaryLogic) val.getObject();
    return ValueTypeWriter.typeFor(logical.getOperand(ordinal));
  }

}
