/*
 * Builds a FeatureTypeStyleChildHandler for an enclosing reader, with no null key and a single
 * accepted child key, the raster symbolizer element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlDecoder;
import com.luciad.format.xml.XmlElementReader;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.ElementKind;
import com.luciad.format.xml.handler.EnclosingReader;
import com.luciad.internal.ogc.util.handler.ElementReaderFactory;

class ExpressionReaderFactory implements ElementReaderFactory {
  public XmlElementReader create(EnclosingReader enclosingReader, XmlDecoder ownerReader, ElementKind ownerKind) {
    return new FeatureTypeStyleChildHandler(enclosingReader, ownerReader, ownerKind, getNullKey(), getChildKeys());
  }

  public XmlName getNullKey() {
    return null;
  }

  /**
   * A new array is built on every call, so a caller that changes the returned array does not
   * affect later calls.
   */
  public XmlName[] getChildKeys() {
    return new XmlName[]{
        SldQNames.rasterSymbolizerElement,
    };
  }
}
