/*
 * Decodes a PropertyIsNull element into the NullPredicate target taken from the decoding context.
 * Each decoded child is cast to PropertyName and stored as the predicate's expression.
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
import com.luciad.ogc.filter.NullPredicate;
import com.luciad.ogc.filter.PropertyName;

@Deprecated
class LogicalOperandBinding extends AbstractElementDecoder {

  static DecoderBindingFactory FACTORY = new LogicalOperandBindingFactory();

  public LogicalOperandBinding(DecoderRegistry aRegistry, ElementHandler anElementHandler,
                               NodeFactory aNodeFactory, QName2 aQName) {
    super(aRegistry, anElementHandler, aNodeFactory, aQName);
  }

  /**
   * Each call overwrites the previous expression, so with several children only the last one
   * stays. A child that is not a PropertyName raises ClassCastException.
   */
  public void addChild(XmlElement aParent, Object aChild, DecodingContext aContext) {
    ((NullPredicate) getTarget(aContext)).setExpression((PropertyName) aChild);
  }
}
