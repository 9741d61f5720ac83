/*
 * Produces generic child bindings limited to the graphic fill element, with no default key.
 * ContentFactoryHolder keeps one instance of it.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.BindingSchema;
import com.luciad.format.xml.ElementKey;
import com.luciad.format.xml.XmlChildBinding;
import com.luciad.format.xml.binding.BindingType;
import com.luciad.format.xml.binding.ChildBindingContext;
import com.luciad.internal.ogc.util.binding.ChildBindingFactory;
import com.luciad.internal.ogc.util.binding.GenericChildBinding;

class ContentRefFactory implements ChildBindingFactory {

  public XmlChildBinding create(ChildBindingContext context, BindingSchema schema, BindingType type) {
    return new GenericChildBinding(context, schema, type,
                                                 getDefaultKey(), getChildKeys());
  }

  public ElementKey getDefaultKey() {
    return null;
  }

  public ElementKey[] getChildKeys() {
    // A new one-element array is built on every call.
    return new ElementKey[] {
      SldQNames.graphicFillElement,
    };
  }
}
