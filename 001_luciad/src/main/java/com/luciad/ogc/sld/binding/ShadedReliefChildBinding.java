/*
 * Decodes the children of a ShadedRelief element into a ValueDataObject. For each decoded child,
 * assignChild takes the object under construction from the context and routes the value by element
 * name: BrightnessOnly sets the enabled flag and ReliefFactor sets the size.
 */
package com.luciad.ogc.sld.binding;

/**
 * The implementation of {@link com.luciad.format.xml.binding.AbstractElementDecoder} that handles a {@link com.luciad.ogc.sld.style.ValueDataObject}, i.e. for the ShadedRelief element.
 */
@Deprecated
class ShadedReliefChildBinding extends com.luciad.format.xml.binding.AbstractElementDecoder {

  /**
   * The factory has no global element name and registers this decoder only as a substitute for
   * ShadedRelief.
   */
  static final com.luciad.internal.ogc.util.binding.DecoderFactory childFactory = new ShadedReliefChildFactory();

  public ShadedReliefChildBinding(com.luciad.format.xml.binding.DecoderProvider aBindingFactory, com.luciad.format.xml.DecoderSchema aSchema, com.luciad.format.xml.binding.BindingNode aParentBinding, com.luciad.format.xml.QualifiedName aName, com.luciad.format.xml.QualifiedName[] aSubstitutions) {
    super(aBindingFactory, aSchema, aParentBinding, aName, aSubstitutions);
  }

  public void assignChild(com.luciad.format.xml.ElementInfo aNode, Object aChild, com.luciad.format.xml.DecodingContext aContext) {
    com.luciad.ogc.sld.style.ValueDataObject shadedRelief = (com.luciad.ogc.sld.style.ValueDataObject) getCurrentObject(aContext);
    com.luciad.format.xml.QualifiedName name = aNode.getElementName();
    if (SldQNames.brightnessOnlyElement.equals(name)) {
      shadedRelief.setEnabled((Boolean) aChild);
    } else if (SldQNames.reliefFactorElement.equals(name)) {
      // Any Number is accepted and widened to double, so an Integer 3 is stored as size 3.0.
      shadedRelief.setSize(((Number) aChild).doubleValue());
    } else {
      // Any other child name throws, so unexpected content is not silently dropped.
      throw new IllegalArgumentException("Unexpected element " + name);
    }
  }
}
