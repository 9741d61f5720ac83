/*
 * Creates LiteralBinding2 decoders for the literal type. Each call to create returns a new decoder
 * whose element type comes from getTypeName. getAdditionalTypeNames returns null, so no other type
 * names are declared for literals.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementDecoder;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;

/**
 * Factory for {@link LiteralBinding2} instances.
 */
class LiteralBindingFactory3 implements DecoderBindingFactory {

  /**
   * Obtains a new binding instance.
   */
  public ElementDecoder create(DecoderRegistry aRootBinding, ElementHandler anElementHandler, NodeFactory aNodeFactory) {
    return new LiteralBinding2(aRootBinding, anElementHandler, aNodeFactory, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.LITERAL_TYPE;
  }

  public QName2[] getAdditionalTypeNames() {
    return null;
  }
}
