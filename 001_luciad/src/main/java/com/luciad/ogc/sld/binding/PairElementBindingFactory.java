/*
 * Creates PairElementBinding encoders for OpacityRange objects. The provider argument is ignored,
 * and the given key and child keys are passed straight through. The factory's own getters report a
 * null key and the anchor-point element as the only child key, with a new array built on each
 * call.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlEncoderProvider;
import com.luciad.format.xml.XmlObjectEncoder;
import com.luciad.format.xml.support.EncoderLibrary;
import com.luciad.format.xml.support.TypeMapping;
import com.luciad.internal.ogc.util.factory.EncoderFactory;
import com.luciad.ogc.sld.style.OpacityRange;

class PairElementBindingFactory implements EncoderFactory {
  public XmlObjectEncoder create(EncoderLibrary library, XmlEncoderProvider provider, TypeMapping mapping,
                                 XmlElementName key, XmlElementName[] childKeys) {
    return new PairElementBinding(library, mapping, key, childKeys);
  }

  public Class getTargetClass() {
    return OpacityRange.class;
  }

  public XmlElementName getNullKey() {
    return null;
  }

  public XmlElementName[] getChildKeys() {
    return new XmlElementName[]{SldQNames.anchorPointElement};
  }
}
