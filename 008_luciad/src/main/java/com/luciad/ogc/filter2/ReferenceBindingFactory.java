/*
 * Hands out the shared internal BoundaryDecoder keyed to the lower boundary type. create passes
 * getTypeName as the decoder's element type, which is the only difference from
 * EnvelopeBindingFactory, the factory for the upper boundary. getAdditionalTypeNames returns null,
 * so no extra type names are declared.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementDecoder;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;

/**
 * Factory of boundary decoders for the lower boundary type.
 */
class ReferenceBindingFactory implements DecoderBindingFactory {

  /**
   * Obtains a new binding instance.
   */
  public ElementDecoder create(DecoderRegistry aRootBinding, ElementHandler anElementHandler, NodeFactory aNodeFactory) {
    return new com.luciad.internal.ogc.util.binding.BoundaryDecoder(aRootBinding, anElementHandler, aNodeFactory, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.LOWER_BOUNDARY_TYPE;
  }

  public QName2[] getAdditionalTypeNames() {
    return null;
  }
}
