/*
 * Creates ChannelElementBinding instances with a null root name and the channel-selection element
 * as the only child name; one instance is held as ChannelElementBinding.FACTORY.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.channelSelectionElement;

class ChannelElementBindingFactory implements com.luciad.internal.ogc.util.b.d {
  @Override
  public com.luciad.format.xml.n a(com.luciad.format.xml.b.k aProvider,
                                   com.luciad.format.xml.s aParentBinding,
                                   com.luciad.format.xml.b.i aBindingFactory) {
    return new ChannelElementBinding(aProvider, aParentBinding, aBindingFactory, aaU(), ecX());
  }

  @Override
  public com.luciad.format.xml.K aaU() {
    // A null return means `a` passes a null root name to the binding constructor.
    return null;
  }

  @Override
  public com.luciad.format.xml.K[] ecX() {
    // A new array on every call, so changing a returned array cannot affect later bindings.
    return new com.luciad.format.xml.K[]{
        channelSelectionElement
    };
  }
}
