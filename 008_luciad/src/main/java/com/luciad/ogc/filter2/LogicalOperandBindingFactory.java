/*
 * Registers LogicalOperandBinding for the PropertyIsNull type. Each create call builds a new
 * decoder named with getTypeName. getAdditionalTypeNames returns null, so no additional type names
 * are declared.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementDecoder;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.binder.DecoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.ogc.util.binding.DecoderBindingFactory;

class LogicalOperandBindingFactory implements DecoderBindingFactory {

  public ElementDecoder create(DecoderRegistry aRootBinding, ElementHandler anElementHandler, NodeFactory aNodeFactory) {
    return new LogicalOperandBinding(aRootBinding, anElementHandler, aNodeFactory, getTypeName());
  }

  public QName2 getTypeName() {
    return FilterConstants.PROPERTY_IS_NULL_TYPE;
  }

  public QName2[] getAdditionalTypeNames() {
    return null;
  }

}
