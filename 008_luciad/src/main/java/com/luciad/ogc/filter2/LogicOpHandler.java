/*
 * Decodes And and Or elements into a BinaryLogic. handleAttributes sets code 1 for And or 2 for Or
 * from the element's name, and addChild appends each decoded child condition as an operand.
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
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.util.AttributeMap;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.Hashtable;

@Deprecated
/*package*/ class LogicOpHandler extends AbstractTypeHandler {

  private static Logger sLogger = LoggerFactory.getLogger(LogicOpHandler.class.getName());

  public static Hashtable OPERATOR_CODES = new Hashtable();

  static {
    OPERATOR_CODES.put(FilterConstants.AND, 1);
    OPERATOR_CODES.put(FilterConstants.OR, 2);
  }

  /**
   * The factory that builds this handler for BinaryLogicOpType.
   */
  static HandlerFactory FACTORY = new LogicOpFactory();

  public LogicOpHandler(Parser aParser, DecoderContext aContext, ParentHandler aParentHandler, QName2 aQName) {
    super(aParser, aContext, aParentHandler, aQName);
  }

  protected void handleAttributes(XmlElement aChild, AttributeMap aAttributes, ElementContext aContext) {
    BinaryLogic logic = (BinaryLogic) getObject(aContext);
    Integer code = (Integer) OPERATOR_CODES.get(aChild.getQName());
    if (code != null) {
      logic.setType(code.intValue());
    } else {
      // Other names only log a warning, so the logic's type stays whatever it was before.
      sLogger.warn(() -> "Invalid binary logic operator : " + aChild);
    }
  }

  /**
   * Keeps no per-element state, unlike the binary handlers, so any number of operands is accepted,
   * added in the order the children arrive.
   */
  public void addChild(XmlElement aChild, Object aObject, ElementContext aContext) {
    BinaryLogic logic = (BinaryLogic) getObject(aContext);
    logic.addOperand((Condition) aObject);
  }

}
