/*
 * Creates RuleChildHandler readers for the SLD line symbolizer element, passing the factory's null
 * key and child keys into each handler.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlDecoder;
import com.luciad.format.xml.XmlElementReader;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.ElementKind;
import com.luciad.format.xml.handler.EnclosingReader;
import com.luciad.internal.ogc.util.handler.ElementReaderFactory;

class RuleChildWriterFactory implements ElementReaderFactory {

  @Override
  public XmlElementReader create(final EnclosingReader enclosingReader,
                                 final XmlDecoder ownerReader,
                                 final ElementKind ownerKind) {
    // The handler gets a null element name and the one-element line symbolizer key array from the
    // two methods below.
    return new RuleChildHandler(enclosingReader, ownerReader, ownerKind, getNullKey(), getChildKeys());
  }

  @Override
  public XmlName getNullKey() {
    return null;
  }

  @Override
  public XmlName[] getChildKeys() {
    // A fresh array is returned on each call.
    return new XmlName[]{SldQNames.lineSymbolizerElement};
  }
}
