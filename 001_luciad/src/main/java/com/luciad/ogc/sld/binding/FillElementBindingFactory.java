/*
 * Tells the registry how to build a FillElementBinding and which Java type, default element and
 * child elements that binding covers.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementAdapterFactory;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.TypeAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementBindingFactory;
import com.luciad.ogc.sld.style.UserStyle;

import static com.luciad.ogc.sld.binding.SldElements.externalGraphicElement;

class FillElementBindingFactory implements ElementBindingFactory {

  @Override
  public XmlBinding create(TypeAdapterFactory readerFactory, ElementAdapterFactory writerFactory, ContentTypeAdapterFactory childContentType, XmlName self, XmlName[] expectedChildren) {
    return new FillElementBinding(readerFactory, writerFactory, childContentType, self, expectedChildren);
  }

  @Override
  public Class getJavaType() {
    // The type FillElementBinding reads from, through its cast of the parent object.
    return UserStyle.class;
  }

  @Override
  public XmlName getDefaultElement() {
    // No default element is declared.
    return null;
  }

  @Override
  public XmlName[] getChildElements() {
    // A new one-element array on every call, so a caller that changes the array cannot affect
    // later calls.
    return new XmlName[]{externalGraphicElement};
  }
}
