/*
 * Registers ChoiceBinding for the PropertyIsBetween type. Each create call builds a fresh decoder
 * named with getTypeName. getAdditionalTypeNames returns null rather than an empty array, so no
 * extra type names are declared.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementDecoder;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;

class  ChoiceBindingFactory implements DecoderBindingFactory {

  public ElementDecoder create(DecoderRegistry aRootBinding, ElementHandler anElementHandler, NodeFactory aNodeFactory) {
    return new ChoiceBinding(aRootBinding, anElementHandler, aNodeFactory, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.PROPERTY_IS_BETWEEN_TYPE;
  }

  public QName2[] getAdditionalTypeNames() {
    return null;
  }

}
