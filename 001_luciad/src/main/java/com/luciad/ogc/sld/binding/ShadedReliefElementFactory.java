package com.luciad.ogc.sld.binding;

/**
 * The implementation of {@link com.luciad.internal.ogc.util.binding.EncoderFactory} for creating bindings that bind known elements to their corresponding objects.
 */
class ShadedReliefElementFactory implements com.luciad.internal.ogc.util.binding.EncoderFactory {

  public com.luciad.format.xml.ElementEncoder createBinding(com.luciad.format.xml.binding.EncoderProvider aBindingFactory, com.luciad.format.xml.EncoderSchema aSchema, com.luciad.format.xml.binding.BindingNode aParentBinding, com.luciad.format.xml.QualifiedName aName, com.luciad.format.xml.QualifiedName[] aSubstitutions) {
    // Substitutions are passed through; this encoder takes no schema.
    return new ShadedReliefElementBinding(aBindingFactory, aParentBinding, aName, aSubstitutions);
  }

  public Class getBoundClass() {
    // Encoders from this factory are chosen for ValueDataObject instances.
    return com.luciad.ogc.sld.style.ValueDataObject.class;
  }

  public com.luciad.format.xml.QualifiedName getElementName() {
    // Indicates that element 'shadedReliefElement' is not a global element that can be referenced.
    return null;
  }

  public com.luciad.format.xml.QualifiedName[] getSubstitutes() {
    // ShadedRelief is matched only through this substitute list, since getElementName returns
    // null.
    return new com.luciad.format.xml.QualifiedName[]{
        SldQNames.shadedReliefElement
    };
  }
}
