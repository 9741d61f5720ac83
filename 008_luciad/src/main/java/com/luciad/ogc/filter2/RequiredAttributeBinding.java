/*
 * Decodes an element whose gml:id attribute is mandatory. handleAttributes reads that attribute
 * and passes its value, together with the decoding context, to assignId of the AbstractIdDecoder
 * base.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.DecodingContext;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.AbstractIdDecoder;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;
import com.luciad.util.PropertyMap;

/**
 * Handles elements with a single required gml:id attribute.
 */
@Deprecated
class RequiredAttributeBinding extends AbstractIdDecoder {

  static DecoderBindingFactory FACTORY = new RequiredAttributeBindingFactory();

  public RequiredAttributeBinding(DecoderRegistry aRegistry, ElementHandler anElementHandler,
                                  NodeFactory aNodeFactory, QName2 aQName) {
    super(aRegistry, anElementHandler, aNodeFactory, aQName);
  }

  protected void handleAttributes(XmlElement aParent, PropertyMap aAttrs, DecodingContext aContext) {
    String id = (String) aAttrs.get(FilterConstants.GML_ID);
    // Only a missing attribute is rejected, with an IllegalArgumentException that names the
    // attribute. Any value that is present goes to assignId unchecked.
    if (null == id) {
      throw new IllegalArgumentException("Missing attribute : " + FilterConstants.GML_ID);
    }
    assignId(id, aContext);
  }
}
