/*
 * Decodes the children of a SelectedChannelType element into a NamedDataObject. The framework
 * calls assignChild once per decoded child, and each call fetches the object under construction
 * from the decoding context and stores the child according to its element name. SourceChannelName
 * becomes the object's text and ContrastEnhancement its contrast enhancement.
 */
package com.luciad.ogc.sld.binding;

/**
 * The implementation of {@link com.luciad.format.xml.binding.AbstractElementDecoder} that handles a {@link com.luciad.ogc.sld.style.NamedDataObject}, i.e. for the SelectedChannelType.
 */
@Deprecated
class SelectedChannelTypeChildBinding extends com.luciad.format.xml.binding.AbstractElementDecoder {

  /**
   * Shared factory that creates this decoder under the SelectedChannelType element name, with no
   * substitutes.
   */
  static final com.luciad.internal.ogc.util.binding.DecoderFactory childFactory = new SelectedChannelTypeChildFactory();

  public SelectedChannelTypeChildBinding(com.luciad.format.xml.binding.DecoderProvider aBindingFactory, com.luciad.format.xml.DecoderSchema aSchema, com.luciad.format.xml.binding.BindingNode aParentBinding, com.luciad.format.xml.QualifiedName aName, com.luciad.format.xml.QualifiedName[] aSubstitutions) {
    super(aBindingFactory, aSchema, aParentBinding, aName, aSubstitutions);
  }

  public void assignChild(com.luciad.format.xml.ElementInfo aNode, Object aChild, com.luciad.format.xml.DecodingContext aContext) {
    // The current object must be a NamedDataObject, or this cast throws ClassCastException.
    com.luciad.ogc.sld.style.NamedDataObject selectedChannelType = (com.luciad.ogc.sld.style.NamedDataObject) getCurrentObject(aContext);
    com.luciad.format.xml.QualifiedName name = aNode.getElementName();
    if (SldQNames.sourceChannelNameElement.equals(name)) {
      selectedChannelType.setText((String) aChild);
    } else if (SldQNames.contrastEnhancementElement.equals(name)) {
      selectedChannelType.setContrastEnhancement((com.luciad.ogc.sld.style.ContrastEnhancement) aChild);
    } else {
      // An unknown child name fails hard instead of being skipped, so supporting a new child
      // element needs a new branch here.
      throw new IllegalArgumentException("Unexpected element " + name);
    }
  }
}
