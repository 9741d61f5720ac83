/*
 * Registers ContentBinding as the child-list binding for Graphic. It is scoped to the graphic
 * element key and declares no substitute element.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementKey;
import com.luciad.format.xml.ListBindingSchema;
import com.luciad.format.xml.XmlListBinding;
import com.luciad.format.xml.binding.BindingType;
import com.luciad.format.xml.binding.ListBindingContext;
import com.luciad.internal.ogc.util.binding.ChildListBindingFactory;
import com.luciad.ogc.sld.style.Graphic;

/**
 * {@link ChildListBindingFactory Factory} for {@link ContentBinding} instances.
 */
class ContentBindingFactory implements ChildListBindingFactory {

  public XmlListBinding create(ListBindingContext context, ListBindingSchema schema, BindingType type, ElementKey defaultKey, ElementKey[] keys) {
    // As in the other list factories, the schema argument is dropped.
    return new ContentBinding(context, type, defaultKey, keys);
  }

  public Class getType() {
    return com.luciad.ogc.sld.style.Graphic.class;
  }

  public ElementKey getSubstitute() {
    return null;
  }

  public ElementKey[] getChildKeys() {
    // A fresh one-element array is returned on every call.
    return new ElementKey[] { SldQNames.graphicElement };
  }
}
