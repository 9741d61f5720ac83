/*
 * Decodes the six PropertyIs comparison elements into a BinaryComparison. handleAttributes sets
 * the comparison code from the element's qualified name and the matchCase flag from its
 * attributes. addChild gives the first decoded child expression to the left side and later ones to
 * the right, using the first-child flag that createState makes.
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
import com.luciad.ogc.filter.BinaryComparison;
import com.luciad.util.AttributeMap;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.Hashtable;

/**
 * <p>Handles a BinaryComparisonOp tree</p>
 */
@Deprecated
/*package*/ class ComparisonHandler extends AbstractTypeHandler {

  private static Logger sLogger = LoggerFactory.getLogger(ComparisonHandler.class.getName());

  /**
   * Element names to the codes given to BinaryComparison.setType; PropertyIsLessThan maps to 4 and
   * PropertyIsGreaterThanOrEqualTo to 5, so the codes do not follow the order of the puts.
   */
  public static Hashtable OPERATOR_CODES = new Hashtable();

  static {
    OPERATOR_CODES.put(FilterConstants.PROPERTY_IS_EQUAL_TO, 1);
    OPERATOR_CODES.put(FilterConstants.PROPERTY_IS_NOT_EQUAL_TO, 2);
    OPERATOR_CODES.put(FilterConstants.PROPERTY_IS_GREATER_THAN, 3);
    OPERATOR_CODES.put(FilterConstants.PROPERTY_IS_GREATER_THAN_OR_EQUAL_TO, 5);
    OPERATOR_CODES.put(FilterConstants.PROPERTY_IS_LESS_THAN, 4);
    OPERATOR_CODES.put(FilterConstants.PROPERTY_IS_LESS_THAN_OR_EQUAL_TO, 6);
  }

  static HandlerFactory FACTORY = new ComparisonFactory();

  public ComparisonHandler(Parser aParser, DecoderContext aContext, ParentHandler aParentHandler, QName2 aQName) {
    super(aParser, aContext, aParentHandler, aQName);
  }

  protected Object createState() {
    return new BooleanHolder(true);
  }

  protected void handleAttributes(XmlElement aChild, AttributeMap aAttributes, ElementContext aContext) {
    Object matchCase = aAttributes.getValue(FilterConstants.MATCH_CASE);
    BinaryComparison comparison = (BinaryComparison) getObject(aContext);
    Integer code = (Integer) OPERATOR_CODES.get(aChild.getQName());
    if (code != null) {
      comparison.setType(code.intValue());
    } else {
      sLogger.warn(() -> "Invalid binary comparison operator : " + aChild);
    }
    // An absent attribute counts as true. Otherwise only a value equal to the exact string "true"
    // does, so "false", "TRUE" or "1" all turn case matching off.
    comparison.setMatchCase(matchCase == null || "true".equals(matchCase));
  }

  public void addChild(XmlElement aChild, Object aObject, ElementContext aContext) {
    BinaryComparison comparison = (BinaryComparison) getObject(aContext);
    BooleanHolder first = (BooleanHolder) getState(aContext);
    // Only the first child goes left; every later one replaces the right expression.
    if (first.getValue()) {
      first.setValue(false);
      comparison.setLeft((Expression) aObject);
    } else {
      comparison.setRight((Expression) aObject);
    }
  }

}
