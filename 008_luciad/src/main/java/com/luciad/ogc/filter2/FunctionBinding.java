/*
 * Decodes a function expression element into the FunctionExpression target taken from the decoding
 * context. handleAttributes copies the name attribute onto that target. addChild appends each
 * decoded child as an argument, in the order the children are delivered.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecodingContext;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.binder.AbstractElementDecoder;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;
import com.luciad.ogc.filter2.Expression;
import com.luciad.ogc.filter.FunctionExpression;
import com.luciad.util.PropertyMap;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

@Deprecated
class FunctionBinding extends AbstractElementDecoder {

  private static Logger sLogger = LoggerFactory.getLogger(FunctionBinding.class.getName());

  static DecoderBindingFactory FACTORY = new FunctionBindingFactory();

  public FunctionBinding(DecoderRegistry aRegistry, ElementHandler anElementHandler,
                         NodeFactory aNodeFactory, QName2 aQName) {
    super(aRegistry, anElementHandler, aNodeFactory, aQName);
  }

  protected void handleAttributes(XmlElement aParent, PropertyMap aAttrs, DecodingContext aContext) {

    String name = (String) aAttrs.get(FilterConstants.NAME);
    FunctionExpression f = (FunctionExpression) getTarget(aContext);
    // A missing or empty name only logs a warning and leaves the target's name unset. Decoding
    // therefore continues instead of failing on a nameless function.
    if (name != null && name.length() > 0) {
      f.setName(name);
    } else {
      sLogger.warn("Invalid name attribute for Function expression");
    }
  }


  /**
   * Arguments accumulate rather than replace each other, so two child expressions give a function
   * with two arguments in document order. A child that is not an Expression fails the cast with
   * ClassCastException.
   */
  public void addChild(XmlElement aParent, Object aChild, DecodingContext aContext) {
    ((FunctionExpression) getTarget(aContext)).addArgument((Expression) aChild);
  }
}
