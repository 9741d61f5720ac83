/*
 * Supplies FeatureTypeStyleChildWriter instances to the older writer framework for
 * RasterSymbolizer objects, under the raster symbolizer element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlElementWriter;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlWriter;
import com.luciad.format.xml.handler.ElementKind;
import com.luciad.format.xml.handler.EnclosingWriter;
import com.luciad.internal.ogc.util.handler.ElementWriterFactory;
import com.luciad.ogc.sld.style.RasterSymbolizer;

class FeatureTypeStyleWriterFactory implements ElementWriterFactory {

  @Override
  public XmlElementWriter create(EnclosingWriter enclosingWriter,
                                 XmlWriter writer,
                                 ElementKind ownerKind,
                                 XmlName elementName,
                                 XmlName[] paramKeys) {
    // The enclosing writer, owner kind, element name and parameter keys are handed to the new
    // writer unchanged.
    return new FeatureTypeStyleChildWriter(enclosingWriter, ownerKind, elementName, paramKeys);
  }


  @Override
  public Class getTargetClass() {
    // Ties the factory to RasterSymbolizer, and the created writer casts each node's object to
    // that type.
    return RasterSymbolizer.class;
  }

  @Override
  public XmlName getNullKey() {
    return null;
  }

  @Override
  public XmlName[] getChildKeys() {
    // A new one-element array is built on each call.
    return new XmlName[]{SldQNames.rasterSymbolizerElement};
  }
}
