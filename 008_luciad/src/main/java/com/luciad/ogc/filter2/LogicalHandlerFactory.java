/*
 * Links the binary logic XML type to the BinaryLogic class. For each element it builds a
 * LogicalHandler and wraps it in a LogicalDispatcher, so that single-operand operators are encoded
 * as their operand.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.support.Binder;
import com.luciad.format.xml.support.HandlerRegistry;
import com.luciad.ogc.filter.BinaryLogic;

class LogicalHandlerFactory implements ElementParser {
  @Override
  public ElementHandler parse(HandlerRegistry type, HandlerContext parent, Binder binder, QName2 propertyName) {
    // The plain handler becomes the dispatcher's delegate, and the same registry serves as the
    // dispatcher's resolver for single operands.
    ElementHandler delegate = new LogicalHandler(type, parent, binder, propertyName);
    return new LogicalDispatcher(type, delegate);
  }

  @Override
  public Class getJavaClass() {
    return BinaryLogic.class;
  }

  @Override
  public QName2 getQName() {
    return FilterConstants.BINARY_LOGIC_OP_TYPE;
  }
}
