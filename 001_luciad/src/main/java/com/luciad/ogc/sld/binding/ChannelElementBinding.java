/*
 * Passes each parsed channel child element to the current channel-selection object. The nested
 * factory builds this binding with the channel-selection element as its only child name. The `a`
 * override gets the current parent object through `bb`, reads the element name through `adg`, and
 * passes the parsed value to the parent with a fixed string key.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.blueChannelElement;
import static com.luciad.ogc.sld.binding.SldElementNames.grayChannelElement;
import static com.luciad.ogc.sld.binding.SldElementNames.greenChannelElement;
import static com.luciad.ogc.sld.binding.SldElementNames.redChannelElement;

@Deprecated
class ChannelElementBinding extends com.luciad.format.xml.b.a {

  static final com.luciad.internal.ogc.util.b.d FACTORY = new ChannelElementBindingFactory();

  public ChannelElementBinding(com.luciad.format.xml.b.k aProvider,
                               com.luciad.format.xml.s aParentBinding,
                               com.luciad.format.xml.b.i aBindingFactory,
                               com.luciad.format.xml.K aRootName,
                               com.luciad.format.xml.K[] aChildNames) {
    super(aProvider, aParentBinding, aBindingFactory, aRootName, aChildNames);
  }

  @Override
  public void a(com.luciad.format.xml.q aBuilder, Object aObject, com.luciad.format.xml.e aContext) {
    com.luciad.ogc.sld.style.N channel = (com.luciad.ogc.sld.style.N) bb(aContext);
    com.luciad.format.xml.K name = aBuilder.adg();
    // Each of the four recognised element names maps to one key string. ChannelSelectionBinding
    // uses these same strings, so renaming a key here breaks the match between reading and
    // writing.
    if (redChannelElement.equals(name)) {
      channel.a("RedChannel", (com.luciad.ogc.sld.b.aR) aObject);
    }
    else if (greenChannelElement.equals(name)) {
      channel.a("GreenChannel", (com.luciad.ogc.sld.b.aR) aObject);
    }
    else if (blueChannelElement.equals(name)) {
      channel.a("BlueChannel", (com.luciad.ogc.sld.b.aR) aObject);
    }
    else if (grayChannelElement.equals(name)) {
      channel.a("GrayChannel", (com.luciad.ogc.sld.b.aR) aObject);
    }
    else {
      // Any other element name throws instead of being dropped, so a new channel element needs its
      // own branch here.
      throw new IllegalArgumentException("Unexpected element " + name);
    }
  }
}
