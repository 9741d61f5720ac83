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
import com.luciad.ogc.filter.BetweenPredicate;

/**
 * Implements the DOM<->transform bindings for an element type with a maxOccurs attribute of 3.
 * It is assumed the return type is of type {@link Expression}.
 * the return values of each child element are delegated to each of the setX() method of BetweenPredicate in the same order defined by schema
 * <pre>
 *   <complexType name="BetweenType">
 *     <sequence>
 *       <group ref="fes:expression" minOccurs="3" maxOccurs="3"/>
 *     </sequence>
 *   </complexType>
 *   <group name="expression">
 *     <choice>
 *       <element ref="fes:expression"/>
 *       <element ref="fes:LowerBoundary"/>
 *       <element ref="fes:UpperBoundary"/>
 *     </choice>
 *   </group>
 * </pre>
 */
@Deprecated
class ChoiceBinding extends AbstractElementDecoder {

  /**
   * Factory for this binding.
   */
  static DecoderBindingFactory FACTORY = new ChoiceBindingFactory();

  /**
   * Class constructor.
   *
   * @param aRegistry      owning binding
   * @param anElementHandler the schema context
   * @param aNodeFactory   the node creation factory
   * @param aQName         the QName definitive element type
   * @see #FACTORY
   */
  public ChoiceBinding(DecoderRegistry aRegistry, ElementHandler anElementHandler, NodeFactory aNodeFactory, QName2 aQName) {
    super(aRegistry, anElementHandler, aNodeFactory, aQName);
  }

  /**
   * Obtains the per-element state of this class, a child counter starting at 0.
   *
   * @return an instance of ChildCounter
   * @see ChildCounter
   */
  protected Object createState() {
    // Each element gets a fresh counter, so every between predicate starts assigning at the
    // expression slot.
    return new ChildCounter(0);
  }

  /**
   * The types of children is not important.
   * Delegates to setExpression, setLowerBound and setUpperBound of the owning BetweenPredicate based on the value of the child node counter.
   */
  public void addChild(XmlElement aParent, Object aChild, DecodingContext aContext) {
    BetweenPredicate p = (BetweenPredicate) getTarget(aContext);
    ChildCounter cnt = (ChildCounter) getState(aContext);
    // The child's position, not its type, picks the setter: 0 is the expression, 1 the lower bound
    // and 2 the upper bound. A child that is not an Expression throws ClassCastException.
    switch (cnt.getValue()) {
    case 0:
      p.setExpression((Expression) aChild);
      break;
    case 1:
      p.setLowerBound((Expression) aChild);
      break;
    case 2:
      p.setUpperBound((Expression) aChild);
      break;
    // Children after the third are dropped without error.
    default:
      break;
    }
    // The counter advances after every child, including dropped ones, so each child goes to the
    // next slot.
    cnt.setValue(cnt.getValue() + 1);
  }
}
