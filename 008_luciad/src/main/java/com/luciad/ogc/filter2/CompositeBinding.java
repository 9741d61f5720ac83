package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecodingContext;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.binder.AbstractElementDecoder;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;
import com.luciad.ogc.filter2.Condition;
import com.luciad.ogc.filter.NotPredicate;

/**
 * Binds an filter:NotPredicate element to a {@link NotPredicate} instance.
 *
 * <pre>
 *   <element name="Not" type="fes:UnaryLogicOpType" />
 *   <complexType name="UnaryLogicOpType">
 *     <group ref="fes:conditionalOperator" />
 *   </complexType>
 * </pre>
 */
@Deprecated
class CompositeBinding extends AbstractElementDecoder {

  /**
   * Factory for this binding.
   */
  static DecoderBindingFactory FACTORY = new CompositeBindingFactory();

  /**
   * Class constructor.
   *
   * @param aRegistry      owning binding
   * @param anElementHandler the schema context
   * @param aNodeFactory   the node creation factory
   * @param aQName         the QName definitive element type
   * @see #FACTORY
   */
  public CompositeBinding(DecoderRegistry aRegistry, ElementHandler anElementHandler, NodeFactory aNodeFactory, QName2 aQName) {
    // addChild casts each child to Condition and passes it to setOperand of the NotPredicate. A
    // child of any other type throws ClassCastException.
    super(aRegistry, anElementHandler, aNodeFactory, aQName);
  }

  /**
   * Delegates to setOperand for the owning NotPredicate.
   */
  public void addChild(XmlElement aParent, Object aChild, DecodingContext aContext) {
    ((NotPredicate) getTarget(aContext)).setOperand((Condition) aChild);
  }
}
