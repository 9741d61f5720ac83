package com.luciad.ogc.sld.binding;

/**
 * The implementation of {@link com.luciad.internal.ogc.util.binding.DecoderFactory} for creating bindings that bind known child elements to their corresponding objects.
 */
class ShadedReliefChildFactory implements com.luciad.internal.ogc.util.binding.DecoderFactory {

  public com.luciad.format.xml.ElementDecoder createChildBinding(com.luciad.format.xml.binding.DecoderProvider aBindingFactory, com.luciad.format.xml.DecoderSchema aSchema, com.luciad.format.xml.binding.BindingNode aParentBinding) {
    // Each call makes a new decoder with no global name and ShadedRelief as its only substitute.
    return new ShadedReliefChildBinding(aBindingFactory, aSchema, aParentBinding, getElementName(), getSubstitutes());
  }

  public com.luciad.format.xml.QualifiedName getElementName() {
    // Indicates that element 'shadedReliefElement' is not a global element that can be referenced.
    return null;
  }

  public com.luciad.format.xml.QualifiedName[] getSubstitutes() {
    // ShadedRelief is matched only through this list, since getElementName returns null.
    return new com.luciad.format.xml.QualifiedName[]{
        SldQNames.shadedReliefElement
    };
  }
}
