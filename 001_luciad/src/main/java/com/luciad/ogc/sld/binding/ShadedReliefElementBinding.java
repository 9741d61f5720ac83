/*
 * Encodes a ValueDataObject as a ShadedRelief element with exactly two children in a fixed order.
 * Index 0 is BrightnessOnly, taken from isEnabled, and index 1 is ReliefFactor, taken from
 * getSize. getChildCount, getChildName and getChildValue must agree on each index, so adding or
 * reordering a child means changing all three together.
 */
package com.luciad.ogc.sld.binding;

/**
 * The implementation of {@link com.luciad.format.xml.binding.AbstractElementEncoder} that binds the ShadedRelief element with the {@link com.luciad.ogc.sld.style.ValueDataObject}.
 */
@Deprecated
class ShadedReliefElementBinding extends com.luciad.format.xml.binding.AbstractElementEncoder {

  /**
   * Shared factory that builds this encoder for ValueDataObject as a substitute for ShadedRelief.
   */
  public static com.luciad.internal.ogc.util.binding.EncoderFactory elementFactory = new ShadedReliefElementFactory();

  public ShadedReliefElementBinding(com.luciad.format.xml.binding.EncoderProvider aBindingFactory, com.luciad.format.xml.binding.BindingNode aParentBinding, com.luciad.format.xml.QualifiedName aName, com.luciad.format.xml.QualifiedName[] aSubstitutions) {
    super(aBindingFactory, aParentBinding, aName, aSubstitutions);
  }

  protected Object getChildValue(com.luciad.format.xml.ElementInfo aContext, com.luciad.format.xml.EncodingNode aNode, int aIndex) {
    com.luciad.ogc.sld.style.ValueDataObject valueDataObject = (com.luciad.ogc.sld.style.ValueDataObject) aNode.getObject();
    switch (aIndex) {
      case 0:
        // Maps the boolean onto the Boolean constants.
        return valueDataObject.isEnabled() ? Boolean.TRUE : Boolean.FALSE;
      case 1:
      // Every index other than 0 falls through to the size. With a child count of 2, index 1 is
      // the only such case.
      default:
        return valueDataObject.getSize();
    }
  }

  protected boolean allowsEmpty(com.luciad.format.xml.ElementInfo aContext, com.luciad.format.xml.EncodingNode aNode) {
    // Accepts a ShadedRelief with no content for every node.
    return true;
  }

  protected int getChildCount(com.luciad.format.xml.ElementInfo aContext, com.luciad.format.xml.EncodingNode aNode) {
    // The count is fixed at 2 whatever the object holds.
    return 2;
  }

  protected com.luciad.format.xml.QualifiedName getChildName(com.luciad.format.xml.ElementInfo aContext, com.luciad.format.xml.EncodingNode aNode, int aIndex) {
    switch (aIndex) {
      case 0:
        return SldQNames.brightnessOnlyElement;
      case 1:
      // Mirrors the value switch: any index other than 0 is named ReliefFactor.
      default:
        return SldQNames.reliefFactorElement;
    }
  }
}
