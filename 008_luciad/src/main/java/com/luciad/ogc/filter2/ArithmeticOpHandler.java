/*
 * Decodes the Add, Sub, Mul and Div elements into a BinaryOperator. handleAttributes picks the
 * operator code from the element's own qualified name. addChild sets the left operand from the
 * first decoded child and the right operand from later ones. A flag object made by createState,
 * and fetched again with getState for the same element context, tells the first child apart from
 * the rest.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecoderContext;
import com.luciad.format.xml.ElementContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.handler.AbstractTypeHandler;
import com.luciad.format.xml.handler.ParentHandler;
import com.luciad.format.xml.handler.Parser;
import com.luciad.internal.ogc.util.xml.HandlerFactory;
import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.BinaryOperator;
import com.luciad.util.AttributeMap;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.Hashtable;

@Deprecated
/*package*/ class ArithmeticOpHandler extends AbstractTypeHandler {

  private static Logger sLogger = LoggerFactory.getLogger(ArithmeticOpHandler.class.getName());

  /**
   * Maps element names to the codes passed to BinaryOperator.setType; for example, a Mul element
   * leads to setType(3).
   */
  public static Hashtable OPERATOR_CODES = new Hashtable();

  static {
    OPERATOR_CODES.put(FilterConstants.ADD, 1);
    OPERATOR_CODES.put(FilterConstants.MUL, 3);
    OPERATOR_CODES.put(FilterConstants.DIV, 4);
    OPERATOR_CODES.put(FilterConstants.SUB, 2);
  }

  static HandlerFactory FACTORY = new ArithmeticOpFactory();

  public ArithmeticOpHandler(Parser aParser, DecoderContext aContext, ParentHandler aParentHandler, QName2 aQName) {
    super(aParser, aContext, aParentHandler, aQName);
  }

  protected Object createState() {
    return new BooleanHolder(true);
  }

  protected void handleAttributes(XmlElement aChild, AttributeMap aAttributes, ElementContext aContext) {
    BinaryOperator operator = (BinaryOperator) getObject(aContext);
    Integer code = (Integer) OPERATOR_CODES.get(aChild.getQName());
    if (code != null) {
      operator.setType(code.intValue());
    } else {
      // An unknown element name only logs a warning, and the operator's type stays as it was.
      sLogger.warn(() -> "Invalid binary binary operator : " + aChild);
    }
  }

  public void addChild(XmlElement aChild, Object aObject, ElementContext aContext) {
    BinaryOperator operator = (BinaryOperator) getObject(aContext);
    BooleanHolder first = (BooleanHolder) getState(aContext);
    // The flag starts true, so the first child becomes the left operand and every later child
    // overwrites the right one.
    if (first.getValue()) {
      first.setValue(false);
      operator.setLeft((Expression) aObject);
    } else {
      operator.setRight((Expression) aObject);
    }
  }

}
