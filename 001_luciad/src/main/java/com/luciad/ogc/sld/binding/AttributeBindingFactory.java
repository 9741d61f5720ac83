/*
 * Registers AttributeBinding for DefaultMark objects. getType names the handled class, create
 * builds the binding, and getChildKeys names the element it applies to.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementKey;
import com.luciad.format.xml.ListBindingSchema;
import com.luciad.format.xml.XmlListBinding;
import com.luciad.format.xml.binding.BindingType;
import com.luciad.format.xml.binding.ListBindingContext;
import com.luciad.internal.ogc.util.binding.ChildListBindingFactory;
import com.luciad.ogc.sld.style.DefaultMark;

/**
 * {@link ChildListBindingFactory Factory} for {@link AttributeBinding}
 * instances.
 */
class AttributeBindingFactory implements ChildListBindingFactory {

  public XmlListBinding create(ListBindingContext context, ListBindingSchema schema, BindingType type, ElementKey defaultKey, ElementKey[] keys) {
    // The schema argument is not passed on; the binding receives only the context, type and keys.
    return new AttributeBinding(context, type, defaultKey, keys);
  }

  public Class getType() {
    return DefaultMark.class;
  }

  public ElementKey getSubstitute() {
    // No substitution element is declared for this binding.
    return null;
  }

  public ElementKey[] getChildKeys() {
    // A new array is built on each call, so a caller that changes it does not affect later calls.
    return new ElementKey[] { SldQNames.haloElement };
  }
}
