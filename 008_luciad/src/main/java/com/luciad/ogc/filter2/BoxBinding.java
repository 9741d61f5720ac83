package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.SchemaContext;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.AbstractElementEncoder;
import com.luciad.format.xml.binder.EncoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.ogc.filter.BoundingBox;

/**
 *  This class encodes a {@link BoundingBox} as a property name followed by a gml:Box.
 */
@Deprecated
class BoxBinding extends AbstractElementEncoder {

  /** Descriptor that creates this binding. */
  static final ElementParser DESCRIPTOR = new BoxBindingDescriptor();

  /**
   * The encoder of the gml:Box child element.
   */
  private ElementEncoder childHelper;

  /**
   * Class constructor.
   *
   * @param aRegistry      owning binding
   * @param aSchemaCtx     the schema context
   * @param aNodeFactory   the node creation factory
   * @param aQName         the QName definitive element type
   * @see #DESCRIPTOR
   */
  public BoxBinding(EncoderRegistry aRegistry, SchemaContext aSchemaCtx, NodeFactory aNodeFactory, QName2 aQName) {
    super(aRegistry, aSchemaCtx, aNodeFactory, aQName);
    // The box encoder is created once per binding and reused for every gml:Box child.
    childHelper = createChildHelper(aRegistry, aSchemaCtx, aNodeFactory);
  }

  /**
   * Builds the child binder for this binding.
   *
   * @param aRegistry    owning binding
   * @param aSchemaCtx   the schema context
   * @param aNodeFactory the node creation factory
   * @return the child binding.
   */
  protected ElementEncoder createChildHelper(EncoderRegistry aRegistry, SchemaContext aSchemaCtx, NodeFactory aNodeFactory) {
    // Overrides can supply another box encoder. This method is called from the constructor, so an
    // override runs before the subclass's own fields are initialized.
    return new BoxDecoder(aRegistry, aSchemaCtx, aNodeFactory);
  }

  @Override
  protected ElementEncoder childEncoder(XmlElement aParent, XmlNode aNode, int anIx) {
    // Index 0, the property name, uses the default encoder lookup. Every other index uses the box
    // helper.
    if (anIx == 0) {
      return super.childEncoder(aParent, aNode, anIx);
    }
    return childHelper;
  }

  protected QName2 childName(XmlElement aParent, XmlNode aNode, int anIx) {
    if (anIx == 0) {
      return FilterConstants.PROPERTY_NAME;
    } else {
      return QName2.create("http://www.opengis.net/gml", "Box");
    }
  }

  /**
   * There are always two children, property name then box, so the else branches only ever see
   * index 1.
   */
  protected int childCount(XmlElement aParent, XmlNode aNode) {
    return 2;
  }

  protected Object childValue(XmlElement aParent, XmlNode aNode, int anIx) {
    // The node data must be a BoundingBox. Anything else throws ClassCastException.
    BoundingBox bb = (BoundingBox) aNode.getData();
    if (anIx == 0) {
      return bb.getPropertyName();
    } else {
      return bb.getBounds();
    }
  }

}
