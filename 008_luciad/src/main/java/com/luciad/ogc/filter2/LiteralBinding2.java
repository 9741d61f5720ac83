package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecodingContext;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.binder.AbstractElementDecoder;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;
import com.luciad.ogc.filter.Literal;

/**
 * Data binder between an XML element with no sub-elements and data string type and a java bean with a setValue method.
 * eg.
 * <pre>
 *   <element name="Literal"  type="fes:LiteralType"/>
 * </pre>
 */
@Deprecated
class LiteralBinding2 extends AbstractElementDecoder {

  /**
   * Factory for this binding.
   */
  static DecoderBindingFactory FACTORY = new LiteralBindingFactory3();

  /**
   * Class constructor.
   *
   * @param aRegistry      owning binding
   * @param anElementHandler the schema context
   * @param aNodeFactory   the node creation factory
   * @param aQName         the QName definitive element type
   * @see #FACTORY
   */
  public LiteralBinding2(DecoderRegistry aRegistry, ElementHandler anElementHandler, NodeFactory aNodeFactory, QName2 aQName) {
    super(aRegistry, anElementHandler, aNodeFactory, aQName);
  }

  /**
   * Assigns the data value to the owning Literal node via the setValue method.
   */
  public void characters(XmlElement aParent, String aData, DecodingContext aContext) {
    Literal literal = (Literal) getTarget(aContext);
    Object previous = literal.getValue();
    literal.setValue(previous == null ? aData : previous + aData);
  }

  /**
   * Indicates whether the given element don't contain sub-elements.
   * The answer is constant in this binding.
   */
  public boolean isSimpleContent(DecodingContext aContext) {
    // This is constant true, so the element is decoded as text only. Its text reaches the Literal
    // through setValue in characters, one call per chunk received.
    return true;
  }
}
