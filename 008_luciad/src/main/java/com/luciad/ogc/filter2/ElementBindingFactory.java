/*
 * Supplies a FilterContentHandler as the decoder for the top-level filter type. Each create call
 * builds a new handler named with getTypeName. getAdditionalTypeNames returns null, so no
 * additional type names are declared.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementDecoder;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;

class ElementBindingFactory implements DecoderBindingFactory {

  public ElementDecoder create(DecoderRegistry aRootBinding, ElementHandler anElementHandler, NodeFactory aNodeFactory) {
    return new FilterContentHandler(aRootBinding, anElementHandler, aNodeFactory, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.FILTER_TYPE;
  }

  public QName2[] getAdditionalTypeNames() {
    return null;
  }
}
