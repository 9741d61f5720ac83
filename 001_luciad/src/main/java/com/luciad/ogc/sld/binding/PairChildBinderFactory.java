/*
 * Creates PairChildBinder decoders with a null key and a fresh one-element child-key array holding
 * the anchor-point element name. These are the same names that PairElementBindingFactory reports
 * for encoding.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlDecoderProvider;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlObjectDecoder;
import com.luciad.format.xml.support.DecoderLibrary;
import com.luciad.format.xml.support.TypeMapping;
import com.luciad.internal.ogc.util.factory.DecoderFactory;

class PairChildBinderFactory implements DecoderFactory {

  public XmlObjectDecoder create(DecoderLibrary library, XmlDecoderProvider provider, TypeMapping mapping) {
    return new PairChildBinder(library, provider, mapping, getNullKey(), getChildKeys());
  }

  public XmlElementName getNullKey() {
    return null;
  }

  public XmlElementName[] getChildKeys() {
    // A new array per call keeps callers from sharing one mutable array.
    return new XmlElementName[]{SldQNames.anchorPointElement};
  }
}
