/*
 * Builds LogicOpHandler instances for the OGC BinaryLogicOpType schema type, and LogicOpHandler
 * keeps one instance of this factory in its static FACTORY field.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecoderContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.TypeHandler;
import com.luciad.format.xml.handler.ParentHandler;
import com.luciad.format.xml.handler.Parser;
import com.luciad.internal.ogc.util.xml.HandlerFactory;

/*package*/ class LogicOpFactory implements HandlerFactory {
  public TypeHandler createHandler(Parser aParser, DecoderContext aContext, ParentHandler aParentHandler) {
    // Passes getTypeName() so the new handler is bound to the same type name this factory reports.
    return new LogicOpHandler(aParser, aContext, aParentHandler, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.BINARY_LOGIC_OP_TYPE;
  }

  public QName2[] getAdditionalTypeNames() {
    return null;
  }
}
