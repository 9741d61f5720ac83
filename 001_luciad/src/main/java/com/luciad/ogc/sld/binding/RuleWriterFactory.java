/*
 * Supplies element writers to the older writer framework for LineSymbolizer objects, under the SLD
 * line symbolizer element; create builds a PairBinder from all five arguments it receives.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlElementWriter;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlWriter;
import com.luciad.format.xml.handler.ElementKind;
import com.luciad.format.xml.handler.EnclosingWriter;
import com.luciad.internal.ogc.util.handler.ElementWriterFactory;
import com.luciad.ogc.sld.style.LineSymbolizer;

class RuleWriterFactory implements ElementWriterFactory {

  @Override
  public XmlElementWriter create(final EnclosingWriter enclosingWriter,
                                 final XmlWriter owner,
                                 final ElementKind ownerKind,
                                 final XmlName elementName,
                                 final XmlName[] paramKeys) {
    // Every argument, including the owner writer, is handed to the PairBinder constructor
    // unchanged.
    return new PairBinder(enclosingWriter, owner, ownerKind, elementName, paramKeys);
  }

  @Override
  public Class getTargetClass() {
    // Ties the factory to LineSymbolizer objects.
    return LineSymbolizer.class;
  }

  @Override
  public XmlName getNullKey() {
    return null;
  }

  @Override
  public XmlName[] getChildKeys() {
    // A new one-element array is built on each call.
    return new XmlName[]{SldQNames.lineSymbolizerElement};
  }
}
