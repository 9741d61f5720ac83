/*
 * Supplies DescriptionElementWriter instances to the older writer framework for objects of class
 * Mark, under the SLD mark element; create passes every argument it receives straight to the new
 * writer.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlElementWriter;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlWriter;
import com.luciad.format.xml.handler.ElementKind;
import com.luciad.format.xml.handler.EnclosingWriter;
import com.luciad.internal.ogc.util.handler.ElementWriterFactory;
import com.luciad.ogc.sld.style.Mark;

class DescriptionElementWriterFactory implements ElementWriterFactory {

  @Override
  public XmlElementWriter create(EnclosingWriter enclosingWriter,
                                 XmlWriter ownerWriter,
                                 ElementKind ownerKind,
                                 XmlName elementName,
                                 XmlName[] paramKeys) {
    return new DescriptionElementWriter(enclosingWriter, ownerWriter, ownerKind, elementName, paramKeys);
  }

  @Override
  public Class getTargetClass() {
    // The target class ties this factory to Mark objects, and the writer it creates casts each
    // node's object to Mark.
    return Mark.class;
  }

  @Override
  public XmlName getNullKey() {
    return null;
  }

  @Override
  public XmlName[] getChildKeys() {
    // A fresh one-element array holding the mark element name is built on every call.
    return new XmlName[]{SldQNames.markElement};
  }
}
