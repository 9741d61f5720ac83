package com.luciad.ogc.sld.binding;

/**
 * The implementation of {@link com.luciad.internal.ogc.util.binding.DecoderFactory} for creating bindings that bind known child elements to their corresponding objects.
 */
class SelectedChannelTypeChildFactory implements com.luciad.internal.ogc.util.binding.DecoderFactory {
  public com.luciad.format.xml.ElementDecoder createChildBinding(com.luciad.format.xml.binding.DecoderProvider aBindingFactory, com.luciad.format.xml.DecoderSchema aSchema, com.luciad.format.xml.binding.BindingNode aParentBinding) {
    // Each call makes a new decoder that uses this factory's global name and its null substitutes.
    return new SelectedChannelTypeChildBinding(aBindingFactory, aSchema, aParentBinding, getElementName(), getSubstitutes());
  }

  public com.luciad.format.xml.QualifiedName getElementName() {
    // Indicates that element 'selectedChannelTypeElement' is a global element that can be referenced.
    return SldQNames.selectedChannelTypeElement;
  }

  public com.luciad.format.xml.QualifiedName[] getSubstitutes() {
    // No substitution group, so the element is matched only as SelectedChannelType.
    return null;
  }
}
