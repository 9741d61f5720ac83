/*
 * Builds BBoxHandler instances for the OGC BBOXType schema type, and BBoxHandler keeps one
 * instance of this factory in its static FACTORY field.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecoderContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.TypeHandler;
import com.luciad.format.xml.handler.ParentHandler;
import com.luciad.format.xml.handler.Parser;
import com.luciad.internal.ogc.util.xml.HandlerFactory;

/*package*/ class BBoxFactory implements HandlerFactory {
  public TypeHandler createHandler(Parser aParser, DecoderContext aContext, ParentHandler aParentHandler) {
    return new BBoxHandler(aParser, aContext, aParentHandler, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.BBOX_TYPE;
  }

  /**
   * Gives null rather than an empty array, so only the single name from getTypeName is offered.
   */
  public QName2[] getAdditionalTypeNames() {
    return null;
  }
}
