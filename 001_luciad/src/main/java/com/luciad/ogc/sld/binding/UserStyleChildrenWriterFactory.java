/*
 * Creates UserStyleChildrenWriter encoders for PolygonSymbolizer2 objects. The provider argument
 * is ignored, and the key and child keys it is given are passed through. The factory's getters
 * report a null key and the text-symbolizer element as the sole child key, with one new array per
 * call.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlEncoderProvider;
import com.luciad.format.xml.XmlObjectEncoder;
import com.luciad.format.xml.support.EncoderLibrary;
import com.luciad.format.xml.support.TypeMapping;
import com.luciad.internal.ogc.util.factory.EncoderFactory;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;

class UserStyleChildrenWriterFactory implements EncoderFactory {
  public XmlObjectEncoder create(EncoderLibrary library, XmlEncoderProvider provider, TypeMapping mapping,
                                 XmlElementName key, XmlElementName[] childKeys) {
    return new UserStyleChildrenWriter(library, mapping, key, childKeys);
  }

  public Class getTargetClass() {
    return PolygonSymbolizer2.class;
  }

  public XmlElementName getNullKey() {
    return null;
  }

  public XmlElementName[] getChildKeys() {
    return new XmlElementName[]{SldQNames.textSymbolizerElement};
  }
}
