/*
 * Hands out the shared internal BoundaryDecoder keyed to the upper boundary type. Because create
 * passes getTypeName as the decoder's element type, ReferenceBindingFactory reuses the same
 * decoder class for the lower boundary and differs only in that name. getAdditionalTypeNames
 * returns null, so no other type names are declared.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementDecoder;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;

/**
 * Factory of boundary decoders for the upper boundary type.
 */
class EnvelopeBindingFactory implements DecoderBindingFactory {

  /**
   * Obtains a new binding instance.
   */
  public ElementDecoder create(DecoderRegistry aRootBinding, ElementHandler anElementHandler, NodeFactory aNodeFactory) {
    return new com.luciad.internal.ogc.util.binding.BoundaryDecoder(aRootBinding, anElementHandler, aNodeFactory, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.UPPER_BOUNDARY_TYPE;
  }

  public QName2[] getAdditionalTypeNames() {
    return null;
  }
}
