/*
 * Decodes a contrast enhancement element into a ContrastEnhancement through the older binder
 * framework. getChildBinding tells the decoding manager which binder reads each child element.
 * setChildProperty then records each decoded value on the target taken from the parent sink.
 * Normalize and Histogram share one value binder, and only their element name matters.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.DecoderSpecFactory;
import com.luciad.format.xml.DecodingBinder;
import com.luciad.format.xml.ElementName;
import com.luciad.format.xml.PropertySink;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.Binding;
import com.luciad.format.xml.binder.ComplexDecodingBinder;
import com.luciad.format.xml.binder.DecodingManager;
import com.luciad.internal.ogc.util.binder.DecodingBinderFactory;
import com.luciad.internal.ogc.util.binder.ValueBinding;
import com.luciad.ogc.sld.style.ContrastEnhancement;

@Deprecated
class ContrastEnhancementBinding
  extends ComplexDecodingBinder {

  /**
   * Static factory that builds this binding with the contrast enhancement element as its single
   * child name.
   */
  final static DecodingBinderFactory binderFactory
          = new ContrastEnhancementBindingFactory();

  // private fields
  private ValueBinding childBinding;


  public ContrastEnhancementBinding(DecodingManager aFMgr,
                                    DecoderSpecFactory aSpecFactory,
                                    Binding aParentBinding,
                                    ElementName aContainQName,
                                    ElementName[] aChildPropQNames) {
    super(aFMgr, aSpecFactory, aParentBinding, aContainQName, aChildPropQNames);
    // shared by the Normalize and Histogram elements
    childBinding = new ValueBinding(aFMgr, aSpecFactory);
  }


  @Override
  public DecodingBinder getChildBinding(XmlNode aParent, com.luciad.util.Instantiator aPropInstantiator, PropertySink aPropSink) {
    ElementName propNodeType = aParent.getElementName();
    // Normalize and Histogram get the same binder instance. Any other child, such as the gamma
    // value, falls back to the superclass lookup.
    if (SldNames.normalizeElement.equals(propNodeType)) {
      return childBinding;
    } else if (SldNames.histogramElement.equals(propNodeType)) {
      return childBinding;
    } else {
      return super.getChildBinding(aParent, aPropInstantiator, aPropSink);
    }
  }


  public void setChildProperty(XmlNode aParent, Object aChildProp, PropertySink aParentProp) {
    ContrastEnhancement contrastEnhancement = (ContrastEnhancement) getTarget(aParentProp);
    ElementName propNodeType = aParent.getElementName();
    // Normalize and Histogram ignore aChildProp and only set the method to a literal name, so any
    // content they hold is dropped.
    if (SldNames.normalizeElement.equals(propNodeType)) {
      contrastEnhancement.setMethod("Normalize");
    } else if (SldNames.histogramElement.equals(propNodeType)) {
      contrastEnhancement.setMethod("Histogram");
    } else if (SldNames.gammaValueElement.equals(propNodeType)) {
      // The gamma value must decode to a Number, or the cast throws ClassCastException. It is
      // stored as a double.
      contrastEnhancement.setGammaValue(((Number) aChildProp).doubleValue());
    } else {
      throw new IllegalArgumentException("Unexpected element " + propNodeType);
    }
  }
}
