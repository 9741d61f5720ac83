package com.luciad.ogc.sld.binding;

/**
 * The implementation of {@link com.luciad.internal.ogc.util.binding.EncoderFactory} for creating bindings that bind known elements to their corresponding objects.
 */
class SelectedChannelTypeElementFactory implements com.luciad.internal.ogc.util.binding.EncoderFactory {
  public com.luciad.format.xml.ElementEncoder createBinding(com.luciad.format.xml.binding.EncoderProvider aBindingFactory, com.luciad.format.xml.EncoderSchema aSchema, com.luciad.format.xml.binding.BindingNode aParentBinding, com.luciad.format.xml.QualifiedName aName, com.luciad.format.xml.QualifiedName[] aSubstitutions) {
    // The returned encoder gets the provider, schema, parent binding and element name; the
    // substitution names are not passed on.
    return new DescriptionWriter(aBindingFactory, aSchema, aParentBinding, aName);
  }

  public Class getBoundClass() {
    // Encoders from this factory are chosen for NamedDataObject instances.
    return com.luciad.ogc.sld.style.NamedDataObject.class;
  }

  public com.luciad.format.xml.QualifiedName getElementName() {
    // Indicates that element 'selectedChannelTypeElement' is a global element that can be referenced.
    return SldQNames.selectedChannelTypeElement;
  }

  public com.luciad.format.xml.QualifiedName[] getSubstitutes() {
    // No substitute names, so the element is matched only by the global name from getElementName.
    return null;
  }
}
