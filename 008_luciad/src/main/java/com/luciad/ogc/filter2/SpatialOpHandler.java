/*
 * Decodes the eight binary spatial operator elements, such as Intersects or Within, into a
 * BinarySpatial. handleAttributes maps the element's own qualified name to an operator code.
 * addChild sets the property name from the first child and the shape from later ones, guided by
 * the first-child flag from createState.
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
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.shape.Shape;
import com.luciad.util.AttributeMap;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.util.Hashtable;

@Deprecated
/*package*/ class SpatialOpHandler extends AbstractTypeHandler {

  private static Logger sLogger = LoggerFactory.getLogger(SpatialOpHandler.class.getName());

  /**
   * Codes 1 to 8 for BinarySpatial.setType, one per spatial element: Disjoint is 1 and Equals is
   * 8, and an Intersects element leads to setType(5).
   */
  public static Hashtable OPERATOR_CODES = new Hashtable();

  static {
    OPERATOR_CODES.put(FilterConstants.CONTAINS, 7);
    OPERATOR_CODES.put(FilterConstants.CROSSES, 2);
    OPERATOR_CODES.put(FilterConstants.DISJOINT, 1);
    OPERATOR_CODES.put(FilterConstants.EQUALS, 8);
    OPERATOR_CODES.put(FilterConstants.INTERSECTS, 5);
    OPERATOR_CODES.put(FilterConstants.OVERLAPS, 3);
    OPERATOR_CODES.put(FilterConstants.TOUCHES, 6);
    OPERATOR_CODES.put(FilterConstants.WITHIN, 4);
  }

  static HandlerFactory FACTORY = new SpatialOpFactory();

  public SpatialOpHandler(Parser aParser, DecoderContext aContext, ParentHandler aParentHandler, QName2 aQName) {
    super(aParser, aContext, aParentHandler, aQName);
  }

  protected Object createState() {
    return new BooleanHolder(true);
  }

  protected void handleAttributes(XmlElement aChild, AttributeMap aAttributes, ElementContext aContext) {
    BinarySpatial spatial = (BinarySpatial) getObject(aContext);
    Integer code = (Integer) OPERATOR_CODES.get(aChild.getQName());
    if (code != null) {
      spatial.setType(code.intValue());
    } else {
      // Unknown names are logged and leave the type untouched, and no exception stops the
      // decoding.
      sLogger.warn(() -> "Invalid binary binary operator : " + aChild);
    }
  }

  public void addChild(XmlElement aChild, Object aObject, ElementContext aContext) {
    BinarySpatial spatial = (BinarySpatial) getObject(aContext);
    BooleanHolder first = (BooleanHolder) getState(aContext);
    // The first child must be a PropertyName and later ones Shapes, or the casts throw
    // ClassCastException; each later child replaces the previous shape.
    if (first.getValue()) {
      first.setValue(false);
      spatial.setPropertyName((PropertyName) aObject);
    } else {
      spatial.setShape((Shape) aObject);
    }
  }

}
