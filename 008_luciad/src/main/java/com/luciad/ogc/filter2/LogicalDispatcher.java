/*
 * Wraps the handler for BinaryLogic values so that a logic operator with exactly one operand is
 * handled as that operand. Each read and write method looks at the value's operand count on every
 * call. With one operand, the call goes to the handler the registry resolves for the operand's
 * type name. With zero or several operands, it goes to the wrapped delegate. As a result, an And
 * or Or holding a single condition is encoded as that condition alone, without the wrapping
 * element. Both branches work on the same elem and val arguments, so the operand handler is asked
 * about the node that holds the BinaryLogic.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.ElementHandlerResolver;
import com.luciad.format.xml.EncodingElement;
import com.luciad.format.xml.EncodingNode;
import com.luciad.format.xml.EncodingState;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlEncodingException;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.XmlOutput;
import com.luciad.format.xml.support.HandlerRegistry;
import com.luciad.ogc.legacyfilter.Condition;
import com.luciad.ogc.filter.BinaryLogic;

/**
 * Handles a logic operator with a single operand as that operand itself.
 */
class LogicalDispatcher implements ElementHandler {

  /**
   * Handler used for the normal case, which writes the logic element with all its operands as
   * children.
   */
  private ElementHandler delegate;
  /**
   * Registry used to find the handler for a single operand's type. It is the same registry passed
   * to the constructor.
   */
  private ElementHandlerResolver resolver;


  public LogicalDispatcher(HandlerRegistry type, ElementHandler delegate) {
    this.delegate = delegate;
    this.resolver = type;
  }

  /**
   * Like every forwarding method below, this resolves the target again on each call, so a change
   * to the operand count between calls changes which handler answers.
   */
  @Override
  public int elementCount(XmlElement elem, XmlNode val) {
    return resolveDelegate(elem, val).elementCount(elem, val);
  }

  @Override
  public QName2 elementName(XmlElement elem, XmlNode val, int ordinal) {
    return resolveDelegate(elem, val).elementName(elem, val, ordinal);
  }

  @Override
  public Object elementValue(XmlElement elem, XmlNode val, int ordinal) {
    return resolveDelegate(elem, val).elementValue(elem, val, ordinal);
  }

  @Override
  public Object propertyValue(XmlElement elem, XmlNode val, QName2 propertyName) {
    return resolveDelegate(elem, val).propertyValue(elem, val, propertyName);
  }

  @Override
  public String elementText(XmlElement elem, XmlNode val, int ordinal) {
    return resolveDelegate(elem, val).elementText(elem, val, ordinal);
  }

  @Override
  public String propertyText(XmlElement elem, XmlNode val, QName2 propertyName) {
    return resolveDelegate(elem, val).propertyText(elem, val, propertyName);
  }

  @Override
  public Object elementContent(XmlElement elem, XmlNode val, int ordinal) {
    return resolveDelegate(elem, val).elementContent(elem, val, ordinal);
  }

  @Override
  public Object propertyValueAt(XmlElement elem, XmlNode val, QName2 propertyName, int ordinal) {
    return resolveDelegate(elem, val).propertyValueAt(elem, val, propertyName, ordinal);
  }

  @Override
  public ElementHandler elementHandler(XmlElement elem, XmlNode val, int ordinal) {
    return resolveDelegate(elem, val).elementHandler(elem, val, ordinal);
  }

  @Override
  public ElementHandler propertyHandlerAt(XmlElement elem, XmlNode val, QName2 propertyName, int ordinal) {
    return resolveDelegate(elem, val).propertyHandlerAt(elem, val, propertyName, ordinal);
  }

  @Override
  public String attributeText(XmlElement elem, XmlNode val, int ordinal) {
    return resolveDelegate(elem, val).attributeText(elem, val, ordinal);
  }

  @Override
  public String propertyTextAt(XmlElement elem, XmlNode val, QName2 property, int ordinal) {
    return resolveDelegate(elem, val).propertyTextAt(elem, val, property, ordinal);
  }

  @Override
  public int propertyCount(XmlElement elem, XmlNode val, QName2 propertyName) {
    return resolveDelegate(elem, val).propertyCount(elem, val, propertyName);
  }

  @Override
  public int attributeCount(XmlElement elem, XmlNode val) {
    return resolveDelegate(elem, val).attributeCount(elem, val);
  }

  @Override
  public QName2 attributeName(XmlElement elem, XmlNode val, int ordinal) {
    return resolveDelegate(elem, val).attributeName(elem, val, ordinal);
  }

  /**
   * The choice of handler comes from val's object, not from the data argument.
   */
  @Override
  public QName2 resolveElementName(XmlElement elem, XmlNode val, QName2 name, Object data) {
    return resolveDelegate(elem, val).resolveElementName(elem, val, name, data);
  }

  @Override
  public boolean isElementNil(XmlElement elem, XmlNode val, int ordinal) {
    return resolveDelegate(elem, val).isElementNil(elem, val, ordinal);
  }

  /**
   * target and source serve as the element and node for resolution, so the start tag comes from
   * the operand's handler when there is one operand.
   */
  @Override
  public void writeStart(EncodingElement target, EncodingNode source, XmlOutput type, EncodingState state) throws XmlEncodingException {
    resolveDelegate(target, source).writeStart(target, source, type, state);

  }

  /**
   * Resolution repeats here, and it has to match the choice made in writeStart so that start and
   * end come from the same handler.
   */
  @Override
  public void writeEnd(EncodingElement target, EncodingNode source,
                       XmlOutput type, EncodingState state) throws XmlEncodingException {
    resolveDelegate(target, source).writeEnd(target, source, type, state);
  }

  /**
   * Uses the data argument instead of the node's object, and looks up the encoder with encoderFor
   * rather than handlerFor. For example, an Or with one PropertyIsLike operand is written as the
   * PropertyIsLike element only, under its own type name instead of the expected name.
   */
  @Override
  public void writeElement(EncodingElement target, EncodingNode source, QName2 expected,
                           Object data, XmlOutput type,
                           EncodingState state) throws XmlEncodingException {
    BinaryLogic logical = (BinaryLogic) data;
    // An operand count of zero also takes the delegate path, because only a count of exactly one
    // is special.
    if (logical.getOperandCount() == 1) {
      Condition cond = logical.getOperand(0);
      QName2 opName = ValueTypeWriter.typeFor(cond);
      ElementHandler elementHandler = resolver.encoderFor(target, source, opName, cond);
      elementHandler.writeElement(target, source, opName, cond, type, state);
    } else {
      delegate.writeElement(target, source, expected, data, type, state);
    }
  }

  /**
   * The node's object must be a BinaryLogic, or the cast throws ClassCastException.
   */
  private ElementHandler resolveDelegate(XmlElement elem, XmlNode val) {
    BinaryLogic logical = (BinaryLogic) val.getObject();
    if (logical.getOperandCount() == 1) {
      QName2 opName = ValueTypeWriter.typeFor(logical.getOperand(0));
      return resolver.handlerFor(elem, val, opName, logical.getOperand(0));
    }
    return delegate;
  }
}
