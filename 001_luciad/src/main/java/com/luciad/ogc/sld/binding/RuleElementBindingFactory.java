/*
 * Tells the registry how to build a RuleElementBinding for the FeatureTypeStyle type, listing the
 * feature type style element as its only child element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementAdapterFactory;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.TypeAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementBindingFactory;
import com.luciad.ogc.sld.style.FeatureTypeStyle;

import static com.luciad.ogc.sld.binding.SldElements.featureTypeStyleElement;

class RuleElementBindingFactory implements ElementBindingFactory {

  @Override
  public XmlBinding create(TypeAdapterFactory aTypeFactory,
                           ElementAdapterFactory aElementFactory,
                           ContentTypeAdapterFactory aParentContentTypeAdapterFactory,
                           XmlName aBinderElement,
                           XmlName[] aHandledElements) {
    // Passes on the type factory, the parent content-type factory, the binder element and the
    // handled elements. The element adapter factory is not among the arguments passed.
    return new RuleElementBinding(aTypeFactory,
                                 aParentContentTypeAdapterFactory,
                                 aBinderElement,
                                 aHandledElements);
  }

  @Override
  public Class getJavaType() {
    // Matches the cast RuleElementBinding applies to its parent object.
    return FeatureTypeStyle.class;
  }

  @Override
  public XmlName getDefaultElement() {
    // No default element is declared.
    return null;
  }

  @Override
  public XmlName[] getChildElements() {
    // A fresh one-element array on every call.
    return new XmlName[]{featureTypeStyleElement};
  }
}
