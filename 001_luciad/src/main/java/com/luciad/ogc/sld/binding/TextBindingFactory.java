/*
 * Creates TextBinding instances whose default key is the parameter value type element and which
 * declare no child keys.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.BindingSchema;
import com.luciad.format.xml.ElementKey;
import com.luciad.format.xml.XmlChildBinding;
import com.luciad.format.xml.binding.BindingType;
import com.luciad.format.xml.binding.ChildBindingContext;
import com.luciad.internal.ogc.util.binding.ChildBindingFactory;

/**
 * {@link ChildBindingFactory Factory} for {@link TextBinding}
 * instances.
 */
class TextBindingFactory implements ChildBindingFactory {

  public XmlChildBinding create(ChildBindingContext context, BindingSchema schema, BindingType type) {
    return new TextBinding(
      context, schema, type,
      getDefaultKey(), getChildKeys());
  }

  public ElementKey getDefaultKey() {
    return SldQNames.parameterValueTypeElement;
  }

  public ElementKey[] getChildKeys() {
    // Returns null rather than an empty array, and create passes it on unchanged.
    return null;
  }
}
