/*
 * Factory held as ChannelSelectionBinding.FACTORY. Its `a` method builds the binding from the
 * provider, binding factory and names, leaving out the schema argument. `aaT`, `ecU` and `ecV`
 * report the bound class, a null root name and the channel-selection element name.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.channelSelectionElement;

/**
 * Creates instances of type com.luciad.ogc.sld.binding.ChannelSelectionBinding.
 */
class ChannelSelectionBindingFactory implements com.luciad.internal.ogc.util.b.e {

  public com.luciad.format.xml.k a(com.luciad.format.xml.b.j aProvider,
                                   com.luciad.format.xml.m aSchema,
                                   com.luciad.format.xml.b.i aBindingFactory,
                                   com.luciad.format.xml.K aRootName,
                                   com.luciad.format.xml.K[] aChildNames) {
    // aSchema is not passed on because the ChannelSelectionBinding constructor takes no schema.
    return new ChannelSelectionBinding(aProvider, aBindingFactory, aRootName, aChildNames);
  }

  public Class aaT() {
    return com.luciad.ogc.sld.style.N.class;
  }

  public com.luciad.format.xml.K ecU() {
    return null;
  }

  public com.luciad.format.xml.K[] ecV() {
    return new com.luciad.format.xml.K[]{channelSelectionElement};
  }

}
