/*
 * Describes how a BinaryComparison is shown as an XML element when encoding. The element has two
 * expression children, left then right. Its element name comes from the comparison's type code,
 * and a matchCase attribute is added only when case is ignored. The encoding framework calls the
 * child, name and attribute hooks on the value held by the node, so that value must be a
 * BinaryComparison.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.support.AbstractElementHandler;
import com.luciad.format.xml.support.Binder;
import com.luciad.format.xml.support.HandlerRegistry;
import com.luciad.ogc.filter.BinaryComparison;

@Deprecated
class ComparisonHandler2 extends AbstractElementHandler {

  /**
   * Shared factory that builds instances of this handler for the binary comparison type.
   */
  static final ElementParser comparisonFactory = new ComparisonHandlerFactory();

  public ComparisonHandler2(HandlerRegistry type, HandlerContext parent, Binder binder,
                            QName2 propertyName) {
    super(type, parent, binder, propertyName);
  }

  /**
   * Fixed at two because a binary comparison always has exactly two operands, regardless of the
   * data.
   */
  protected int numberOfChildren(XmlElement elem, XmlNode val) {
    return 2;
  }

  /**
   * Ordinal 0 gives the left operand, and any other ordinal gives the right one.
   */
  protected Object childAt(XmlElement elem, XmlNode val, int ordinal) {
    BinaryComparison comparison = (BinaryComparison) val.getObject();
    if (ordinal == 0) {
      return comparison.getLeft();
    } else {
      return comparison.getRight();
    }
  }

  /**
   * Both operands share the generic expression type, so the concrete element is resolved from each
   * operand value.
   */
  protected QName2 typeOfChild(XmlElement elem, XmlNode val, int ordinal) {
    return FilterConstants.EXPRESSION;
  }


  @Override
  public QName2 resolveElementName(XmlElement elem, XmlNode val, QName2 name, Object data) {
    BinaryComparison comparison = (BinaryComparison) data;
    switch (comparison.getType()) {
      case 1:
        return FilterConstants.PROPERTY_IS_EQUAL_TO;
      case 2:
        return FilterConstants.PROPERTY_IS_NOT_EQUAL_TO;
      case 3:
        return FilterConstants.PROPERTY_IS_GREATER_THAN;
      case 4:
        return FilterConstants.PROPERTY_IS_LESS_THAN;
      case 5:
        return FilterConstants.PROPERTY_IS_GREATER_THAN_OR_EQUAL_TO;
      case 6:
        return FilterConstants.PROPERTY_IS_LESS_THAN_OR_EQUAL_TO;
      default:
        throw new IllegalArgumentException("Invalid TLcdOGCBinaryComparisonOperator type : " + comparison.getType());
    }
  }

  @Override
  public int numberOfAttributes(XmlElement elem, XmlNode val) {
    // the matchCase attribute is only present when case is ignored
    return ((BinaryComparison)val.getObject()).isMatchCase() ? 0 : 1;
  }

  /**
   * There is at most one attribute, so the ordinal is not checked.
   */
  @Override
  public QName2 nameOfAttribute(XmlElement elem, XmlNode val, int ordinal) {
    return FilterConstants.MATCH_CASE;
  }

  @Override
  public Object valueOfAttribute(XmlElement elem, XmlNode val, int ordinal) {
    // With the count above, the attribute exists only when isMatchCase is false, so the value
    // written in that case is "false".
    return ((BinaryComparison)val.getObject()).isMatchCase() ? "true" : "false";
  }
}
