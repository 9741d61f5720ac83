/*
 * Tells the registry how to build a SymbolizerElementBinding for the CssFillStyle type, with the
 * fill element as its only child element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementAdapterFactory;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.TypeAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementBindingFactory;
import com.luciad.ogc.sld.style.CssFillStyle;

import static com.luciad.ogc.sld.binding.SldElements.fillElement;

class SymbolizerElementBindingFactory implements ElementBindingFactory {


  @Override
  public XmlBinding create(TypeAdapterFactory aTypeFactory, ElementAdapterFactory aElementFactory, ContentTypeAdapterFactory aParentContentTypeAdapterFactory, XmlName aBinderElement, XmlName[] aHandledElements) {
    // Passes on the type factory, the parent content-type factory, the binder element and the
    // handled elements.
    return new SymbolizerElementBinding(aTypeFactory, aParentContentTypeAdapterFactory, aBinderElement, aHandledElements);
  }

  @Override
  public Class getJavaType() {
    // Matches the cast SymbolizerElementBinding applies to its content object.
    return CssFillStyle.class;
  }

  @Override
  public XmlName getDefaultElement() {
    // No default element is declared.
    return null;
  }

  @Override
  public XmlName[] getChildElements() {
    // A fresh one-element array on every call.
    return new XmlName[]{fillElement};
  }
}
