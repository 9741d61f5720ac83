/*
 * Creates DescriptionChildHandler readers for the SLD mark element, passing the factory's own null
 * key and child keys into each new handler.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlDecoder;
import com.luciad.format.xml.XmlElementReader;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.ElementKind;
import com.luciad.format.xml.handler.EnclosingReader;
import com.luciad.internal.ogc.util.handler.ElementReaderFactory;

class DescriptionChildHandlerFactory implements ElementReaderFactory {

  @Override
  public XmlElementReader create(final EnclosingReader enclosingReader,
                                 final XmlDecoder ownerReader,
                                 final ElementKind ownerKind) {
    // The handler receives whatever getNullKey and getChildKeys return: here a null element name
    // and the one-element mark key array.
    return new DescriptionChildHandler(enclosingReader, ownerReader, ownerKind, getNullKey(), getChildKeys());
  }

  @Override
  public XmlName getNullKey() {
    return null;
  }

  @Override
  public XmlName[] getChildKeys() {
    // A new array is returned on each call, so a caller that changes it can't alter the keys seen
    // by later calls.
    return new XmlName[]{SldQNames.markElement};
  }
}
