/*
 * Builds ContentChildBinding instances and passes this factory's own default key and child keys in
 * at creation time.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.BindingSchema;
import com.luciad.format.xml.ElementKey;
import com.luciad.format.xml.XmlChildBinding;
import com.luciad.format.xml.binding.BindingType;
import com.luciad.format.xml.binding.ChildBindingContext;
import com.luciad.internal.ogc.util.binding.ChildBindingFactory;

/**
 * {@link ChildBindingFactory Factory} for
 * {@link ContentChildBinding ContentChildBinding}
 * instances.
 */
class ContentChildFactory implements ChildBindingFactory {

  public XmlChildBinding create(ChildBindingContext context, BindingSchema schema, BindingType type) {
    // The keys come from the getters on every call: a null default key and the graphic element as
    // the only child key.
    return new ContentChildBinding(
      context, schema, type,
      getDefaultKey(), getChildKeys());
  }

  public ElementKey getDefaultKey() {
    // null means no default element key is set for these bindings.
    return null;
  }

  public ElementKey[] getChildKeys() {
    return new ElementKey[] { SldQNames.graphicElement };
  }
}
