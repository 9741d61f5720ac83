/*
 * Encoder that reports exactly one attribute. For it, attributeName gives the gml:id name and
 * attributeValue returns the node's data as it is.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.SchemaContext;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.AbstractElementEncoder;
import com.luciad.format.xml.binder.EncoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;

/**
 * Encodes an element with a single {@link FilterConstants#GML_ID} attribute holding the node data.
 */
@Deprecated
class SimpleElementBinding extends AbstractElementEncoder {

  static final ElementParser DESCRIPTOR = new StringNodeFactory();

  public SimpleElementBinding(EncoderRegistry aRegistry, SchemaContext aSchemaCtx,
                              NodeFactory aNodeFactory, QName2 aQName) {
    super(aRegistry, aSchemaCtx, aNodeFactory, aQName);
  }

  /**
   * The index is ignored here and in attributeValue, so every index gives the same name and value.
   * attributeCount of 1 means only index 0 is expected.
   */
  protected QName2 attributeName(XmlElement aParent, XmlNode aNode, int anIx) {
    return FilterConstants.GML_ID;
  }

  protected Object attributeValue(XmlElement aParent, XmlNode aNode, int anIx) {
    return aNode.getData();
  }

  protected int attributeCount(XmlElement aParent, XmlNode aNode) {
    return 1;
  }
}
