/*
 * Builds RuleReader instances with no default element and the feature type style element as their
 * only child element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.SchemaContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlReadAdapter;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.ReadAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementReaderFactory;

import static com.luciad.ogc.sld.binding.SldElements.featureTypeStyleElement;

class RuleReaderFactory implements ElementReaderFactory {
  public XmlReadAdapter create(ReadAdapterFactory aReaderFactory, SchemaContext aContext, ContentTypeAdapterFactory aChildContentType) {
    // The reader's own element and expected children come from this factory's two getters.
    return new RuleReader(
            aReaderFactory,
            aContext,
            aChildContentType,
            getDefaultElement(),
            getChildElements()
    );
  }

  public XmlName getDefaultElement() {
    // No default element, so the reader's self element is null.
    return null;
  }

  public XmlName[] getChildElements() {
    // A fresh one-element array on every call.
    return new XmlName[]{featureTypeStyleElement};
  }
}
