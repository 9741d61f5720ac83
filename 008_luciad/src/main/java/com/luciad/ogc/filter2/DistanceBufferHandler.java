/*
 * Decodes DWithin and Beyond elements into a DistanceBuffer. handleAttributes sets the code from
 * the element name. addChild routes the children by position, using a ChildCounter from
 * createState that starts at 0.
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
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.Quantity;
import com.luciad.shape.Shape;
import com.luciad.util.AttributeMap;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.Hashtable;

/**
 * <p>Handler for DistanceBuffers</p>
 */
@Deprecated
/*package*/ class DistanceBufferHandler extends AbstractTypeHandler {

  private static Logger sLogger = LoggerFactory.getLogger(DistanceBufferHandler.class.getName());

  public static Hashtable OPERATOR_CODES = new Hashtable();

  static {
    // Beyond maps to 2 and DWithin to 1 for DistanceBuffer.setType; any other element name logs a
    // warning instead.
    OPERATOR_CODES.put(FilterConstants.BEYOND, 2);
    OPERATOR_CODES.put(FilterConstants.D_WITHIN, 1);
  }

  static HandlerFactory FACTORY = new DistanceBufferFactory();

  public DistanceBufferHandler(Parser aParser, DecoderContext aContext, ParentHandler aParentHandler, QName2 aQName) {
    super(aParser, aContext, aParentHandler, aQName);
  }

  protected Object createState() {
    // A fresh counter at 0, so the first child lands in case 0.
    return new ChildCounter(0);
  }

  protected void handleAttributes(XmlElement aChild, AttributeMap aAttributes, ElementContext aContext) {
    DistanceBuffer buffer = (DistanceBuffer) getObject(aContext);
    Integer code = (Integer) OPERATOR_CODES.get(aChild.getQName());
    if (code != null) {
      buffer.setType(code.intValue());
    } else {
      sLogger.warn(() -> "Invalid distance buffer operator : " + aChild);
    }
  }

  public void addChild(XmlElement aChild, Object aObject, ElementContext aContext) {
    DistanceBuffer buffer = (DistanceBuffer) getObject(aContext);
    ChildCounter counter = (ChildCounter) getState(aContext);
    // Position decides the role: child 0 is cast to PropertyName, child 1 to Shape and child 2 to
    // Quantity. An object of the wrong type in a slot fails its cast with ClassCastException.
    switch (counter.getValue()) {
      case 0:
        buffer.setObject((PropertyName) aObject);
        break;
      case 1:
        buffer.setShape((Shape) aObject);
        break;
      case 2:
        buffer.setDistance((Quantity) aObject);
        break;
    }
    // The count rises for every child, so a fourth child matches no case and sets nothing.
    counter.setValue(counter.getValue() + 1);
  }

}
