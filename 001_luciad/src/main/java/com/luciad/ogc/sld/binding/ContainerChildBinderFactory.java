/*
 * Creates ContainerChildBinder decoders with a null key and a one-element child-key array that
 * holds only the styled-layer-descriptor element name.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlDecoderProvider;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlObjectDecoder;
import com.luciad.format.xml.support.DecoderLibrary;
import com.luciad.format.xml.support.TypeMapping;
import com.luciad.internal.ogc.util.factory.DecoderFactory;

class ContainerChildBinderFactory implements DecoderFactory {
  public XmlObjectDecoder create(DecoderLibrary library, XmlDecoderProvider provider, TypeMapping mapping) {
    return new ContainerChildBinder(library, provider, mapping, getNullKey(), getChildKeys());
  }

  public XmlElementName getNullKey() {
    return null;
  }

  public XmlElementName[] getChildKeys() {
    // A new array is built on each call, so a caller that changes it doesn't affect decoders
    // created later.
    return new XmlElementName[]{SldQNames.styledLayerDescriptorElement};
  }
}
