/*
 * Builds FillReader instances with no default element and a single child element, the external
 * graphic.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.SchemaContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlReadAdapter;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.ReadAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementReaderFactory;

import static com.luciad.ogc.sld.binding.SldElements.externalGraphicElement;

class FillReaderFactory implements ElementReaderFactory {

  public XmlReadAdapter create(ReadAdapterFactory aReaderFactory, SchemaContext aSchemaContext, ContentTypeAdapterFactory aChildContentType) {
    // The reader's own element and expected children come from this factory's two getters, not
    // from the caller.
    return new FillReader(
            aReaderFactory,
            aSchemaContext,
            aChildContentType,
            getDefaultElement(),
            getChildElements()
    );
  }

  public XmlName getDefaultElement() {
    // No default element, so the reader is built with a null self element.
    return null;
  }

  public XmlName[] getChildElements() {
    // A fresh one-element array on every call.
    return new XmlName[]{externalGraphicElement};
  }
}
